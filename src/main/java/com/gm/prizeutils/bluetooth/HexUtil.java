package com.gm.prizeutils.bluetooth;

/**
 * Hex text of byte arrays, and big-endian numbers from the watch's bytes.
 */
public class HexUtil {

    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1)
            return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
            if (addSpace)
                sb.append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Two bytes, high first, as an unsigned number.
     */
    public static int getInt(int high, int low) {
        return (high & 0xff) << 8 | (low & 0xff);
    }

    /**
     * Four bytes, highest first, as an unsigned number.
     */
    public static long getLong(int b3, int b2, int b1, int b0) {
        return (long) (b3 & 0xff) << 24 | (b2 & 0xff) << 16 | (b1 & 0xff) << 8 | (b0 & 0xff);
    }
}
