/*
 * Names five music notification kinds; the constants carry no data beyond name and ordinal.
 */
package com.rd.tengfei.realtek.bean.type;

public enum RealtekMusicNotifyEnum {
    MUSIC_PLAY,
    MUSIC_PAUSE,
    MUSIC_PREVIOUS,
    MUSIC_NEXT,
    MUSIC_VOLUME
}
