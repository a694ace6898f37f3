/*
 * Builds an unbind message under the WriteDeviceUnbind key with an empty payload, so the bean has
 * no fields to set. response returns this bean unchanged.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteDeviceUnbindBean extends RealtekBean {
    public WriteDeviceUnbindBean() {
        super(RealtekBeanEnum.WriteDeviceUnbind);
    }

    @Override
    protected byte[] getValues() {
       byte[] bs=new byte[0];
        return bs;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
