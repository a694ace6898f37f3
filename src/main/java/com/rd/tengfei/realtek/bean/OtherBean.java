/*
 * Carries the default RealtekBean type with an empty payload; response ignores its input and
 * returns the same instance.
 */
package com.rd.tengfei.realtek.bean;

import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * @Description : 特殊类型通过此类来传递
 */
public class OtherBean extends RealtekBean {

    public OtherBean() {
        super(RealtekBeanEnum.RealtekBean);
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
