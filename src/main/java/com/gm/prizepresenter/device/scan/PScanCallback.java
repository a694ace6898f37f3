/*
 * Legacy BLE scanner built on BluetoothAdapter.startLeScan, limited to advertisements carrying the
 * Realtek service UUID. When startScan gets a device list, results are further restricted to those
 * MAC addresses; with null, every named device passes. Each accepted hit becomes a PrizeDeviceBean
 * and goes through the base class's main-thread handler.
 */
package com.gm.prizepresenter.device.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.RealtekBase;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PScanCallback extends PScanCallbackBase implements BluetoothAdapter.LeScanCallback {
    /**
     * Read in onLeScan while startScan may clear and refill it; the copy-on-write list lets reads
     * proceed during a rebuild.
     */
    private final CopyOnWriteArrayList<String> macs = new CopyOnWriteArrayList<>();
    private UUID[] uuids = new UUID[]{RealtekBase.BLE_YDS_UUID};
    /**
     * False means no MAC filtering, so every named device from the UUID-filtered scan is reported.
     */
    private boolean isFilter = true;

    public PScanCallback(BleUtils bleUtils, PScanListener callback) {
        super(bleUtils, callback);
    }

    @Override
    public synchronized void startScan(List<BleItem> devices) {
        // The base first reports a matching already connected device, and it does so even when
        // Bluetooth turns out to be off.
        super.startScan(devices);
        if (!bleUtils.isBleOpen()) return;
        macs.clear();
        if (devices == null) {
            isFilter = false;
        } else {
            isFilter = true;
            for (BleItem bean : devices) {
                macs.add(bean.getDevice().getAddress());
            }
        }
        // On Android 12 and later, missing BLUETOOTH_SCAN returns quietly after the MAC filter was
        // already updated, so no scan starts and the listener hears nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(bleUtils.getContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The platform reports only advertisements with this UUID, and the MAC check in onLeScan
        // narrows the results further.
        bleUtils.getAdapter().startLeScan(uuids, this);
    }

    @Override
    public void stopScan() {
        if (!bleUtils.isBleOpen()) return;
        bleUtils.getAdapter().stopLeScan(this);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        LogUtils.e("onLeScan=" + device.getAddress());
        // Devices without a name are dropped before any filtering.
        if (!TextUtils.isEmpty(device.getName())) {
            if (!isFilter || (isFilter && macs.contains(device.getAddress()))) {
                PrizeDeviceBean rDevice = new PrizeDeviceBean();
                rDevice.setName(device.getName());
                rDevice.setAddress(device.getAddress());
                rDevice.setRssi(rssi);
                // myDevice is true when the UUIDs parsed from the scan record include the service
                // UUID.
                boolean containsUUID = BleUtils.getUUID(scanRecord).contains(RealtekBase.BLE_YDS_UUID);
                rDevice.setMyDevice(containsUUID);
                onLeScan(rDevice);
            }
        }
    }
}
