/*
 * Event carrying a device record and its status together. Either may be null at construction; the
 * getters then create an empty default, store it and return that same object on later calls, so
 * they never return null. clone, inherited from EventBean, copies the two references, not the
 * objects.
 */
package com.gm.prizepresenter.bean;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusBean;

public class ChangesDeviceEvent extends EventBean {

    private PrizeDeviceBean deviceBean;
    private PrizeStatusBean statusBean;

    public ChangesDeviceEvent(PrizeDeviceBean deviceBean, PrizeStatusBean statusBean) {
        this.deviceBean = deviceBean;
        this.statusBean = statusBean;
    }

    public PrizeDeviceBean getDeviceBean() {
        if (deviceBean == null)
            deviceBean = new PrizeDeviceBean();
        return deviceBean;
    }

    public void setDeviceBean(PrizeDeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public PrizeStatusBean getStatusBean() {
        if (statusBean == null)
            statusBean = new PrizeStatusBean();
        return statusBean;
    }

    public void setStatusBean(PrizeStatusBean statusBean) {
        this.statusBean = statusBean;
    }


}
