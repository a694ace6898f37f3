/*
 * Sends one distance-format byte under the WriteDistanceFormat key. format is 0 until setFormat is
 * called, and only its low 8 bits are kept.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class WriteDistanceFormatBean extends RealtekBean {
    private int format;

    public WriteDistanceFormatBean() {
        super(RealtekBeanEnum.WriteDistanceFormat);
    }


    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) format};
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;

    }

    @Override
    public RealtekBean response(int[] value) {
        return this;
    }
}
