/*
 * Labels connected devices by how they were found: GATT-connected, or bonded and connected.
 */
package com.gm.prizeutils.bluetooth;

public enum  BluetoothType {
    GATT,
    A2DP;
}
