/*
 * Reads a one-entry reply that says whether the phone should play; getValues sends an empty body.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadFindPhoneBean extends RealtekBean {

    private boolean play;

    public ReadFindPhoneBean() {
        super(RealtekBeanEnum.ReadFindPhone);
    }

    @Override
    protected byte[] getValues() {
        return new byte[0];
    }


    @Override
    public RealtekBean response(int[] values) {
        // Only exactly 1 sets play to true, and the reply needs at least one entry.
        setPlay(values[0] == 1);
        return this;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
