package com.gm.prizepresenter.bean;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;

/**
 * A device found by SearchBle, handed from the scan callback to the Handler that tells the
 * listeners.
 */
public class SearchBleBean {
    private PrizeDeviceBean deviceBean;

    public PrizeDeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(PrizeDeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
