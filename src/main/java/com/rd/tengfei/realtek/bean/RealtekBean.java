/*
 * Abstract base for outgoing protocol messages: subclasses supply payload bytes via getValues and
 * a response handler, and the base frames them. toByteArray builds the payload from the type key,
 * a 2-byte length and the values, then prepends an 8-byte header with magic 0xAB, flags, payload
 * length, CRC16 of the payload and the type's sequence id. Helpers encode strings for subclasses.
 */
package com.rd.tengfei.realtek.bean;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.utils.CRC16Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public abstract class RealtekBean {

    public static final String ENCODING_UNICODE = "unicode";
    public static final String ENCODING_UTF = "utf-8";

    private RealtekBeanEnum beanEnum;
    /**
     * Shifted into bits 5 and 4 of the flags byte; the version nibble is written as 0.
     */
    private byte errFlag = 0;
    private byte ackFlag = 0;

    public RealtekBean(RealtekBeanEnum data) {
        this.beanEnum = data;
    }

    /**
     * 取得当前Bean的枚举类型
     */
    public RealtekBeanEnum getBeanEnum() {
        return beanEnum;
    }

    public void setBeanEnum(RealtekBeanEnum beanEnum) {
        this.beanEnum = beanEnum;
    }

    protected abstract byte[] getValues();

    public abstract RealtekBean response(int[] values);

    /** 这个对象的数据包 */
    public byte[] toByteArray() {
        byte[] result = null;

        try {
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            byte[] values = getValues();
            payload.write(beanEnum.getKey());
            // Value length as two big-endian bytes, e.g. 300 values give 0x01,0x2C.
            payload.write(new byte[]{(byte) (values.length >> 8), (byte) (values.length & 0x00FF)});
            payload.write(values);

            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            /**
             * | Magic (8) | Flags (8) | Length (16) | CRC16 (16) | Seq ID (16) | Payload |
             *
             * Flags:
             *  | Reserved(2) | ERR | REQ/Response | Version (4)|
             */
            byte flags = (byte) ((errFlag << 5) + (ackFlag << 4) + 0);
            packet.write(0xAB);
            packet.write(flags);
            packet.write(new byte[]{(byte) (payload.size() >> 8), (byte) (payload.size() & 0x00FF)});
            // The CRC covers only the payload, not the header.
            int calcCrc16 = CRC16Util.calcCrc16(payload.toByteArray());
            packet.write(new byte[]{(byte) (calcCrc16 >> 8), (byte) (calcCrc16 & 0x00FF)});
            packet.write(beanEnum.getSequenceId());
            packet.write(payload.toByteArray());

            result = packet.toByteArray();
            payload.reset();
            payload.close();
            packet.reset();
            packet.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On IOException a single zero byte is returned instead of null, so callers always get an
        // array.
        return result == null ? new byte[1] : result;
    }

    /**
     * 将字符串按unicode编码，最多保留228个字节
     */
    protected byte[] putFixString(String str) {
        LogUtils.e("str=" + str);
        // Java's "unicode" charset is UTF-16, so each char takes two bytes after a leading
        // byte-order mark.
        ByteBuffer encode = Charset.forName(ENCODING_UNICODE).encode(str);
        int limit = encode.limit();
        byte[] dst = new byte[limit];
        LogUtils.e("strDatas" + dst.length);
        encode.get(dst);
        byte[] result = dst;
        // Example: 120 chars encode to 242 bytes and are cut to 228; 228 is even, so no 2-byte
        // unit is split.
        if (limit > 228) {
            result = new byte[228];
            for (int i = 0; i < result.length; i++) {
                result[i] = dst[i];
            }
        }
        // On a host BleUtils reports as not big-endian, the bytes of each pair are swapped.
        if (!BleUtils.isBIG_ENDIAN()) {
            result = getMPlatByteBuffer(result);
        }
        return result;
    }

    protected byte[] putStringWeather(String str) {
        // Layout: 4-byte big-endian Unix time in seconds, one length byte, then the UTF-8 text;
        // e.g. a 3-byte string gives 8 bytes.
        ByteBuffer intByte = ByteBuffer.allocate(4);
        intByte.putInt((int) (System.currentTimeMillis() / 1000));

        ByteBuffer byteBuffer = null;
        try {
            byte[] strBytes = str.getBytes(RealtekBean.ENCODING_UTF);
            byteBuffer = ByteBuffer.allocate(intByte.capacity() + strBytes.length + 1);
            byteBuffer.put(intByte.array());
            byteBuffer.put((byte) strBytes.length);
            byteBuffer.put(strBytes);
        } catch (Exception ignored) {
        }
        // If encoding fails, an empty array is returned.
        if (byteBuffer == null) {
            return new byte[]{};
        } else {
            return byteBuffer.array();
        }
    }

    /**
     * Swaps each byte pair, e.g. {0x00,0x41} becomes {0x41,0x00}; it expects an even length, which
     * both the UTF-16 output and the 228 cut give.
     */
    private byte[] getMPlatByteBuffer(byte[] temp) {
        ByteBuffer buffer = ByteBuffer.allocate(temp.length);
        buffer.order(ByteOrder.BIG_ENDIAN);

        for (int i = 0; i < temp.length; i += 2) {
            buffer.put(temp[i + 1]);
            buffer.put(temp[i]);
        }
        return buffer.array();
    }
}
