/*
 * Value object handed to DeviceOtaListener: an OTA stage plus a progress number that
 * DeviceOtaUtils fills only for inProgress events.
 */
package com.gm.prizepresenter.device.ota;

public class DeviceOtaBean {
    private DeviceOtaType type;
    private int progress;

    /**
     * Progress starts at 0; DeviceOtaUtils uses this constructor for Start, Success, Failed and
     * close.
     */
    public DeviceOtaBean(DeviceOtaType type) {
        this.type = type;
        this.progress = 0;
    }

    public DeviceOtaBean(DeviceOtaType type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public DeviceOtaType getType() {
        return type;
    }

    public void setType(DeviceOtaType type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
