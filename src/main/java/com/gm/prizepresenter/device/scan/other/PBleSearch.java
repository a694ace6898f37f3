/*
 * Wraps the shared SearchBle scanner for one client. start joins the SearchBle listener list and
 * watches Bluetooth state broadcasts, and cancel undoes both. Results go on to the client
 * listener, optionally limited to the app's own devices. The listener field doubles as the started
 * flag, so start and cancel can each be called more than once.
 */
package com.gm.prizepresenter.device.scan.other;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizeutils.LogUtils;

public class PBleSearch implements SearchListener.ScanListener {

    private Context context;

    public PBleSearch(Context context) {
        this.context = context;
    }

    private boolean displayMan = true;

    /**
     * 过滤非标设备
     * true 过滤
     */
    public void DisplayFL(boolean displayMan) {
        this.displayMan = displayMan;
    }

    /**
     * 搜索蓝牙
     */
    public void start(SearchListener.ScanListener listener) {
        LogUtils.e("start");
        // A second start while already running keeps the first listener and only asks SearchBle to
        // refresh its device list.
        if (this.listener == null) {
            this.listener = listener;
            SearchBle.getInstance(context).addListener(this);
            // From API 33 a receiver registered at runtime needs an export flag, and this one is
            // registered as not exported.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(mReceiver, makeFilter(), android.content.Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(mReceiver, makeFilter());
            }
        } else {
            SearchBle.getInstance(context).addDevice();//刷新一遍设备列表
        }
    }

    /**
     * Sets how many one-second ticks the shared SearchBle rests between scans. It is read on every
     * tick, so it also changes a cycle that is already running.
     */
    public static void setStopTime(Context context, int num) {
        SearchBle.getInstance(context).setStopTimeNum(num);
    }

    public void reset() {
        SearchBle.getInstance(context).Reset();
    }

    public void cancel() {
        // Guarded by listener so the receiver is unregistered only once. Unregistering a receiver
        // that is not registered would throw.
        if (listener != null) {
            listener = null;
            SearchBle.getInstance(context).removeListener(this);
            context.unregisterReceiver(mReceiver);
        }
    }

    private SearchListener.ScanListener listener;


    /**
     * 监听蓝牙变化
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent.getAction()) {
                String action = intent.getAction();
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // A missing extra reads as 0, which matches no case and falls to default.
                        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (blueState) {
                            case BluetoothAdapter.STATE_TURNING_ON:
                                break;
                            case BluetoothAdapter.STATE_ON:
                                // When Bluetooth comes back on, SearchBle is reset, but only while
                                // this search is started.
                                if (listener != null) {
                                    SearchBle.getInstance(context).Reset();
                                }
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private IntentFilter makeFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }


    @Override
    public void onLeScan(PrizeDeviceBean bean) {
        if (listener != null) {
            if (!displayMan || bean.isMyDevice()) {
                listener.onLeScan(bean);
            }
        }
    }
}
