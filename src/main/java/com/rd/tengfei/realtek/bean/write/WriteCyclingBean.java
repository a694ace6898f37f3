/*
 * Sends a distance and a calorie value under the WriteCycling key as two big-endian 4-byte ints
 * followed by zero filler. response ignores the device reply.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.nio.ByteBuffer;

public class WriteCyclingBean extends RealtekBean {

    private int distance;
    private int calories;

    public WriteCyclingBean() {
        super(RealtekBeanEnum.WriteCycling);
    }

    @Override
    protected byte[] getValues() {
        // 27 = 4 + 4 + 8 + 8 + 2 + 1, so the puts below fill the buffer exactly. ByteBuffer is
        // big-endian by default, so a distance of 1000 is written as 00 00 03 E8.
        ByteBuffer buffer = ByteBuffer.allocate(27);

        buffer.putInt(distance);
        buffer.putInt(calories);
        buffer.putLong(0l);
        buffer.putLong(0l);
        buffer.putShort((short) 0);
        buffer.put((byte) 0);

        return buffer.array();
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
