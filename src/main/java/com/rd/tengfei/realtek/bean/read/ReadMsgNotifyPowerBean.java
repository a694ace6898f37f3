/*
 * Sends an empty request for the message notification setting; response keeps nothing from the
 * reply and only returns this instance.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * 获取消息提醒功率
 */
public class ReadMsgNotifyPowerBean extends RealtekBean {

    public ReadMsgNotifyPowerBean() {
        super(RealtekBeanEnum.ReadMsgNotifyPower);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }

    @Override
    public RealtekBean response(int[] values) {
        return this;
    }
}
