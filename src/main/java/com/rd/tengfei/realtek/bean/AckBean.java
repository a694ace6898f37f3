/*
 * Acknowledgement bean: it maps a received two-value sequence id back to the matching
 * RealtekBeanEnum and records the error flag; it has no payload, and response returns itself.
 */
package com.rd.tengfei.realtek.bean;

import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class AckBean extends RealtekBean {

    private boolean error = false;

    public AckBean(int[] sequenceId, boolean error) {
        super(RealtekBeanEnum.RealtekBean);
        // Matching runs only when the id has the same length as the default type's; otherwise, or
        // when no value matches, the type stays RealtekBean. Enum ids are bytes and are masked
        // with 0xFF so they compare as 0-255.
        if (sequenceId.length == RealtekBeanEnum.RealtekBean.getSequenceId().length) {
            RealtekBeanEnum bean = RealtekBeanEnum.RealtekBean;
            for (RealtekBeanEnum value : RealtekBeanEnum.values()) {
                if (sequenceId[0] == (value.getSequenceId()[0] & 0xFF) && sequenceId[1] == (value.getSequenceId()[1] & 0xFF)) {
                    bean = value;
                    break;
                }
            }
            setBeanEnum(bean);
        }
        this.error = error;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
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
