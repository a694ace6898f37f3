/*
 * States the app can request or report for a sport session.
 */
package com.gm.prizemodel.map;

public enum AppSportType {
    Recover,
    Start,
    Pause,
    Stop,
    APPStop,
    DeviceStop
}
