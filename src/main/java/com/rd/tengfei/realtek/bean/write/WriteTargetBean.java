/*
 * Sends the step, distance and calorie goals as a twelve-byte payload, each goal as four
 * big-endian bytes in that order. Only the low 32 bits of each long are sent, and the reply is not
 * parsed.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.io.ByteArrayOutputStream;

public class WriteTargetBean extends RealtekBean {

    private long step;
    private long distance;
    private long calories;

    public WriteTargetBean() {
        super(RealtekBeanEnum.WriteTarget);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Casting to byte and then masking with 0xFF yields 0 to 255 for write. Example: step
        // 10000 is 0x00002710 and is written as 00 00 27 10.
        baos.write(((byte) (step >> 24)) & 0xFF);
        baos.write(((byte) (step >> 16)) & 0xFF);
        baos.write(((byte) (step >> 8)) & 0xFF);
        baos.write(((byte) (step >> 0)) & 0xFF);

        baos.write(((byte) (distance >> 24)) & 0xFF);
        baos.write(((byte) (distance >> 16)) & 0xFF);
        baos.write(((byte) (distance >> 8)) & 0xFF);
        baos.write(((byte) (distance >> 0)) & 0xFF);

        baos.write(((byte) (calories >> 24)) & 0xFF);
        baos.write(((byte) (calories >> 16)) & 0xFF);
        baos.write(((byte) (calories >> 8)) & 0xFF);
        baos.write(((byte) (calories >> 0)) & 0xFF);
        return baos.toByteArray();
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
