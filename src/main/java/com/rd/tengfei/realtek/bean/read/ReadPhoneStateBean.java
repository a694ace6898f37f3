package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * Sent by the watch when the user acts on an incoming call. Byte 0 is the action: 1 silences the
 * ringing, any other value ends the call.
 */
public class ReadPhoneStateBean extends RealtekBean {

    private int status;

    public ReadPhoneStateBean() {
        super(RealtekBeanEnum.ReadPhoneState);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }

    @Override
    public RealtekBean response(int[] values) {
        status = values[0];
        return this;
    }

    public int getStatus() {
        return status;
    }
}
