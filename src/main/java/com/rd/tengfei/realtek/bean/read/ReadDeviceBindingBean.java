/*
 * Reads a bound flag from the first entry of the reply; getValues sends a seven-byte body of
 * zeros.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadDeviceBindingBean extends RealtekBean {

    private boolean bind;

    public ReadDeviceBindingBean() {
        super(RealtekBeanEnum.ReadDeviceBinding);
    }

    @Override
    protected byte[] getValues() {
        return new byte[7];
    }


    @Override
    public RealtekBean response(int[] values) {
        // Only a value of exactly 1 means bound, so any other value, including 2, reads as
        // unbound.
        setBind(values[0] == 1);
        return this;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }
}
