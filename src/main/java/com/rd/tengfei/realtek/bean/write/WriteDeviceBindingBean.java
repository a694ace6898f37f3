/*
 * Sends a bind flag under the WriteDeviceBinding key. The flag is set at construction and can be
 * changed later with setBind.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteDeviceBindingBean extends RealtekBean {

    private boolean bind;

    public WriteDeviceBindingBean(boolean bind) {
        super(RealtekBeanEnum.WriteDeviceBinding);
        this.bind=bind;

    }

    @Override
    protected byte[] getValues() {
        // The payload is seven bytes long with only the first one set (1 when bound, 0 otherwise);
        // the other six stay zero.
        byte[] bs=new byte[7];
        bs[0]= (byte) (bind?1:0);
        return bs;
    }

    public boolean isBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
