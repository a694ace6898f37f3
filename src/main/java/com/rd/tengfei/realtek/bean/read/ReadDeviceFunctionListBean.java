/*
 * Reads the device function reply but extracts only the dial flag. getValues sends a 32-byte body
 * of zeros.
 */
package com.rd.tengfei.realtek.bean.read;

import com.gm.prizeutils.StringUtils;
import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadDeviceFunctionListBean extends RealtekBean {

    private boolean dial;

    public ReadDeviceFunctionListBean() {
        super(RealtekBeanEnum.ReadDeviceFunctionList);
    }

    @Override
    protected byte[] getValues() {
        return new byte[32];
    }


    @Override
    public RealtekBean response(int[] values) {
        // The flag comes from StringUtils.B2b applied to entry 1 with 3; every other entry is
        // ignored. The reply needs at least two entries.
        setDial(StringUtils.B2b(values[1], 3));

        return this;
    }

    public boolean isDial() {
        return dial;
    }

    public void setDial(boolean dial) {
        this.dial = dial;
    }
}
