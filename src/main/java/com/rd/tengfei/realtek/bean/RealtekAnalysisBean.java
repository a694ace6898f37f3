/*
 * Parses one received frame in two layers: an 8-byte L1 header (magic, flags, length, CRC,
 * sequence id), then, for non-ack frames whose length checks out, an L2 header (command id,
 * version) and one key entry with its values. initDate fills the fields from the int array given
 * by BleUtils.b2int, and reset clears them so the object can be reused.
 */
package com.rd.tengfei.realtek.bean;

import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.bluetooth.BleUtils;

import java.util.Arrays;

/**
 * @Description : 接收时的数据包
 */
public class RealtekAnalysisBean {

    /**
     * Whole frame as ints; null until a frame longer than 7 bytes is parsed.
     */
    private int[] valueInt;

    private int[] L1Header = new int[8];
    private int Magic;
    private int Reserve;
    private boolean ErrFlag;
    private boolean AckFlag;
    private int Version;
    private int PayloadLength;
    private int CRC16;
    private int[] SequenceId = new int[2];

    private int[] L1Payload;

    private int[] L2Header = new int[2];
    private int[] L2Payload;
    private int CommandId;
    private int Reserve2;
    private int Version2;

    // key
    private int key;
    private int ReserveKey;
    private int keyLength;
    private int[] KeyValues;


    public void initDate(byte[] values) {
        // Frames of 7 bytes or fewer leave every field as it was.
        if (values.length <= 7) {
            return;
        }
        valueInt = BleUtils.b2int(values);
        System.arraycopy(valueInt, 0, L1Header, 0, L1Header.length);
        Magic = valueInt[0];
        // Flags byte: bits 7-6 reserve, bit 5 error, bit 4 ack, bits 3-0 version; e.g. 0x41 gives
        // Reserve 1 and Version 1.
        Reserve = valueInt[1] >> 6;
        ErrFlag = StringUtils.B2b(valueInt[1], 5);
        AckFlag = StringUtils.B2b(valueInt[1], 4);
        Version = valueInt[1] & 0b0000_1111;
        // Big-endian 16-bit values, e.g. bytes 0x00,0x0A give 10.
        PayloadLength = (valueInt[2] << 8) + valueInt[3];
        CRC16 = (valueInt[4] << 8) + valueInt[5];
        SequenceId[0] = valueInt[6];
        SequenceId[1] = valueInt[7];

        // The payload is parsed only when header plus PayloadLength fits in the received bytes,
        // and never for ack frames.
        if (isLengthCheck()) {
            if (!AckFlag) {
                // L1Payload takes every byte after the header, including any beyond PayloadLength.
                L1Payload = new int[valueInt.length - L1Header.length];
                System.arraycopy(valueInt, L1Header.length, L1Payload, 0, L1Payload.length);

                System.arraycopy(L1Payload, 0, L2Header, 0, L2Header.length);
                L2Payload = new int[L1Payload.length - L2Header.length];
                System.arraycopy(L1Payload, L2Header.length, L2Payload, 0, L2Payload.length);
                CommandId = L2Header[0];
                Version2 = L2Header[1] >> 4;
                Reserve2 = L2Header[1] & 0b0000_1111;

                key = L2Payload[0];
                // Key header: key byte, then 7 reserve bits and a 9-bit length whose top bit is
                // bit 0 of the second byte; e.g. 0x01,0x2C gives ReserveKey 0 and keyLength
                // 256+44=300.
                ReserveKey = L2Payload[1] >> 1;
                int single = (L2Payload[1] & 0b0000_0001) << 8;
                keyLength = single + L2Payload[2];
                // KeyValues takes everything after the 3-byte key header, whatever keyLength says.
                KeyValues = new int[L2Payload.length - 3];
                System.arraycopy(L2Payload, 3, KeyValues, 0, KeyValues.length);
            }
        }
    }

    @Override
    public String toString() {
        return "RealtekAnalysisBean{" +
                "valueInt=" + Arrays.toString(valueInt) +
                ", L1Header=" + Arrays.toString(L1Header) +
                ", Magic=" + Magic +
                ", Reserve=" + Reserve +
                ", ErrFlag=" + ErrFlag +
                ", AckFlag=" + AckFlag +
                ", Version=" + Version +
                ", PayloadLength=" + PayloadLength +
                ", CRC16=" + CRC16 +
                ", SequenceId=" + Arrays.toString(SequenceId) +
                ", L1Payload=" + Arrays.toString(L1Payload) +
                ", L2Header=" + Arrays.toString(L2Header) +
                ", L2Payload=" + Arrays.toString(L2Payload) +
                ", CommandId=" + CommandId +
                ", Reserve2=" + Reserve2 +
                ", Version2=" + Version2 +
                ", key=" + key +
                ", ReserveKey=" + ReserveKey +
                ", keyLength=" + keyLength +
                ", KeyValues=" + Arrays.toString(KeyValues) +
                '}';
    }

    /**
     * New arrays are allocated instead of zero-filled, so arrays earlier returned by the getters
     * keep their old contents.
     */
    public void reset() {
        valueInt = null;
        L1Header = new int[8];
        Magic = 0;
        Reserve = 0;
        ErrFlag = false;
        AckFlag = false;
        Version = 0;
        PayloadLength = 0;
        CRC16 = 0;
        SequenceId = new int[2];

        L1Payload = null;

        L2Header = new int[2];
        L2Payload = null;

        CommandId = 0;
        Reserve2 = 0;
        Version2 = 0;

        // key
        key = 0;
        ReserveKey = 0;
        keyLength = 0;
        KeyValues = null;
    }

    public int getCommandId() {
        return CommandId;
    }

    public int getKey() {
        return key;
    }

    public boolean isErrFlag() {
        return ErrFlag;
    }

    public boolean isAckFlag() {
        return AckFlag;
    }

    public boolean isMagic() {
        // 0xAB is the same magic RealtekBean.toByteArray writes.
        return Magic == 0xAB;
    }

    public int[] getKeyValues() {
        return KeyValues;
    }

    /**
     * False before any frame is parsed; e.g. an 8-byte header with PayloadLength 10 needs at least
     * 18 values.
     */
    public boolean isLengthCheck() {
        return !(valueInt == null
                || valueInt.length == 0
                || L1Header == null
                || L1Header.length == 0
                || (L1Header.length + PayloadLength) > valueInt.length);
    }

    public int[] getSequenceId() {
        return SequenceId;
    }
}
