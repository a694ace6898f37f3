/*
 * Scanner for API 21+ that uses BluetoothLeScanner with ScanFilter objects instead of the legacy
 * call. With a null device list it filters by the Realtek service UUID, and with a list it adds
 * one filter per device address. A single lazily created ScanCallback is reused, so startScan can
 * stop the earlier scan and stopScan can cancel the current one by passing the same instance. Scan
 * settings are built once per instance, using low power on OnePlus ROMs and low latency elsewhere.
 * Named results become PrizeDeviceBean objects and go through the base class's handler.
 */
package com.gm.prizepresenter.device.scan;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.RomUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.RealtekBase;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class PScanCallback2 extends PScanCallbackBase {
    /**
     * One list instance is cleared and refilled on every build, so the scanner always receives
     * this same object with fresh contents.
     */
    private List<android.bluetooth.le.ScanFilter> scanFilterList = new ArrayList<>();
    /**
     * Created once and reused; the platform matches stopScan to startScan by callback instance, so
     * a new instance could not stop the old scan.
     */
    private android.bluetooth.le.ScanCallback scanCallback;
    /**
     * The builder is cached after its first configuration; each call to build() yields fresh
     * settings with the same values.
     */
    private android.bluetooth.le.ScanSettings.Builder scanSettingBuilder;
    private ParcelUuid parcelUuid = new ParcelUuid(RealtekBase.BLE_YDS_UUID);

    public PScanCallback2(BleUtils bleUtils, PScanListener callback) {
        super(bleUtils, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public synchronized void startScan(List<BleItem> devices) {
        // The base reports a matching already connected device before the Bluetooth and permission
        // checks below.
        super.startScan(devices);
        if (!bleUtils.isBleOpen()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(bleUtils.getContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Stops any scan already running on this callback first, so repeated startScan calls
        // restart it instead of registering the same callback twice.
        bleUtils.getAdapter().getBluetoothLeScanner().stopScan(getScanCallback());
        if (devices == null) {
            // A null list means an unrestricted search limited only by the service UUID.
            bleUtils.getAdapter().getBluetoothLeScanner().startScan(buildScanFilters(), buildScanSettings(), getScanCallback());
        } else {
            // A non-null list restricts results to those addresses, whatever UUIDs they advertise.
            bleUtils.getAdapter().getBluetoothLeScanner().startScan(buildScanFilters(devices), buildScanSettings(), getScanCallback());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void stopScan() {
        if (!bleUtils.isBleOpen()) return;
        bleUtils.getAdapter().getBluetoothLeScanner().stopScan(getScanCallback());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private android.bluetooth.le.ScanCallback getScanCallback() {
        if (scanCallback == null) {
            scanCallback = new android.bluetooth.le.ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                    super.onScanResult(callbackType, result);
                    BluetoothDevice device = result.getDevice();
                    LogUtils.e("onScanResult=" + device.getAddress());
                    // Unnamed devices are skipped; no MAC check is needed here because the
                    // ScanFilters already applied it.
                    if (!TextUtils.isEmpty(device.getName())) {
                        PrizeDeviceBean rDevice = new PrizeDeviceBean();
                        rDevice.setName(device.getName());
                        rDevice.setAddress(device.getAddress());
                        rDevice.setRssi(result.getRssi());
                        // With address filters, a listed device that does not advertise the
                        // service UUID is still reported, but with myDevice false.
                        boolean containsUUID = BleUtils.getUUID(result.getScanRecord().getBytes()).contains(RealtekBase.BLE_YDS_UUID);
                        rDevice.setMyDevice(containsUUID);
                        onLeScan(rDevice);
                    }
                }
            };
        }
        return scanCallback;
    }

    /**
     * 按服务UUID过滤扫描结果
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private List<android.bluetooth.le.ScanFilter> buildScanFilters() {
        android.bluetooth.le.ScanFilter.Builder builder = new android.bluetooth.le.ScanFilter.Builder();
        builder.setServiceUuid(parcelUuid);
        // Drops any address filters left from a previous list-based start.
        scanFilterList.clear();
        scanFilterList.add(builder.build());
        return scanFilterList;
    }

    /**
     * 每个设备地址一个过滤器
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private List<android.bluetooth.le.ScanFilter> buildScanFilters(List<BleItem> devices) {
        scanFilterList.clear();
        for (BleItem bean : devices) {
            android.bluetooth.le.ScanFilter.Builder builder = new android.bluetooth.le.ScanFilter.Builder();
            builder.setDeviceAddress(bean.getDevice().getAddress());
            scanFilterList.add(builder.build());
        }
        // An empty list would leave no filters, so one empty filter matching every device is
        // added; for example, devices = [] scans everything with no UUID restriction.
        if (scanFilterList.isEmpty()) {
            scanFilterList.add(new android.bluetooth.le.ScanFilter.Builder().build());
        }
        return scanFilterList;
    }


    /**
     * 扫描的配置，OnePlus 使用 SCAN_MODE_LOW_POWER，其他使用 SCAN_MODE_LOW_LATENCY
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private android.bluetooth.le.ScanSettings buildScanSettings() {
        // The ROM check runs only on the first call; later calls reuse the configured builder.
        if (scanSettingBuilder == null) {
            scanSettingBuilder = new android.bluetooth.le.ScanSettings.Builder();
            if (RomUtils.isOnePlus()) {
                scanSettingBuilder.setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_POWER);
            } else {
                scanSettingBuilder.setScanMode(android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY);
            }
            // Aggressive matching with all-matches callbacks reports a device on every
            // advertisement seen, not just the first.
            scanSettingBuilder.setMatchMode(android.bluetooth.le.ScanSettings.MATCH_MODE_AGGRESSIVE);
            scanSettingBuilder.setCallbackType(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }
        return scanSettingBuilder.build();
    }
}
