/*
 * Maps three music-control kinds to the byte codes 0, 1 and 2, held as a mutable byte that setType
 * changes for every user of the constant.
 */
package com.rd.tengfei.realtek.bean.type;

public enum RealtekMusicEnum {
    MUSIC_CTL_STATUS(0),
    MUSIC_CTL_VOLUME(1),
    MUSIC_CTL_TITLE(2);

    private byte type;

    RealtekMusicEnum(int type) {
        this.type = (byte) type;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
