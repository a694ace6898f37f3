/*
 * Reads the sport timer: response combines the first four values into sport_time through
 * HexUtil.getLong with no scaling, and getValues supplies seven zero bytes.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.bluetooth.HexUtil;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadSportTimerBean extends RealtekBean {

    private  long sport_time;


    public ReadSportTimerBean() {
        super(RealtekBeanEnum.ReadSportTimer);
    }

    @Override
    public RealtekBean response(int[] values) {

        int index = 0 ;
        // Values after the fourth are ignored; with fewer than four the read throws before
        // sport_time changes.
        sport_time = HexUtil.getLong(values[index++],values[index++],values[index++],values[index++]);

        return this;
    }

    public long getSport_time() {
        return sport_time;
    }

    public void setSport_time(long sport_time) {
        this.sport_time = sport_time;
    }

    @Override
    protected byte[] getValues() {
        byte[] values = new byte[7] ;
        return values;
    }
}
