/*
 * Shared base for the three scanners: it holds the BleUtils helper and the PScanListener, and
 * hands found devices to the listener on the main thread. Subclasses call super.startScan first,
 * which reports at most one device from the given list that the system says is connected while the
 * list marks it Disconnect or Unbind. Each subclass then starts its own scan and passes every
 * accepted hit to onLeScan. onDestroy stops the scan and drops any devices still queued.
 */
package com.gm.prizepresenter.device.scan;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;

import java.util.List;

public abstract class PScanCallbackBase {
    protected PScanListener callback;
    private Handler handler;
    protected BleUtils bleUtils;

    public PScanCallbackBase(BleUtils bleUtils, PScanListener callback) {
        this.bleUtils = bleUtils;
        this.callback = callback;
    }

    /**
     * Created lazily on the main looper, so listener calls always happen on the UI thread;
     * exceptions thrown by the listener are swallowed.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(bleUtils.getContext().getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    try {
                        callback.onLeScan(((PrizeDeviceBean) msg.obj));
                    } catch (Exception e) {
                    }
                }
            };
        }
        return handler;
    }

    public void onDestroy() {
        stopScan();
        // Removing every queued message keeps the listener from being called after destroy, even
        // for devices found just before it.
        getHandler().removeCallbacksAndMessages(null);
    }

    protected void onLeScan(PrizeDeviceBean rDevice) {
        // Each device travels as the obj of its own Message, which handleMessage casts back to
        // PrizeDeviceBean.
        Message msg = new Message();
        msg.obj = rDevice;
        getHandler().sendMessage(msg);
    }

    /**
     * 获取已经连接的蓝牙
     * */
    private void getConnectedDevices(List<BleItem> devices) {
        // A null or empty list reports nothing.
        if (devices == null || devices.isEmpty()) return;
        /*获取当前已连接的设备*/
        for (BluetoothDevice bluetoothDevice : bleUtils.getConnectedDevices()) {
            for (BleItem bean : devices) {
                // Reports only devices that the list marks Disconnect or Unbind while the system
                // lists them as connected.
                if ((bean.getStatus().getState() == PrizeStatusEnum.Disconnect || bean.getStatus().getState() == PrizeStatusEnum.Unbind) && bluetoothDevice.getAddress().equals(bean.getDevice().getAddress())) {
                    LogUtils.e("bluetoothDevice.getAddress()=" + bluetoothDevice.getAddress());
                    onLeScan(bean.getDevice());
                    // Returns after the first match, so if two listed devices qualify, only the
                    // one met first is reported.
                    return;
                }
            }
        }
    }

    public synchronized void startScan(List<BleItem> devices) {
        /*获取当前已连接的设备*/
        getConnectedDevices(devices);
    }



    /**
     * Subclasses return early when Bluetooth is off.
     */
    public abstract void stopScan();

}
