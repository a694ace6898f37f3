package com.gm.prizemodel.greendao.bean.device;

/**
 * Arguments of the WriteDeviceUpdateMode command: the mode type and the connection time, sent as
 * JSON through the device service.
 */
public class PrizeWriteDeviceUpdateModeBean {
    private int type;
    private int connect_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConnect_time() {
        return connect_time;
    }

    public void setConnect_time(int connect_time) {
        this.connect_time = connect_time;
    }
}
