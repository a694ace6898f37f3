package com.gm.standin.watch;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * A data frame the watch stand-in sends: the project's RealtekBean framing (magic, flags, length,
 * CRC-16, sequence id, key, value length) around values the stand-in chooses.
 */
class WatchFrame extends RealtekBean {

    private final byte[] values;

    WatchFrame(RealtekBeanEnum key, byte[] values) {
        super(key);
        this.values = values;
    }

    @Override
    protected byte[] getValues() {
        return values;
    }

    @Override
    public RealtekBean response(int[] values) {
        return this;
    }
}
