/*
 * Finds nearby Bluetooth devices and binds one, either picked from the scan list or identified by
 * a MAC address read from a QR code. PBleSearch reports devices to onLeScan, which feeds the
 * adapter and records each address in names and deviceMap. connect stops the search, shows the
 * pairing panel and asks the application to bind. Binding progress comes back as sticky
 * ChangesDeviceEvent events on the main thread: Authenticated closes the screen, Unbind retries up
 * to twice, and the other failure states reset to a failed search. search(int) is the one place
 * that changes stateSearch and keeps the adapter, the scanner and the button text in step; onPause
 * and onResume pause and restart it.
 */
package com.gm.health.mvp.view.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gm.health.R;
import com.gm.health.adapter.SearchDeviceAdapter;
import com.gm.health.databinding.ActivitySearchDeviceBinding;
import com.gm.health.dialog.TipDialog;
import com.gm.health.dialog.WaitDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.presenter.StartPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.scan.other.PBleSearch;
import com.gm.prizepresenter.device.scan.other.SearchListener;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码与搜索
 */
public class SearchDeviceActivity extends BaseActivity<ActivitySearchDeviceBinding, StartPresenter> implements SearchListener.ScanListener {
    /**
     * tipDialog is the pairing confirmation shown while a device is binding; bleDialog asks the
     * user to turn Bluetooth on and is built at the end of initView.
     */
    private TipDialog tipDialog, bleDialog;
    private SearchDeviceAdapter adapter;
    private PBleSearch bleSearch;
    private BleUtils bleUtils;
    private WaitDialog waitDialog;

    /**
     * MAC address read from a QR code, upper-cased; connect resets it to empty.
     */
    private String scanMac = "";

    /**
     * Keyed by address, so a QR result can reuse the bean already found by the scan.
     */
    private HashMap<String, PrizeDeviceBean> deviceMap = new HashMap<>();
    /**
     * Holds one entry per address, in first-seen order, and is used to test whether a device was
     * already reported.
     */
    private List<String> names = new ArrayList<>();
    private ChangesDeviceEvent deviceEvent;
    private boolean connect_ok = false;
    /**
     * Device currently being bound; null means no bind started here is pending, which decides
     * whether the event handlers show an error toast.
     */
    private PrizeDeviceBean mBase;
    /**
     * Counts automatic rebind attempts after Unbind events; connect resets it to 0 only when
     * isScan is true, so at most retriesMaxNum (2) retries follow one user action.
     */
    private int retriesNum = 0;
    private final int retriesMaxNum = 2;


    /**
     * States passed to search(); stateSearch starts at startSearch (1) because initView starts the
     * scanner straight away.
     */
    private final int failedSearch = -1, startSearch = 1, stopSearch = 0, pauseSearch = 2;
    private int stateSearch = 1;
    private static final int whatSearch = 101;

    private static final int REQUEST_CODE_QR = 10011;    // 扫一扫申请的是相机权限 requestCode：10012
    private static final int REQUEST_CODE_BLUETOOTH_PERMISSION = 10013;
    private static final int REQUEST_CODE_PERMISSION = 10012;

    @Override
    public ActivitySearchDeviceBinding initBinding() {
        setSwipeBackEnable(false);
        return ActivitySearchDeviceBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void attachView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy; because the subscriber is sticky,
        // the last posted ChangesDeviceEvent is delivered as soon as it registers.
        DeviceEventUtils.register(this);

    }

    @Override
    public void initView() {
        // The search list panel stays hidden until the start button is pressed.
        binding.linSearch.setVisibility(View.GONE);
        tipDialog = TipDialog.getInstance(this).
                setTipsTitle(R.string.pairing_with_watch).
                setTips(R.string.confirm_bind).
                setSureText(R.string.continue_).
                setCancelClickListener(view -> {
                    // Cancel asks the application to drop the pending bind, then marks the search
                    // as failed; the error toast appears only if a bind started here was pending.
                    getMyApplication().unBinding(mBase);
                    tipDialog.dismiss();
                    if (mBase != null) {
                        mBase = null;
                        PToast.error(R.string.you_confuse_rquest);
                    }
                    search(failedSearch);
                }).
                setSureVisibility(View.GONE);
        bleUtils = new BleUtils(this);
        waitDialog = new WaitDialog(this);
        binding.titleBarItem.initTitle(this, R.string.connect_device, true);

        binding.titleBarItem.initTitleRightImage(R.mipmap.scan, view -> {
            // 相机权限
            permissionCamera(REQUEST_CODE_PERMISSION);
        });

        bleSearch = new PBleSearch(this);
        adapter = new SearchDeviceAdapter();
        adapter.setOnItemClickListener(position -> {
            // A tap starts a bind with isScan true, which resets the retry count.
            if (bleUtils.isBleOpen()) connect(adapter.getDevice(position), true);
            else bleDialog.show();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(adapter);
        binding.btStartSearch.setOnClickListener(v -> {
            if (bleUtils.isBleOpen()) {
                search(startSearch);
                binding.linSearch.setVisibility(View.VISIBLE);
                binding.linStartSearch.setVisibility(View.GONE);
            } else bleDialog.show();

        });
        // One button toggles the search: while searching it pauses, otherwise it restarts only if
        // Bluetooth is on.
        binding.btSearch.setOnClickListener(v -> {
            if (stateSearch == startSearch) {
                search(pauseSearch);
            } else {
                if (bleUtils.isBleOpen()) search(startSearch);
                else bleDialog.show();
            }

        });
        binding.btPairingGuide.setOnClickListener(v -> GoToWebActivity(HttpTextType.PRIZE_BLUETOOTH_TYPE, false));
        //检测蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean bluetoothScanPermission = checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED;
            boolean bluetoothConnectPermission = checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED;
            LogUtils.d("bluetoothScanPermission: " + bluetoothScanPermission + " bluetoothConnectPermission:" + bluetoothConnectPermission);
            if (bluetoothScanPermission || bluetoothConnectPermission)
                requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE_BLUETOOTH_PERMISSION);
        }
        // The scan starts before the search panel is shown, matching the initial stateSearch of
        // startSearch.
        bleSearch.start(this);
        bleDialog = TipDialog.getInstance(this).setTips(R.string.ps_open_ble).setSureClickListener(v -> {
            // On Android 12 and later the confirm button only requests the Bluetooth permissions;
            // on older versions it turns Bluetooth on through BleUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                boolean bluetoothScanPermission = checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED;
                boolean bluetoothConnectPermission = checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED;
                LogUtils.d("bluetoothScanPermission: " + bluetoothScanPermission + " bluetoothConnectPermission:" + bluetoothConnectPermission);
                if (bluetoothScanPermission || bluetoothConnectPermission)
                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE_BLUETOOTH_PERMISSION);
            } else {
                bleUtils.openBLE();
            }
            bleDialog.dismiss();
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        LogUtils.d("requestCode: " + requestCode);
        // Only the camera permission request leads on to the QR scanner, whose result returns to
        // onActivityResult under REQUEST_CODE_QR.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            GoToActivityForResult(ScanActivity.class, REQUEST_CODE_QR);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event) {
        LogUtils.e("onEvent=" + new Gson().toJson(event));
        deviceEvent = event;
        LogUtils.e("getState=" + deviceEvent.getStatusBean().getState());
        switch (deviceEvent.getStatusBean().getState()) {
            case Unbind:
                // Retries reconnect with isScan false, so retriesNum keeps counting: the first
                // Unbind raises it to 1 and the second to 2, each reconnecting, while the third
                // fails the check against 2 and gives up with a toast.
                if (mBase != null) {
                    if (retriesNum < retriesMaxNum && bleUtils.isBleOpen()) {
                        retriesNum += 1;
                        connect(mBase, false);
                    } else {
                        tipDialog.dismiss();
                        mBase = null;
                        PToast.error(R.string.search_faile_toasl);
                        search(failedSearch);
                    }
                } else {
                    tipDialog.dismiss();
                    search(failedSearch);
                }
                break;
            case Authenticated:
                search(stopSearch);
                // connect_ok makes the success toast appear only once, even if the sticky event is
                // delivered again before the screen closes.
                if (!connect_ok) {
                    connect_ok = true;
                    PToast.success(R.string.connect_ok);
                }
                finish();
                break;
            case Binding:
                // Shown only while binding; the Unbind, HasBeenBound and RefuseBind branches, and
                // the dialog's own cancel button, dismiss it.
                tipDialog.show();
                break;
            case HasBeenBound:
                tipDialog.dismiss();
                if (mBase != null) {
                    mBase = null;
                    PToast.error(R.string.device_has_binded_pl_unbind);
                }
                search(failedSearch);
                break;
            case RefuseBind:
                tipDialog.dismiss();
                if (mBase != null) {
                    mBase = null;
                    PToast.error(R.string.you_confuse_rquest);
                }
                search(failedSearch);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves the screen if Bluetooth is off on return; onBackPressed does nothing while the
        // pairing panel is visible, and then the screen stays.
        if (!bleUtils.isBleOpen()) {
            PToast.toast(R.string.ps_open_ble);
            onBackPressed();
            return;
        }
        // Restarts only a paused search, not one that was stopped or failed.
        if (stateSearch == pauseSearch) {
            search(startSearch);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning is paused whenever the screen leaves the foreground.
        if (stateSearch == startSearch) {
            search(pauseSearch);
        }
    }

    // 搜索控制
    private void search(int state) {
        // stateSearch is set first, so onPause, onResume and the toggle button read the new state.
        stateSearch = state;
        switch (state) {
            case stopSearch:
                adapter.stop();
                bleSearch.cancel();
                binding.btSearch.setText(R.string.search_again);
                break;
            case startSearch:
                adapter.start();
                binding.linPairing.setVisibility(View.GONE);
                bleSearch.start(this);
                binding.btSearch.setText(R.string.stop_searching);
                break;
            case pauseSearch:
                adapter.pause();
                bleSearch.cancel();
                binding.btSearch.setText(R.string.search_again);
                break;
            // Unlike stop and pause, the failed state also hides the pairing panel and tells the
            // adapter the connection failed.
            case failedSearch:
                binding.linPairing.setVisibility(View.GONE);
                adapter.connectFailed();
                bleSearch.cancel();
                binding.btSearch.setText(R.string.search_again);
                break;
        }
    }

    // 连接
    private void connect(PrizeDeviceBean base, boolean isScan) {
        // The device is recorded before stopping the search so event handlers can act on it;
        // clearing scanMac prevents onLeScan from starting a second bind for the same QR result.
        mBase = base;
        if (isScan) {
            retriesNum = 0;
        }
        binding.linPairing.setVisibility(View.VISIBLE);
        //停止搜索
        scanMac = "";
        search(stopSearch);
        bleSearch.cancel();
        // The outcome of the bind returns through onEvent.
        getMyApplication().binding(base);
    }

    // 返回
    @Override
    public void onBackPressed() {
        // Back is ignored while the pairing panel is visible, so a press cannot leave a bind that
        // is in progress.
        if (binding.linPairing.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter and cancels the scanner before unregistering from device events.
        search(stopSearch);
        DeviceEventUtils.unregister(this);
    }

    // 扫码回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns no data and is ignored.
        if (data == null) return;
        if (requestCode == REQUEST_CODE_QR && resultCode == RESULT_OK) {
            if (!bleUtils.isBleOpen()) {
                PToast.toast(R.string.ps_open_ble);
            } else {
                // Trimmed and upper-cased before the isMac check, so the deviceMap lookup only
                // matches addresses that are stored in upper case.
                scanMac = data.getStringExtra("scanResult").trim().toUpperCase();
                LogUtils.e("scanMac=" + scanMac);
                if (StringUtils.isMac(scanMac)) {
                    PrizeDeviceBean base;
                    // A device that was already seen reuses its scanned bean; otherwise a bean
                    // carrying only the address, with myDevice set, is bound directly.
                    if (deviceMap.containsKey(scanMac)) {
                        base = deviceMap.get(scanMac);
                    } else {
                        base = new PrizeDeviceBean();
                        base.setAddress(scanMac);
                        base.setMyDevice(true);
                    }
                    connect(base, true);
                } else {
                    scanMac = "";
                    PToast.error(R.string.search_faile_toasl);
                }
            }
        }
    }

    @Override
    public void onLeScan(PrizeDeviceBean base) {
        // Every result goes to the adapter; names and deviceMap keep the first bean for each
        // address and only update its RSSI on repeats.
        adapter.addDevice(base);
        if (names.contains(base.getAddress())) {
            PrizeDeviceBean device = deviceMap.get(base.getAddress());
            if (device == null) device = base;
            device.setRssi(base.getRssi());
        } else {
            names.add(base.getAddress());
            deviceMap.put(base.getAddress(), base);
        }

        // While the wait dialog is showing, the arrival of the QR-scanned address starts its bind;
        // connect clears scanMac, so this fires only once.
        if (waitDialog.isShowing()) {
            if (names.contains(scanMac)) {
                waitDialog.dismiss();
                connect(deviceMap.get(scanMac), true);
            }
        }
    }
}
