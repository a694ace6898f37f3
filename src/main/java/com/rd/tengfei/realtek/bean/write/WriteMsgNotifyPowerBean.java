/*
 * Sends a fixed four-byte payload for the WriteMsgNotifyPower command, with every byte 0xFF from
 * the -1 literals, and holds no settable state.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteMsgNotifyPowerBean extends RealtekBean {
    public WriteMsgNotifyPowerBean() {
        super(RealtekBeanEnum.WriteMsgNotifyPower);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{-1,-1,-1,-1};
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
