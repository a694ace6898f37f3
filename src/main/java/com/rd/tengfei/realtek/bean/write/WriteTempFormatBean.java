/*
 * Sends the temperature unit choice as a single byte for the WriteTempFormat command, low 8 bits
 * only; the reply is ignored and response returns the same instance.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteTempFormatBean extends RealtekBean {

    private int format;

    public WriteTempFormatBean() {
        super(RealtekBeanEnum.WriteTempFormat);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) format};
    }

    public int getFormat() {
        return format;
    }

    /**
     * 0 : ℃  1 : ℉
     */
    public void setFormat(int format) {
        this.format = format;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
