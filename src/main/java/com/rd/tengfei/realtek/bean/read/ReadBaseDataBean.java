/*
 * Decodes a fixed-layout reply of current totals into steps, distance, calories and heart rate.
 * getValues sends a seven-byte body of zeros.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 获取蓝牙基础数据
 */
public class ReadBaseDataBean extends RealtekBean {
    private long steps;
    private long calories;
    private long distance;
    private int heartRate;

    public ReadBaseDataBean() {
        super(RealtekBeanEnum.ReadBaseData);
    }

    @Override
    protected byte[] getValues() {
        return new byte[7];
    }


    @Override
    public RealtekBean response(int[] values) {
        int index = 0;
        // The layout is steps at 0, distance at 4, calories at 8 and heart rate at 12. The reply
        // needs at least 14 entries, and a shorter one throws here because nothing catches it.
        setSteps((values[index] << 24) + (values[index + 1] << 16) + (values[index + 2] << 8) + values[index + 3]);
        index += 4;
        setDistance((values[index] << 24) + (values[index + 1] << 16) + (values[index + 2] << 8) + values[index + 3]);
        index += 4;
        setCalories((values[index] << 24) + (values[index + 1] << 16) + (values[index + 2] << 8) + values[index + 3]);
        index += 4;
        // Heart rate is two bytes big-endian; 0,72 gives 72.
        setHeartRate(
                (values[index] << 8) + (values[index + 1]));
        return this;
    }

    public long getSteps() {
        return steps;
    }

    /**
     * Takes an int while the field is long, so the value is widened only after being combined as
     * an int above.
     */
    public void setSteps(int steps) {
        this.steps = steps;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
