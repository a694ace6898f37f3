/*
 * Holds the string keys used as action and data names between device components. Each value equals
 * its constant's own name, so a key read from a log or intent maps straight back to its constant.
 */
package com.gm.prizepresenter.device;

public class DeviceCommand {
    // action 常量
    public static final String CONNECT_ACTION_CONNECT = "CONNECT_ACTION_CONNECT";
    public static final String CONNECT_ACTION_SYNC = "CONNECT_ACTION_SYNC";
    public static final String CONNECT_ACTION_Alarm_SYNC = "CONNECT_ACTION_Alarm_SYNC";
    public static final String CONNECT_DATA_BASE = "CONNECT_DATA_BASE";
    public static final String CONNECT_ACTION_Device = "CONNECT_ACTION_Device";

    /**
     * These keys are plain strings with no other checking, so two constants must never share a
     * value.
     */
    public static final String CONNECT_ACTION_Phone = "CONNECT_ACTION_Phone";
    public static final String CONNECT_ACTION_SEARCH = "CONNECT_ACTION_SEARCH";
    public static final String CONNECT_DATA_Search = "CONNECT_DATA_Search";
    public static final String CONNECT_ACTION_START = "CONNECT_ACTION_START";

    public static final String CONNECT_LOCALE_CHANGED = "CONNECT_LOCALE_CHANGED";
    public static final String CONNECT_ACTION_UNBINDING = "CONNECT_ACTION_UNBINDING";
    public static final String CONNECT_ACTION_SCREEN_ON = "CONNECT_ACTION_SCREEN_ON";
}
