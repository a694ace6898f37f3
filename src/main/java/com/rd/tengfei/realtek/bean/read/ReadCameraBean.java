/*
 * Reads a camera reply of two raw values into status and delay time; getValues sends an empty
 * body.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadCameraBean extends RealtekBean {

    private int status;
    private int delay_time;

    public ReadCameraBean() {
        super(RealtekBeanEnum.ReadCamera);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }


    @Override
    public RealtekBean response(int[] values) {
        // The reply needs at least two entries. Entry 0 is the status and entry 1 the delay time,
        // both stored unchanged.
        status = values[0];
        delay_time = values[1];
        return this;
    }

    public int getStatus() {
        return status;
    }

    public int getDelay_time() {
        return delay_time;
    }
}
