/*
 * Holds a single hangup status and sends it as a one-byte payload for the WriteHangup command; the
 * device reply is not parsed, so response returns this same instance.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 拒接电话设置
 */
public class WriteHangupBean extends RealtekBean {

    private int hangup_status;

    public WriteHangupBean() {
        super(RealtekBeanEnum.WriteHangup);
    }

    @Override
    protected byte[] getValues() {
        // The cast keeps only the low 8 bits, so 257 is sent as 0x01.
        return new byte[]{(byte) hangup_status};
    }

    public int getHangup_status() {
        return hangup_status;
    }

    public void setHangup_status(int hangup_status) {
        this.hangup_status = hangup_status;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
