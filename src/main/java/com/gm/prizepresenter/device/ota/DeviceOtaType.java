package com.gm.prizepresenter.device.ota;

/**
 * Class: DeviceOtaType
 */
public enum DeviceOtaType {
    /**
     *开始升级
     */
    Start,
    /**
     * 进行中
     */
    inProgress,
    /**
     * 升级成功
     */
    Success,
    /**
     * 升级失败
     */
    Failed,
    /**
     * 关闭
     */
    close,
}
