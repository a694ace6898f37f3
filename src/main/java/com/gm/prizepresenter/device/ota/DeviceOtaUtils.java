/*
 * Wraps RealtekDfuUtils and forwards each DFU callback to one DeviceOtaListener as a DeviceOtaBean
 * of the matching stage. Only inProgress events carry the DFU progress value. On the first
 * inProgress event after construction or after a Start, a DataEvent is broadcast once. The
 * listener is called without a null check, so setListener must run before any DFU event can
 * arrive.
 */
package com.gm.prizepresenter.device.ota;

import android.content.Context;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.event.DataEvent;
import com.rd.tengfei.realtek.dfu.RealtekDfuUtils;

public class DeviceOtaUtils {

    /**
     * Marks whether the one-time broadcast for the current upgrade has been sent; Start clears it
     * so the next upgrade broadcasts again.
     */
    private boolean startOta =false;

    public interface DeviceOtaListener {
        void onDeviceOta(DeviceOtaBean deviceOtaBean);
    }

    private RealtekDfuUtils dfuUtils;

    public DeviceOtaUtils(final Context mContext) {
        dfuUtils = new RealtekDfuUtils(mContext);
        dfuUtils.setListener(dfuBean-> {
            switch (dfuBean.getDfuType()) {
                case Start:
                    // Reset here so the first progress event of this new run triggers the
                    // broadcast.
                    startOta = false;
                    listener.onDeviceOta(new DeviceOtaBean(DeviceOtaType.Start));
                    break;
                case inProgress:
                    // Guard keeps the broadcast to one per run: for progress events 5, 10, 15 only
                    // the 5 event sends it, while all three still reach the listener.
                    if (!startOta) {
                        startOta = true;
                        DataBroadcastManager.sendBroadcast(mContext, new DataEvent(1018));
                    }
                    listener.onDeviceOta(new DeviceOtaBean(DeviceOtaType.inProgress, dfuBean.getProgress()));
                    break;
                case Success:
                    listener.onDeviceOta(new DeviceOtaBean(DeviceOtaType.Success));
                    break;
                case Failed:
                    listener.onDeviceOta(new DeviceOtaBean(DeviceOtaType.Failed));
                    break;
                case close:
                    listener.onDeviceOta(new DeviceOtaBean(DeviceOtaType.close));
                    break;
            }

        });

    }

    /**
     * Passed straight to the DFU helper; this class keeps no copy of the setting.
     */
    public void setAutomaticActiveEnabled(boolean automaticActiveEnabled) {
        dfuUtils.setAutomaticActiveEnabled(automaticActiveEnabled);
    }

    private DeviceOtaListener listener;

    public void setListener(DeviceOtaListener listener) {
        this.listener = listener;
    }

    /**
     * Address and file path are handed to the DFU helper unchanged; stage updates come back
     * through the listener set in the constructor.
     */
    public void initOta(String address, String filePath) {
        dfuUtils.initOta(address, filePath);
    }

    public void closeOta() {
        dfuUtils.closeOta();
    }


}
