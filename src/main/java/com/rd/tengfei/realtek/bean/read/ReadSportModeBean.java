/*
 * Reads the sport-mode reply: response takes the first three values in order as sport_mode_type,
 * status and mode and returns the same bean, while getValues supplies seven bytes left at Java's
 * default of zero.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 读取运动模式
 */

public class ReadSportModeBean extends RealtekBean {

    private int sport_mode_type;
    private int status ;
    private int mode;


    public ReadSportModeBean() {
        super(RealtekBeanEnum.ReadSportMode);
    }

    public int getSport_mode_type() {
        return sport_mode_type;
    }

    public void setSport_mode_type(int sport_mode_type) {
        this.sport_mode_type = sport_mode_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public RealtekBean response(int[] values) {

        int index = 0;
        // At least three values are needed; any further values are ignored.
        sport_mode_type = values[index++];
        status = values[index++];
        mode = values[index++];

        return this;
    }

    @Override
    protected byte[] getValues() {
        // No field of this bean is written into these bytes.
        byte[] values = new byte[7] ;
        return values;
    }
}
