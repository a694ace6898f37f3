/*
 * Connects app parts through in-package broadcasts that carry a DataEvent. Each instance registers
 * one receiver when it is built, always for the general update action and, when isMap is true,
 * also for the map action. Any DataEvent it receives is handed to the listener set through
 * setListener. The static send methods build the intent, restrict it to this app's package and
 * broadcast it, so they work without an instance. Callers should call unregisterReceiver when
 * done, because the receiver holds the listener and the context.
 */
package com.gm.prizemodel.event;

import static com.gm.prizemodel.event.DataCommand.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SystemActUtils;

public class DataBroadcastManager {

    private Context context;
    private DataBroadcastListener listener;
    /**
     * Stops init and unregisterReceiver from registering or removing the receiver twice; it is set
     * before the register call is attempted.
     */
    private boolean isRegister = false;

    public DataBroadcastManager(Context context) {
        this.context = context;
        init(context, false);
    }

    public DataBroadcastManager(Context context, boolean isMap) {
        this.context = context;
        init(context, isMap);
    }

    /**
     * The broadcastReceiver field is initialised before any constructor body runs, so it already
     * exists here even though it is declared further down.
     */
    private void init(Context context, boolean isMap) {
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        // The map action is added only on request, so a default instance never sees map
        // broadcasts.
        if (isMap) {
            intentFilter.addAction(ACTION_Map_DATA_UPDATE);
        }
        intentFilter.addAction(ACTION_DATA_UPDATE);

        if (!isRegister) {
            isRegister = true;
            try {
                // From Android 13 the call takes an export flag, and RECEIVER_NOT_EXPORTED limits
                // delivery to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(broadcastReceiver, intentFilter);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Safe to call more than once: the flag makes every call after the first do nothing, and any
     * exception from the system is ignored.
     */
    public void unregisterReceiver() {
        try {
            if (isRegister) {
                isRegister = false;
                context.unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
        }
    }

    public void setListener(DataBroadcastListener listener) {
        this.listener = listener;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case ACTION_DATA_UPDATE:
                case ACTION_Map_DATA_UPDATE:
                    // Both actions carry the same Parcelable extra, so one branch handles them; a
                    // broadcast without the extra or without a listener is dropped.
                    final DataEvent dataEvent = intent.getParcelableExtra(KEY_DATA_EVENT);
                    if (listener != null && dataEvent != null) {
                        listener.onDataEvent(dataEvent);
                    }
                    break;
            }
        }
    };

    /**
     * Wraps the raw event code and JSON in a new DataEvent, so receivers read them back through
     * dataType and dataJson.
     */
    public static void sendBroadcastMap(Context context, int dataEvent, String json) {
        LogUtils.e("sendBroadcast=" + SystemActUtils.getCurrentProcessName(context));
        Intent intent = new Intent();
        // Setting the package keeps the implicit broadcast inside this app.
        intent.setPackage(context.getPackageName());
        intent.setAction(ACTION_Map_DATA_UPDATE);
        intent.putExtra(KEY_DATA_EVENT, new DataEvent(dataEvent, json));
        context.sendBroadcast(intent);
    }

    public static void sendBroadcast(Context context, DataEvent dataEvent) {
        LogUtils.e("sendBroadcast=" + SystemActUtils.getCurrentProcessName(context));
        Intent intent = new Intent();
        intent.setAction(ACTION_DATA_UPDATE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_DATA_EVENT, dataEvent);
        context.sendBroadcast(intent);
    }

    /**
     * Turns a stored bean's class name into an update event. For example, passing
     * HeartRateHistoryBean's full class name sends a DataEvent whose dataType is HeartRateUpdate
     * and whose dataJson is null.
     */
    public static void sendBroadcast(Context context, String bea) {
        DataEvent dataEvent = null;
        if (PrizeDeviceBean.class.getName().equals(bea)) {
            dataEvent = new DataEvent(DeviceUpdate);
        } else if (PrizeUserBean.class.getName().equals(bea)) {
            dataEvent = new DataEvent(UserUpdate);
        } else if (HeartRateHistoryBean.class.getName().equals(bea)) {
            dataEvent = new DataEvent(HeartRateUpdate);
        }else if (Spo2HistoryBean.class.getName().equals(bea)) {
            dataEvent = new DataEvent(Spo2Update);
        }else if (SleepHistoryBean.class.getName().equals(bea)) {
            dataEvent = new DataEvent(SleepUpdate);
        }else if (SportHistoryBean.class.getName().equals(bea)) {
            dataEvent = new DataEvent(SportUpdate);
        }


        // A class name that matches none of the six beans, including null, sends nothing.
        if (dataEvent != null) {
            Intent intent = new Intent();
            intent.setPackage(context.getPackageName());
            intent.setAction(ACTION_DATA_UPDATE);
            intent.putExtra(KEY_DATA_EVENT, dataEvent);
            context.sendBroadcast(intent);
        }
    }

    public interface DataBroadcastListener {
        void onDataEvent(DataEvent dataEvent);
    }
}
