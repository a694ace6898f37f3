/*
 * Reads the sport-state reply: response stores the first two values as sport_mode_type and status
 * and returns itself, and getValues supplies seven zero bytes.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 读取运动的状态
 */

public class ReadSportStateBean extends RealtekBean {

    private int sport_mode_type;
    private int status ;


    public ReadSportStateBean() {
        super(RealtekBeanEnum.ReadSportState);
    }

    @Override
    public RealtekBean response(int[] values) {

        int index = 0;
        // Only the first two values are read, so a longer reply is accepted unchanged and a
        // shorter one fails with an index error.
        sport_mode_type = values[index++];
        status = values[index++];

        return this;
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

    @Override
    protected byte[] getValues() {
        byte[] values = new byte[7] ;
        return values;
    }
}
