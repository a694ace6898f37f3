/*
 * Sends the clock format choice as a single byte for the WriteTimeFormat command, low 8 bits only;
 * the reply is ignored and response returns the same instance.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteTimeFormatBean extends RealtekBean {

    private int format;

    public WriteTimeFormatBean() {
        super(RealtekBeanEnum.WriteTimeFormat);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) format};
    }

    public int getFormat() {
        return format;
    }

    /**
     * 0 : 12小时进制   1 : 24小时进制
     */
    public void setFormat(int format) {
        this.format = format;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
