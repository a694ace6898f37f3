/*
 * Sync phases stored in PrizeStatusBean.syncType, which starts at SyncEnd.
 */
package com.gm.prizemodel.tray.bean.watch.sync;

public enum DeviceDataSyncType {

    /**
     * 开始同步数据
     */
    synchronizing,
    /**
     * 同步数据完成
     */
    SyncComplete,
    /**
     * 同步数据停止
     */
    SyncEnd;


}
