/*
 * Decodes a device music-control event into an action and, for volume changes, a level; the
 * request payload is empty.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.type.RealtekMusicNotifyEnum;

/**
 * 音乐播放控制
 */
public class ReadMusicBean extends RealtekBean {

    private RealtekMusicNotifyEnum notifyEnum;
    private int volume_level;

    public ReadMusicBean() {
        super(RealtekBeanEnum.ReadMusic);
    }

    @Override
    public RealtekBean response(int[] values) {
        // Byte 0 picks the action and byte 1 is its argument; any unknown code is reported as
        // pause.
        switch (values[0]) {
            default:
                notifyEnum = RealtekMusicNotifyEnum.MUSIC_PAUSE;
                break;
            case 0://暂停/播放
                // Byte 1 of 0 means pause, and any other value means play.
                if (values[1] == 0) {
                    notifyEnum = RealtekMusicNotifyEnum.MUSIC_PAUSE;
                } else {
                    notifyEnum = RealtekMusicNotifyEnum.MUSIC_PLAY;
                }
                break;
            case 1://音量调节
                notifyEnum = RealtekMusicNotifyEnum.MUSIC_VOLUME;
                // volume_level is set only for code 1, so other events leave the previous level in
                // place.
                volume_level = values[1];
                break;
            case 2://切歌(00为上一首，其他为下一首)
                if (values[1] == 0) {
                    notifyEnum = RealtekMusicNotifyEnum.MUSIC_PREVIOUS;
                } else {
                    notifyEnum = RealtekMusicNotifyEnum.MUSIC_NEXT;
                }
                break;
        }
        return this;
    }

    public RealtekMusicNotifyEnum getNotifyEnum() {
        return notifyEnum;
    }

    public int getVolume_level() {
        return volume_level;
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }
}
