/*
 * Sends the phone's current local date, time and UTC offset under the WriteDeviceTime key as six
 * bytes. The first four bytes bit-pack the date and time, and the last two hold the offset in
 * minutes as a big-endian 16-bit value.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.Calendar;
import java.util.TimeZone;

public class WriteDeviceTimeBean extends RealtekBean {
    public WriteDeviceTimeBean() {
        super(RealtekBeanEnum.WriteDeviceTime);
    }

    @Override
    protected byte[] getValues() {
        byte[] bs = new byte[6];
        // The year is stored as an offset from 2000 in 6 bits, so 2024 becomes 24. Calendar.MONTH
        // is zero-based, hence the 1 + on the next line.
        byte year = (byte) (Calendar.getInstance().get(Calendar.YEAR) - 2000);
        byte month = (byte) (1 + Calendar.getInstance().get(Calendar.MONTH));
        byte day = (byte) (Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        byte hour = (byte) (Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        byte minute = (byte) (Calendar.getInstance().get(Calendar.MINUTE));
        byte second = (byte) (Calendar.getInstance().get(Calendar.SECOND));
        // The offset is in minutes and includes daylight saving for the current instant. UTC+8
        // gives 480 (01 E0), and UTC-5 gives -300, sent in two's complement as FE D4.
        short time_zone = (short) (TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 1000 / 60);
        bs[0] = (byte) ((year << 2 & 0xfc) | (month >> 2 & 0x03));
        bs[1] = (byte) ((month << 6 & 0xc0) | (day << 1 & 0x3e) | (hour >> 4 & 0x01));
        bs[2] = (byte) ((hour << 4 & 0xf0) | (minute >> 2 & 0x0f));
        // Year through minute use the same bit layout as an alarm entry, but here the low 6 bits
        // hold the seconds.
        bs[3] = (byte) ((minute << 6 & 0xc0) | (second & 0x3f));
        bs[4] = (byte) (time_zone >> 8 & 0xff);
        bs[5] = (byte) (time_zone & 0xff);

        return bs;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
