package com.rd.tengfei.realtek.utils;

/**
 * CRC-16/ARC over a frame payload: polynomial 0x8005 taken bit-reversed (0xA001), initial value 0,
 * input and output reflected, no final xor. The sleep-history sample frame held in
 * DeviceDataSyncUtils carries 0xECAE, which is what this gives over its 65-byte payload.
 */
public class CRC16Util {

    public static int calcCrc16(byte[] data) {
        int crc = 0x0000;
        for (byte b : data) {
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        return crc & 0xFFFF;
    }
}
