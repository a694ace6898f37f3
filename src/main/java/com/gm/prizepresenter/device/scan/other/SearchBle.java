/*
 * Runs one app-wide BLE search shared by any number of ScanListeners. The first listener to join
 * starts a once-a-second Timer that alternates scan and rest phases, and the last to leave stops
 * it. The Timer thread only posts messages; hanScan then starts or stops the PScanCallback scanner
 * on the Looper thread that created the instance. Raw results arrive through listener, are
 * filtered and throttled per address, copied, and posted to hanLeScan. hanLeScan hands them to
 * every registered listener on that same thread.
 */
package com.gm.prizepresenter.device.scan.other;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizepresenter.bean.SearchBleBean;
import com.gm.prizepresenter.device.scan.PScanCallback;
import com.gm.prizepresenter.device.scan.PScanListener;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SearchBle {
    private static SearchBle instance = null;
    private Context mContext;

    private ArrayList<SearchListener.ScanListener> ListenerList = new ArrayList<>();

    /**
     * Lazily created singleton. The context given on the first call is the one kept for every
     * later caller.
     */
    public static SearchBle getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchBle.class) {
                if (instance == null) {
                    instance = new SearchBle(context);
                }
            }
        }
        return instance;
    }

    private boolean isstart = false;
    private Timer timer;
    private Timer timer_stop;
    private int stopNum = 0;
    /**
     * Length of the rest phase in one-second ticks, 5 by default and set through
     * PBleSearch.setStopTime.
     */
    private int stopTimeNum = 5;

    private Gson gson = new Gson();

    private SearchBle(Context context) {
        this.mContext = context;
        BleUtils bleUtils = new BleUtils(mContext);
        scanCallback = new PScanCallback(bleUtils, listener);
    }

    public void setStopTimeNum(int num) {
        stopTimeNum = num;
    }

    public void addListener(SearchListener.ScanListener listener) {
        LogUtils.e("addListener");
        // Duplicates are ignored, so a listener added twice needs only one remove.
        if (!ListenerList.contains(listener)) {
            ListenerList.add(listener);
        }
        // Only the first listener starts the cycle. Later ones just trigger a device-list refresh.
        if (ListenerList.size() == 1) {
            startSearch();
        } else {
            addDevice();//刷新一遍设备列表
        }
    }

    public void removeListener(SearchListener.ScanListener listener) {
        ListenerList.remove(listener);
        // Scanning stops when the last listener leaves.
        if (ListenerList.size() == 0) {
            stopSearch();
        }
    }

    public void Reset() {
    }


    /**
     * 开启定时搜索
     * stopTimeNum 间隔时间 5秒
     */
    private synchronized void startSearch() {
        stopSearch();
        final Timer current = new Timer();
        timer_stop = current;
        isstart = false;
        // Starting stopNum at stopTimeNum makes the first tick, which fires at once, begin a scan.
        stopNum = stopTimeNum;
        timer_stop.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (SearchBle.this) {
                    // A task from a replaced Timer can still be waiting on this lock. It quits
                    // here instead of driving the counters.
                    if (timer_stop != current) {
                        return;
                    }
                    LogUtils.e("stopNum=" + stopNum);
                    LogUtils.e("stopTimeNum=" + stopTimeNum);
                    // Each tick adds one. While scanning, a stop is posted once stopNum reaches
                    // 15. While resting, a scan is posted once stopNum reaches stopTimeNum. With
                    // the default of 5, this gives about 15 s of scanning and 5 s of rest.
                    stopNum++;
                    if (!isstart || stopNum >= 15) {
                        if (isstart || stopNum >= stopTimeNum) {
                            if (isstart) {
                                hanScan.sendEmptyMessage(hanKey_stop);
                                isstart = false;
                                stopNum = 0;
                            } else {
                                hanScan.sendEmptyMessage(hanKey_search);
                                isstart = true;
                                stopNum = 0;
                            }
                        }
                    }
                }
            }
        }, 0, 1000);
    }

    private synchronized void stopSearch() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer_stop != null) {
            timer_stop.cancel();
            timer_stop = null;
        }
        // Pending start requests are dropped so a queued search cannot restart the scanner after
        // this stop.
        hanScan.removeMessages(hanKey_search);
        stop();
        stopNum = 0;
        isstart = false;
    }

    private PScanCallback scanCallback;
    private final int hanKey_search = 1, hanKey_stop = 0;
    /**
     * Created without a Looper argument, so it runs on the thread that built this instance, and
     * that thread must have a Looper. Exceptions while starting or stopping are swallowed.
     */
    Handler hanScan = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case hanKey_search:
                        search();
                        break;
                    case hanKey_stop:
                        stop();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    };

    private synchronized void search() {
        LogUtils.e("search");
        scanCallback.startScan(null);
    }

    private synchronized void stop() {
        try {
            LogUtils.e("stop");
            scanCallback.stopScan();
        } catch (Exception e) {
        }
    }

    /**
     * 刷新设备列表
     */
    public void addDevice() {

    }


    /**
     * 扫描数据过滤
     */
    public boolean checkFilter(String mac) {
        return true;
    }

    /**
     * 扫描结果否重复
     */
    private HashMap<String, Long> MacTime = new HashMap<>();

    PScanListener listener = new PScanListener() {
        @Override
        public void onLeScan(PrizeDeviceBean bean) {
            // Results without a name are dropped before throttling.
            if (TextUtils.isEmpty(bean.getName())) {
                return;
            }
            long MacTimeNew = System.currentTimeMillis();
            // Throttles to one result per address per second. If the last result was accepted at
            // 10000 ms, one at 10800 is dropped, and one at 11000 is accepted and becomes the new
            // stamp.
            if (MacTime.containsKey(bean.getAddress())) {
                long MacTimeOld = MacTime.get(bean.getAddress());
                if (MacTimeOld + 1000 > MacTimeNew) {
                    return;
                }
            }
            MacTime.put(bean.getAddress(), MacTimeNew);

            // A fresh bean copies only the name, address, RSSI and own-device flag before it is
            // handed on.
            PrizeDeviceBean deviceBean = new PrizeDeviceBean();
            deviceBean.setName(bean.getName());
            deviceBean.setAddress(bean.getAddress());
            deviceBean.setRssi(bean.getRssi());
            deviceBean.setMyDevice(bean.isMyDevice());

            SearchBleBean searchBleBean = new SearchBleBean();
            searchBleBean.setDeviceBean(deviceBean);
            // Posting moves delivery onto hanLeScan's thread.
            Message message = new Message();
            message.obj = searchBleBean;
            hanLeScan.sendMessage(message);

        }
    };

    /**
     * ble工具回调
     */
    Handler hanLeScan = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                SearchBleBean searchBleBean = (SearchBleBean) msg.obj;
                PrizeDeviceBean deviceBean = searchBleBean.getDeviceBean();
                if (deviceBean != null) {
                    // Iterates a copy, so a listener that removes itself during the callback, as
                    // PBleSearch.cancel does, does not disturb the loop. An exception from any
                    // listener ends delivery of this result.
                    for (SearchListener.ScanListener scanListener : new ArrayList<>(ListenerList)) {
                        if (scanListener != null) {
                            scanListener.onLeScan(deviceBean);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    };
}
