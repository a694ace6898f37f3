/*
 * Sends one music control update: a leading type code followed by the data for that type, which is
 * play status, volume level or song title. Each setter stores its value and also switches the
 * type. Only the last setter called decides what is sent.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.type.RealtekMusicEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WriteMusicBean extends RealtekBean {

    private RealtekMusicEnum type;
    private int status;//0：停止，1：播放，2：暂停

    private String songTitle;
    private int volume_level;

    public WriteMusicBean() {
        super(RealtekBeanEnum.WriteMusic);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(type.getType());
        // type is null until a setter runs, so one must be called before serialization. Example:
        // setStatus(1) then setVolume_level(5) writes MUSIC_CTL_VOLUME's code and then 5, and the
        // status is not sent.
        switch (type) {
            case MUSIC_CTL_STATUS:
                baos.write(status);
                break;
            case MUSIC_CTL_VOLUME:
                baos.write(volume_level);
                break;
            case MUSIC_CTL_TITLE:
                // write(byte[]) declares IOException, so this try is required for the title bytes.
                try {
                    baos.write(putFixString(songTitle));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        return baos.toByteArray();
    }

    /**
     * 0：停止，1：播放，2：暂停
     */
    public void setStatus(int status) {
        this.status = status;
        type = RealtekMusicEnum.MUSIC_CTL_STATUS;
    }

    /**
     * 设置音量
     */
    public void setVolume_level(int volume_level) {
        this.volume_level = volume_level;
        type = RealtekMusicEnum.MUSIC_CTL_VOLUME;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
        type = RealtekMusicEnum.MUSIC_CTL_TITLE;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
