/*
 * Result codes for device operations, each pairing a number with a message string resource id.
 * noConnect, running and being all use code 6, so getCode cannot tell them apart; compare the
 * constants themselves.
 */
package com.gm.prizepresenter.bean;

import com.gm.prizemodel.R;

public enum BluetoothCode {

    /**
     * 写入成功
     */
    Success(0, 0),

    /**
     * 未连接
     */
    notConnect(1, R.string.device_isNot_connect),

    /**
     * 同步失败
     */
    syncFailed(2, R.string.sync_failed),


    /**
     * 更新失败
     */
    updateFailed(3, R.string.update_faile),

    /**
     * 安装失败
     */
    InstallationFailed(4, R.string.text_Installation_failed),

    /**
     * 电量不足
     */
    lowLevel(5, R.string.lowlevel_caution_dialog),

    /**
     * 未连接设备
     */
    noConnect(6, R.string.text_Please_connect_the_device),

    /**
     * 设备执行任务
     */
    running(6, R.string.tv_device_running),

    /**
     * 设备任务完成
     */
    being(6, R.string.tv_device_being);


    private int code;
    private int textId;

    BluetoothCode(int code, int textId) {
        this.code = code;
        this.textId = textId;
    }

    public int getCode() {
        return code;
    }

    /**
     * Each constant is one shared instance, so these setters change the value for the whole
     * process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns 0 for Success, which is not a valid Android resource id, so check for it before
     * looking the id up as a string.
     */
    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

}
