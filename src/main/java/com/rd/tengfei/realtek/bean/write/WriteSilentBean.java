/*
 * Sends the silent mode value as a one-byte WriteSilentMode payload, keeping its low 8 bits; the
 * device reply is ignored and response returns this instance.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteSilentBean extends RealtekBean {

    private int silent_mode;

    public WriteSilentBean() {
        super(RealtekBeanEnum.WriteSilentMode);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) silent_mode};
    }

    public int getSilent_mode() {
        return silent_mode;
    }

    public void setSilent_mode(int silent_mode) {
        this.silent_mode = silent_mode;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
