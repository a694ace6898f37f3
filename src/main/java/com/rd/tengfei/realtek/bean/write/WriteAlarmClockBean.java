/*
 * Encodes up to eight alarms under the WriteAlarmClock key as a fixed 40-byte payload of five
 * bit-packed bytes per slot. Alarms are taken from the list in order, each slot's index is packed
 * into its own entry, and unused slots are written as five zeros. response ignores the reply and
 * returns this bean.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.AlarmClockBean;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class WriteAlarmClockBean extends RealtekBean {

    private ArrayList<AlarmClockBean> alarmClockBeans = new ArrayList<>();

    public WriteAlarmClockBean() {
        super(RealtekBeanEnum.WriteAlarmClock);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Loops over slots 0 to 7 inclusive. List entries past the eighth are dropped, and a
        // shorter list is padded, so the output is always 8 × 5 = 40 bytes.
        for (int i = 0; i <= 7; i++) {
            if (i < alarmClockBeans.size()) {
                AlarmClockBean alarmClockBean = alarmClockBeans.get(i);
                // Bytes 0 to 3 form one 32-bit field: year 6 bits, month 4 bits split 2/2, day 5
                // bits, hour 5 bits split 1/4, minute 6 bits split 4/2, slot index 3 bits, switch
                // 1 bit and two zero bits. For example, month 11 (1011b) puts 10b in the low bits
                // of byte 0 and 11b in the top bits of byte 1. The masks silently truncate
                // out-of-range values.
                byteArrayOutputStream.write((alarmClockBean.getYear() << 2 & 0xfc) | (alarmClockBean.getMonth() >> 2 & 0x03));
                byteArrayOutputStream.write((alarmClockBean.getMonth() << 6 & 0xc0) | (alarmClockBean.getDay() << 1 & 0x3e) | (alarmClockBean.getHour() >> 4 & 0x01));
                byteArrayOutputStream.write((alarmClockBean.getHour() << 4 & 0xf0) | (alarmClockBean.getMinute() >> 2 & 0x0f));
                byteArrayOutputStream.write((alarmClockBean.getMinute() << 6 & 0xc0) | (i << 3 & 0x38) | (alarmClockBean.getSwitch_on_off() << 2 & 0x04));
                // Repeat days use the low 7 bits, and bit 7 is always cleared.
                byteArrayOutputStream.write(alarmClockBean.getDay_repeat_flag() & 0x7f);
            } else {
                byteArrayOutputStream.write(0);
                byteArrayOutputStream.write(0);
                byteArrayOutputStream.write(0);
                byteArrayOutputStream.write(0);
                byteArrayOutputStream.write(0);
            }
        }

        return byteArrayOutputStream.toByteArray();
    }

    public ArrayList<AlarmClockBean> getAlarmClockBeans() {
        return alarmClockBeans;
    }

    public void setAlarmClockBeans(ArrayList<AlarmClockBean> alarmClockBeans) {
        this.alarmClockBeans = alarmClockBeans;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
