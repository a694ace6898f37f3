/*
 * Sends a phone type code in byte 0 of a seven-byte payload, with the other bytes zero. The field
 * starts at 2 and has no setter, so the code sent is always 2.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WritePhoneTypeBean extends RealtekBean {

    private int type = 2;

    public WritePhoneTypeBean() {
        super(RealtekBeanEnum.WritePhoneType);
    }


    @Override
    protected byte[] getValues() {
        byte[] bytes = new byte[7];
        /*
         国外用类型2
         0:中国
         1:意大利
         2:其他国家
         3:容错模式
         */
        bytes[0] = (byte) type;
        return bytes;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
