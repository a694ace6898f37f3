package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

/**
 * Tells the watch that a sport started on the phone changed state: the sport type
 * (SportType.getType()) and the status, laid out as ReadSportStateBean reads the watch's own.
 */
public class WriteSportStateBean extends RealtekBean {

    private int type;
    private int status;

    public WriteSportStateBean() {
        super(RealtekBeanEnum.WriteSportState);
    }

    @Override
    protected byte[] getValues() {
        return new byte[]{(byte) type, (byte) status};
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
