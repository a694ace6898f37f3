/*
 * Sends the stored language code as a single-byte WriteLanguageFormat payload, truncated to its
 * low 8 bits; any reply data is ignored and response returns this instance.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteLanguageFormatBean extends RealtekBean {

    private int language;

    public WriteLanguageFormatBean() {
        super(RealtekBeanEnum.WriteLanguageFormat);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) language};
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
