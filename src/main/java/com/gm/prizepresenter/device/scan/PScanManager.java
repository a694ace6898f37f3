/*
 * Drives a repeating scan-and-rest cycle that looks for bound devices that have lost their
 * connection, and passes matching scan results to a SearchListener. App visibility, Bluetooth
 * state and device-list changes all lead into changeScan. It starts the cycle while there are
 * tracked devices and Bluetooth is on, and otherwise cancels the timer and stops every scanner.
 * The cycle is a chain of one-shot Timers: each one flips isSleep and calls startTimer again, so
 * scanning and resting alternate. Results come back through onLeScan from whichever of the up to
 * three scan callbacks was used.
 */
package com.gm.prizepresenter.device.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.device.adapter.BleItem;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.RomUtils;
import com.gm.prizeutils.bluetooth.BleUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class PScanManager implements PScanListener {
    /**
     * A result must be strictly stronger than this: -79 dBm passes, while -80 and -85 are dropped.
     */
    private final int minRssi = -80;
    //扫描开启时间
    private static final int scanTime = 30 * 1000;
    //停止扫描时间
    private static final int shortTime = 5 * 1000;
    /**
     * Rest length while the app is in the background. It is static, and the constructor raises it
     * to 60 s on EMUI, which then applies to every instance.
     */
    private static int longTime = 10 * 1000;

    private Context context;

    private PScanCallback scanCallback;
    private PScanCallback2 scanCallback2;
    private PScanCallback3 scanCallback3;
    //需要扫描的已绑定且断开的设备
    private CopyOnWriteArrayList<BleItem> items = new CopyOnWriteArrayList<>();
    private BleUtils bleUtils;
    /**
     * appShow is the current foreground state. appShowOne makes the next scan use the basic
     * scanCallback, and it starts true so the very first scan does too.
     */
    private boolean appShow = false;
    private boolean appShowOne = true;
    private boolean isSleep = false;

    private SearchListener listener;


    public PScanManager(Context context) {
        LogUtils.e("PScanManager");
        this.context = context;
        bleUtils = new BleUtils(context);

        scanCallback = new PScanCallback(bleUtils, this);
        // The second and third scanners are only built on API 23 and API 26 or later. Elsewhere
        // their fields stay null, which the null checks below rely on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scanCallback2 = new PScanCallback2(bleUtils, this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            scanCallback3 = new PScanCallback3(bleUtils, this);
        }
        if (RomUtils.isEmui()) {
            longTime = 60 * 1000;
        }
    }

    /*当前程序应用的前后台模式*/
    public void changeShow(boolean isShow) {
        LogUtils.e("isShow=" + isShow);
        // Only a real change resets appShowOne and re-evaluates scanning, so repeated calls with
        // the same value do nothing.
        if (appShow != isShow) {
            appShow = isShow;
            appShowOne = true;
            changeScan();
        }
    }

    /*蓝牙状态改变*/
    public void changeBluetooth() {
        changeScan();
    }

    /*设置连接的设备*/
    public synchronized void changeDevice(CopyOnWriteArrayList<BleItem> list) {
        LogUtils.e("changeDevice list=" + list.size());
        items.clear();
        for (BleItem item : list) {
            // Any device in Connecting state empties the list and ends the loop. No scanning runs
            // during a connection attempt, even for devices listed earlier.
            if (item.getStatus().getState() == PrizeStatusEnum.Connecting) {
                items.clear();
                break;
            }
            if (item.getDevice().isBind() && item.getStatus().getState() == PrizeStatusEnum.Disconnect) {
                items.add(item);
            }
        }
        LogUtils.e("changeDevice items=" + items.size());
        changeScan();
    }

    /*屏幕唤醒处理*/
    private int wakeupMax = 6;
    private int wakeupNum = 0;

    public void wakeup() {
        wakeupNum = wakeupMax;
        // Re-evaluates only when RomUtils.isWakeLock() is true and there is something to look for.
        // The 5 s guard in changeScan can still make this call do nothing.
        if (RomUtils.isWakeLock()) {
            if (!items.isEmpty()) {
                changeScan();
            }
        }
    }

    /*改变设备后的处理*/
    private long changeTimer = 0;

    private synchronized void changeScan() {
        // Scanning is wanted only with tracked devices, Bluetooth on and not paused. Otherwise the
        // debounce stamp is cleared, so the next valid call restarts at once.
        if (items.size() > 0 && bleUtils.isBleOpen() && !isPause) {
            // Debounce: a restart within 5 s of the last one is ignored and the current cycle
            // keeps running. Example: calls at 0 s and 3 s start one cycle, and a call at 6 s
            // starts a fresh scan phase.
            if (System.currentTimeMillis() > changeTimer + 5 * 1000) {
                changeTimer = System.currentTimeMillis();
                isSleep = false;
                startTimer();
            }
        } else {
            changeTimer = 0;
            cancelTimer();
            stopScan();
        }
    }

    /*************************************************************
     * 扫描控制
     */
    private Timer timer;

    private synchronized void startTimer() {
        LogUtils.e("startTimer");
        // Phase lengths: scan for 30 s, then rest 5 s in the foreground or longTime in the
        // background (10 s, or 60 s on EMUI), then scan again.
        long time = scanTime;
        if (isSleep) {
            stopScan();
            time = appShow ? shortTime : longTime;
        } else {
            startScan();
        }
        // The previous timer is cancelled only after the scan state has changed, and a fresh
        // one-shot Timer replaces it.
        cancelTimer();
        final Timer current = new Timer();
        timer = current;
        current.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (PScanManager.this) {
                    // Timer.cancel does not stop a task already waiting on this lock. A stale task
                    // must check that it still owns the field before toggling, or two cycles would
                    // interleave.
                    if (timer != current) {
                        return;
                    }
                    isSleep = !isSleep;
                    startTimer();
                }
            }
        }, time);
    }

    private synchronized void cancelTimer() {
        LogUtils.e("cancelTimer");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void onDestroy() {
        LogUtils.e("onDestroy");
        cancelTimer();
        scanCallback.onDestroy();
        if (scanCallback2 != null && Build.VERSION.SDK_INT >= 23) {
            scanCallback2.onDestroy();
        }

        if (scanCallback3 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            scanCallback3.onDestroy();
        }
        stopScan();
    }

    private void startScan() {
        LogUtils.e("startScan appShow=" + appShow + " ,appShowOne=" + appShowOne);
        // The first scan after a visibility change uses the basic scanCallback, and so does the
        // first scan ever. Later scans pick a scanner by API level and visibility.
        if (appShowOne) {
            appShowOne = false;
            scanCallback.startScan(items);
        } else {
            // In the background on API 26+, OnePlus and MIUI ROMs use scanCallback2 and other ROMs
            // use scanCallback3. In the foreground or on older APIs, scanCallback2 is used from
            // API 23, and scanCallback below that.
            if (scanCallback3 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appShow) {
                if (RomUtils.isOnePlus()) {
                    scanCallback2.startScan(items);
                } else if (RomUtils.isMiui()) {
                    scanCallback2.startScan(items);
                } else {
                    scanCallback3.startScan(items);
                }
            } else {
                if (scanCallback2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    scanCallback2.startScan(items);
                } else {
                    scanCallback.startScan(items);
                }
            }
        }
    }

    private void stopScan() {
        LogUtils.e("stopScan");
        // Stops every scanner that exists, because which one startScan chose is not recorded.
        scanCallback.stopScan();
        if (scanCallback2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scanCallback2.stopScan();
        }
        if (scanCallback3 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            scanCallback3.stopScan();
        }
    }

    public synchronized void onLeScan3(Intent intent) {
        // Hands a delivered Intent to scanCallback3. The Intent is ignored when that scanner was
        // not built or the Intent is null.
        if (scanCallback3 != null) {
            if (intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    scanCallback3.onLeScan3(intent);
                }
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////
    //暂停扫描状态
    private boolean isPause = false;


    @Override
    public void onLeScan(PrizeDeviceBean bean) {
        // Forwards a result only when a listener is set, the signal passes minRssi and the address
        // matches a tracked device. The break limits it to one callback per result.
        if (listener != null && bean.getRssi() > minRssi) {
            for (BleItem item : items) {
                if (item.getDevice().getAddress().equals(bean.getAddress())) {
                    LogUtils.e("onLeScan=" + bean.getAddress());
                    listener.onLeScan(bean);
                    break;
                }
            }
        }
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public interface SearchListener {

        void onLeScan(PrizeDeviceBean deviceBean);
    }
}
