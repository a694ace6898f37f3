package com.gm.prizemodel.tray.bean.watch.sync;

/**
 * PrizeStatusBean starts at nullData, the last constant, rather than at Init.
 */
public enum DeviceDataSyncs {

    /**
     * 初始化
     */
    Init,

    /**
     * 历史数据量
     */
    HistoryCount,

    /**
     * 步数
     */
    steps,

    /**
     * 5秒心率
     */
    fiveSecHeart,

    /**
     * 五分钟的心率
     */
    fiveMinHeart,

    /**
     * 睡眠
     */
    sleep,

    /**
     * 运动
     */
    sport,

    /**
     * 血氧
     */
    spo2,

    /**
     * 历史数据同步完成？
     */
    nullData
}
