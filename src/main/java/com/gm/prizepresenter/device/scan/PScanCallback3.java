/*
 * Scanner for API 21+ that delivers results through a PendingIntent aimed at DeviceService rather
 * than an in-process callback. startScan stops the previous PendingIntent scan, then starts again
 * with either a service-UUID filter or one filter per device address. The delivered Intent is
 * handed to onLeScan3, which unpacks the result list and passes the first named device through the
 * base class's handler. The PendingIntent and the settings are each created once and reused.
 */
package com.gm.prizepresenter.device.scan;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.rd.tengfei.realtek.RealtekBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 利用 PendingIntent 的方式扫描，结果发送到 DeviceService
 * 第一步: 配置扫描的配置
 * 第二部: 构建扫描的过滤器 ScanFilter
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PScanCallback3 extends PScanCallbackBase {
    /**
     * Stays null until the first startScan, so a stopScan before any start does nothing; after
     * that the same instance identifies the scan to stop.
     */
    private PendingIntent callbackIntent;
    private android.bluetooth.le.ScanSettings settings;
    private ParcelUuid parcelUuid = new ParcelUuid(RealtekBase.BLE_YDS_UUID);
    private List<android.bluetooth.le.ScanFilter> scanFilterList = new ArrayList<>();

    public PScanCallback3(BleUtils bleUtils, PScanListener callback) {
        super(bleUtils, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public synchronized void startScan(List<BleItem> devices) {
        // The base reports a matching already connected device before the Bluetooth and permission
        // checks.
        super.startScan(devices);
        if (!bleUtils.isBleOpen()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(bleUtils.getContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Stops the scan registered under the same PendingIntent before starting again, so
        // restarts do not stack.
        if (callbackIntent != null) bleUtils.getAdapter().getBluetoothLeScanner().stopScan(callbackIntent);
        if (devices == null) {
            bleUtils.getAdapter().getBluetoothLeScanner().startScan(buildScanFilters(), getScanSettings(), getPendingIntent());
        } else {
            bleUtils.getAdapter().getBluetoothLeScanner().startScan(buildScanFilters(devices), getScanSettings(), getPendingIntent());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void stopScan() {
        if (!bleUtils.isBleOpen()) return;
        if (callbackIntent != null) bleUtils.getAdapter().getBluetoothLeScanner().stopScan(callbackIntent);
    }

    /**
     * Runs on the Intent delivered through the PendingIntent; synchronized with startScan, so the
     * two never run at the same time on one instance.
     */
    public synchronized void onLeScan3(Intent intent) {
        try {
            if (intent == null) {
                Log.e("Prize:" + PScanCallback3.class.getSimpleName() + " ", "onLeScan3 intent == null");
                return;
            }
            // The default -1 stands for an absent error extra; any other value discards the whole
            // intent.
            int errorCode = intent.getIntExtra(android.bluetooth.le.BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
            LogUtils.e("onLeScan3 errorCode=" + errorCode);
            if (errorCode != -1) return;
            List<ScanResult> scanResults = intent.getParcelableArrayListExtra(android.bluetooth.le.BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
            if (scanResults != null) {
                // 只上报第一个有名字的设备
                for (ScanResult result : scanResults) {
                    BluetoothDevice device = result.getDevice();
                    LogUtils.e("onLeScan3=" + device.getAddress());
                    // Unnamed results are skipped, and the loop goes on to the next result in the
                    // batch.
                    if (!TextUtils.isEmpty(device.getName())) {
                        PrizeDeviceBean rDevice = new PrizeDeviceBean();
                        rDevice.setName(device.getName());
                        rDevice.setAddress(device.getAddress());
                        rDevice.setRssi(result.getRssi());
                        boolean containsUUID = BleUtils.getUUID(result.getScanRecord().getBytes()).contains(RealtekBase.BLE_YDS_UUID);
                        rDevice.setMyDevice(containsUUID);
                        onLeScan(rDevice);
                        // Returns after the first named device: for a batch of unnamed A, named B
                        // and named C, only B is reported.
                        return;
                    }
                }
            } else {
                LogUtils.e("onLeScan3 scanResults=null");
            }
        } catch (Exception e) {
            // Any exception while reading the batch is logged and not rethrown.
            Log.e("Prize:" + PScanCallback3.class.getSimpleName() + " ", "Exception " + e.getMessage());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private List<android.bluetooth.le.ScanFilter> buildScanFilters() {
        android.bluetooth.le.ScanFilter.Builder builder = new android.bluetooth.le.ScanFilter.Builder();
        builder.setServiceUuid(parcelUuid);
        // Clears any address filters left from a previous list-based start.
        scanFilterList.clear();
        scanFilterList.add(builder.build());
        return scanFilterList;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private List<android.bluetooth.le.ScanFilter> buildScanFilters(List<BleItem> devices) {
        scanFilterList.clear();
        for (BleItem bean : devices) {
            android.bluetooth.le.ScanFilter.Builder builder = new android.bluetooth.le.ScanFilter.Builder();
            builder.setDeviceAddress(bean.getDevice().getAddress());
            scanFilterList.add(builder.build());
        }
        // An empty device list gets a single empty filter that matches every advertisement.
        if (scanFilterList.isEmpty()) {
            scanFilterList.add(new android.bluetooth.le.ScanFilter.Builder().build());
        }
        return scanFilterList;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ScanSettings getScanSettings() {
        if (settings == null) {
            ScanSettings.Builder mSettingsBuilder = new ScanSettings.Builder();
            mSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            mSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            mSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            // Limits results to legacy advertisements.
            mSettingsBuilder.setLegacy(true);
            settings = mSettingsBuilder.build();
        }
        return settings;
    }

    private PendingIntent getPendingIntent() {
        if (callbackIntent == null) {
            Intent intent = new Intent(bleUtils.getContext(), DeviceService.class);
            intent.setAction("CONNECT_DATA_Search");
            // On Android 12 and later the PendingIntent must be mutable so the system can add the
            // scan result extras to the delivered Intent.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                flags =PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            }

            // Request code 1 and FLAG_UPDATE_CURRENT mean that any later identical request reuses
            // this PendingIntent and updates its extras.
            callbackIntent = PendingIntent.getForegroundService(bleUtils.getContext(), 1, intent, flags);
        }
        return callbackIntent;
    }
}
