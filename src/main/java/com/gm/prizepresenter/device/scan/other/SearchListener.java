/*
 * Holds the callback interfaces for search results. PBleSearch and SearchBle pass devices through
 * ScanListener.
 */
package com.gm.prizepresenter.device.scan.other;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;

public class SearchListener {

    public interface OnSearch {
        void onLeScan(PrizeDeviceBean deviceBean);

        void onSendTime();
    }

    public interface ScanListener {
        void onLeScan(PrizeDeviceBean deviceBean);
    }
}
