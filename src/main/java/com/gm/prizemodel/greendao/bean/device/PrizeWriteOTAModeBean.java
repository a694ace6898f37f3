package com.gm.prizemodel.greendao.bean.device;

/**
 * Argument of the WriteOTAMode command: 0 firmware, 1 font/language, 2 watch face, 0xff to leave
 * the transfer mode.
 */
public class PrizeWriteOTAModeBean {
    private int mode;

    public PrizeWriteOTAModeBean(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
