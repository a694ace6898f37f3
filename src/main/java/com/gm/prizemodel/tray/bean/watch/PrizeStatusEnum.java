/*
 * Connection and binding states of the watch, grouped by PrizeStatusBean's switches rather than by
 * ordinal.
 */
package com.gm.prizemodel.tray.bean.watch;

public enum PrizeStatusEnum {

    Disconnect,
    Unbind,
    Authenticated_fail,
    Connecting,
    Connected,
    ServicesDiscovered,
    Authenticated,
    DataDeviceInfo,
    DataUp,
    DataBLE,
    Binding,
    HasBeenBound,
    Unbound,
    RefuseBind;

}
