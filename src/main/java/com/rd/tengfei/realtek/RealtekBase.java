/*
 * Shared UUIDs for the device's BLE services, characteristics and descriptor. The receive service
 * uses the same UUID string as BLE_YDS_UUID.
 */
package com.rd.tengfei.realtek;

import java.util.UUID;

public class RealtekBase {

    public static final String SERVER_OTA_UUID = "0000d0ff-3c17-d293-8e48-14fe2e4da212";

    public final static UUID BLE_YDS_UUID = UUID.fromString("000053CB-3c17-d293-8e48-14fe2e4da212");
    /**
     * Standard Client Characteristic Configuration Descriptor (0x2902), written to switch
     * notifications or indications on.
     */
    public final static UUID DESC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // 数据收发
    public static final UUID RX_SERVICE_UUID = UUID.fromString("000053CB-3c17-d293-8e48-14fe2e4da212");
    // 接收
    public static final UUID RX_CHAR_UUID = UUID.fromString("0000CB54-0000-1000-8000-00805f9b34fb");
    // 发送
    public static final UUID TX_CHAR_UUID = UUID.fromString("0000CB55-0000-1000-8000-00805f9b34fb");

}
