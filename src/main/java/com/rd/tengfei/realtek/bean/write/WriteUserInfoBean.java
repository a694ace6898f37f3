package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * The user's body data for the watch's calorie and distance figures: age, gender, then height (cm)
 * and weight (kg) as 2 bytes each, high byte first.
 */
public class WriteUserInfoBean extends RealtekBean {

    private int age;
    private int gender;
    private int height;
    private int weight;

    public WriteUserInfoBean() {
        super(RealtekBeanEnum.WriteUserInfo);
    }

    @Override
    protected byte[] getValues() {
        byte[] bs = new byte[6];
        bs[0] = (byte) age;
        bs[1] = (byte) gender;
        bs[2] = (byte) ((height >> 8) & 0xff);
        bs[3] = (byte) (height & 0xff);
        bs[4] = (byte) ((weight >> 8) & 0xff);
        bs[5] = (byte) (weight & 0xff);
        return bs;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
