/*
 * Carries one int code over the event bus to say which kind of health record changed: temperature,
 * heart rate, blood oxygen, blood pressure, steps, partial steps, sleep, sport or ECG, numbered
 * 1001 to 1009.
 */
package com.gm.prizepresenter.event;

import com.gm.prizepresenter.bean.EventBean;

public class MySqlEvent extends EventBean {

    /**
     * 人体体温
     */
    public static final int STATE_TEMP = 1001;
    /**
     * 心率
     */
    public static final int STATE_HEART_RATE = 1002;
    /**
     * 血氧
     */
    public static final int STATE_BO = 1003;
    /**
     * 血压
     */
    public static final int STATE_BP = 1004;

    /**
     * 步数数据
     */
    public static final int STATE_Step = 1005;
    /**
     * 部分步数
     */
    public static final int STATE_Step_part = 1006;
    /**
     * 睡眠
     */
    public static final int STATE_Sleep = 1007;

    /**
     * 运动
     */
    public static final int STATE_Sport = 1008;
    /**
     * 心电
     */
    public static final int STATE_Ecg = 1009;


    /**
     * Nothing checks this value, so any int is accepted, including ones outside 1001 to 1009.
     */
    private int state;

    public MySqlEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
