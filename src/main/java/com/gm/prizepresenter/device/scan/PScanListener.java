/*
 * Receives each found device, called on the main thread by PScanCallbackBase's handler.
 */
package com.gm.prizepresenter.device.scan;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;

public interface PScanListener {
    void onLeScan(PrizeDeviceBean rDevice);
}
