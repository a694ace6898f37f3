/*
 * Decodes an alarm reply into a list of AlarmClockBean objects. Each alarm packs its date, time,
 * id, switch and repeat mask into five bytes, with several fields split across byte boundaries.
 * getValues sends an empty body. Each response rebuilds the list, so an empty reply leaves an
 * empty list rather than null.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.bean.AlarmClockBean;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.util.ArrayList;

public class ReadAlarmClockBean extends RealtekBean {

    private ArrayList<AlarmClockBean> alarmClockBeans;

    public ReadAlarmClockBean() {
        super(RealtekBeanEnum.ReadAlarmClock);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }


    @Override
    public RealtekBean response(int[] values) {
        LogUtils.e("values=" + BleUtils.ByteToString(values));
        alarmClockBeans = new ArrayList<>();

        if (values.length == 0) {
            // 无数据
        } else {
            // Each alarm takes five entries, and a leftover shorter than five is ignored; for
            // example, 12 entries give 2 alarms.
            int packet = 5;
            int size = values.length / packet;

            for (int i = 0; i < size; i++) {
                // An exception skips only this alarm.
                try {
                    int[] buffer = new int[packet];
                    System.arraycopy(values, i * packet, buffer, 0, buffer.length);

                    AlarmClockBean bean = new AlarmClockBean();

                    int index = 0;
                    // Year is the top six bits of byte 0.
                    bean.setYear(0x3f & (buffer[index] >> 2));
                    // Month takes its high pair from the low two bits of byte 0 and its low pair
                    // from the top two bits of byte 1. Byte 0 ending in 01 and byte 1 starting
                    // with 10 give 4 | 2 = 6.
                    bean.setMonth(0xc & (buffer[index] << 2) | 0x3 & (buffer[index + 1] >> 6));
                    index += 1;
                    // Day is bits 5 to 1 of byte 1.
                    bean.setDay(0x1f & (buffer[index] >> 1));
                    // Hour takes bit 0 of byte 1 as its 0x10 bit and the top four bits of byte 2
                    // as its low nibble.
                    bean.setHour(0x10 & (buffer[index] << 4) | 0xf & (buffer[index + 1] >> 4));
                    index += 1;
                    // Minute takes the low four bits of byte 2 as its high bits and the top two
                    // bits of byte 3 as its low bits. The result is at most 63, so the byte cast
                    // keeps it.
                    bean.setMinute((byte) (0x3c & (buffer[index] << 2) | 0x3 & (buffer[index + 1] >> 6)));
                    // Byte 3 also carries the id in bits 5 to 3 and the on/off switch in bit 2.
                    bean.setId(0x7 & (buffer[index + 1] >> 3));
                    bean.setSwitch_on_off(0x1 & (buffer[index + 1] >> 2));
                    index += 2;
                    // index is 4 here, so the repeat flags are the low seven bits of the fifth
                    // byte.
                    bean.setDay_repeat_flag(0x7F & (buffer[index]));
                    alarmClockBeans.add(bean);
                } catch (Exception e) {
                }

            }
        }
        return this;
    }

    public ArrayList<AlarmClockBean> getAlarmClockBeans() {
        return alarmClockBeans;
    }

    public void setAlarmClockBeans(ArrayList<AlarmClockBean> alarmClockBeans) {
        this.alarmClockBeans = alarmClockBeans;
    }
}
