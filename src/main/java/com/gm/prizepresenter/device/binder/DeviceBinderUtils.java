/*
 * Starts DeviceService, binds to it through the IDevice Binder interface, and forwards device
 * commands, user calls and history queries and inserts to it. The constructor starts the bind;
 * once onServiceConnected stores the IDevice handle, it registers iDeviceListener, whose callbacks
 * parse the service's JSON with Gson and post the results as events through DeviceEventUtils.
 * iDevice is null until that connection arrives and again after a disconnect. Most forwarding
 * methods catch any exception, including the NullPointerException from a null iDevice, call
 * bindService, and return an empty list, null or 0; the two send methods return false instead.
 */
package com.gm.prizepresenter.device.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizepresenter.device.binder.send.SendDeviceBean;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizepresenter.notification.ForegroundNotificationUtils;
import com.gm.prizepresenter.utils.AppProcessUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SystemActUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeviceBinderUtils {
    /**
     * Shared by the callbacks, which parse incoming JSON, and by binding and send, which serialize
     * beans and payloads.
     */
    private Gson gson = new Gson();
    private Context context;
    private IDevice iDevice;
    /**
     * Passed as the second argument of every insert call below, so it applies to each insert made
     * after setBroadcast changes it; it starts as true.
     */
    private boolean isBroadcast = true;
    /**
     * Last value given to changeShow; onServiceConnected replays it so that a call made before the
     * connection existed is not lost.
     */
    private boolean isShow = false;
    /**
     * May be null; it is told only about connections, never about disconnections.
     */
    private DeviceBinderUtilsListener listener;

    public void setListener(DeviceBinderUtilsListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the same action string as the bind intent in bindService, so a start and a bind address
     * the same service.
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, DeviceService.class);
        intent.setPackage(context.getPackageName());
        intent.setAction("CONNECT_ACTION_START");
        context.startService(intent);
    }

    /**
     * Same as startService apart from the action string, which DeviceService reads to decide what
     * to do.
     */
    public static void startServicePhone(Context context) {
        Intent intent = new Intent(context, DeviceService.class);
        intent.setPackage(context.getPackageName());
        intent.setAction("CONNECT_ACTION_Phone");
        context.startService(intent);
    }

    /**
     * Binding is asynchronous, so iDevice is still null when the constructor returns and
     * isBindService reports false until onServiceConnected runs.
     */
    public DeviceBinderUtils(Context context) {
        this.context = context;
        bindService();
    }

    /**
     * Set on the first bindService call and not cleared anywhere in this class, so the bindService
     * calls made from catch blocks later return at once.
     */
    boolean bindService = false;

    // Starts the device service and, outside the device process, binds to it once.
    private synchronized void bindService() {
        LogUtils.e("bindService");
        if (bindService) {
            return;
        }
        bindService = true;
        startService(context);
        // In the device process no bind is made, so iDevice stays null there and the forwarding
        // methods fall through to their defaults.
        if (iDevice == null && !AppProcessUtils.isDeviceProcess(context)) {
            Intent intent = new Intent(context, DeviceService.class);
            intent.setPackage(context.getPackageName());
            intent.setAction("CONNECT_ACTION_START");
            // BIND_IMPORTANT asks Android to treat the service as important as this client.
            context.bindService(intent, conn, Context.BIND_IMPORTANT);
        }
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.e("onServiceConnected=" + name);
            iDevice = IDevice.Stub.asInterface(service);
            try {
                // A failed registration is only printed; the listener is still notified and isShow
                // still replayed, but no change events will arrive.
                iDevice.registerCallBack(iDeviceListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onServiceConnected();
            }
            // Only a true value is replayed, because a false isShow needs no correction after a
            // fresh connection.
            if (isShow) {
                changeShow(isShow);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.e("onServiceDisconnected=" + name);
            // Clears the handle so isBindService turns false; the bind flag is left set, so later
            // failures do not start a new bind.
            iDevice = null;
        }
    };

    /**
     * Callback object handed to the service; when the service calls it from another process, these
     * methods run on a Binder pool thread, not the main thread.
     */
    IDeviceListener.Stub iDeviceListener = new IDeviceListener.Stub() {
        @Override
        public void onChanges(String deviceJson) {
            LogUtils.e("deviceJson=" + deviceJson);
            LogUtils.e("getCurrentProcessName=" + SystemActUtils.getCurrentProcessName(context));
            // The JSON must match the fields of ChangesDeviceEvent for Gson to fill them.
            ChangesDeviceEvent event = gson.fromJson(deviceJson, ChangesDeviceEvent.class);
            DeviceEventUtils.post(event);
        }

        @Override
        public void onOther(String otherJson) {
            LogUtils.e("otherJson=" + otherJson);
            LogUtils.e("getCurrentProcessName=" + SystemActUtils.getCurrentProcessName(context));
            OtherEvent event = gson.fromJson(otherJson, OtherEvent.class);
            DeviceEventUtils.post(event);
        }
    };

    /**
     * Does nothing when not connected; the bean goes across as JSON, not as a parcel.
     */
    public void binding(PrizeDeviceBean bean) {
        try {
            if (iDevice != null) {
                iDevice.binding(gson.toJson(bean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routed through send with the UnBinding command rather than a dedicated remote call, and its
     * boolean result is dropped.
     */
    public void unBinding(PrizeDeviceBean bean) {
        send(bean, SendDeviceEnum.UnBinding);
    }

    /**
     * Returns false for a null bean, when not connected or when the remote call throws; otherwise
     * it returns the service's answer. Only the bean's address goes into the SendDeviceBean, so
     * two beans with the same address send identical requests.
     */
    public boolean send(PrizeDeviceBean bean, SendDeviceEnum sendDeviceEnum) {
        if (bean == null) {
            return false;
        }
        SendDeviceBean sendDeviceBean = new SendDeviceBean(sendDeviceEnum, bean.getAddress());
        try {
            if (iDevice == null) {
                return false;
            }
            return iDevice.send(sendDeviceBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like the two-argument send, but t is serialized to JSON as the payload. t must be non-null:
     * t.getClass() runs outside the try and would throw NullPointerException to the caller.
     */
    public <T> boolean send(PrizeDeviceBean bean, SendDeviceEnum sendDeviceEnum, T t) {
        if (bean == null) {
            return false;
        }
        LogUtils.e("bean=" + t.getClass().getName());
        SendDeviceBean sendDeviceBean = new SendDeviceBean(sendDeviceEnum, bean.getAddress(), gson.toJson(t));
        try {
            if (iDevice == null) {
                return false;
            }
            return iDevice.send(sendDeviceBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Configures the ForegroundNotificationUtils singleton for the context passed in, not this
     * class's stored context.
     */
    public void initNotification(Context context, String className, String notifyTitle) {
        ForegroundNotificationUtils.getInstance(context).setClassName(className);
        ForegroundNotificationUtils.getInstance(context).setNotifyTitle(notifyTitle);
    }

    /**
     * Android does not call onServiceDisconnected for an unbind the client starts itself, so
     * iDevice keeps its old value. Android throws IllegalArgumentException if conn was never
     * bound, as in the device process.
     */
    public void unbindService() {
        context.unbindService(conn);
    }

    /**
     * isShow is stored before the remote call, so that if iDevice is null and the call throws, the
     * value is still replayed on the next connection.
     */
    public void changeShow(boolean isShow) {
        try {
            this.isShow = isShow;
            iDevice.changeShow(isShow);
        } catch (Exception e) {
            bindService();
        }
    }

    /**
     * Returns null when the service cannot be reached, so callers must handle a missing user.
     */
    public PrizeUserBean getUser() {
        try {
            return iDevice.getPrizeUserBean();
        } catch (Exception e) {
            bindService();
        }
        return null;
    }

    public void insert(PrizeUserBean bean) {
        try {
            iDevice.insert(bean);
        } catch (Exception e) {
            bindService();
        }
    }

    public void logOut() {
        try {
            iDevice.logOut();
        } catch (Exception e) {
            bindService();
        }
    }

    /**
     * Pattern for all the list queries below: a failure returns a new empty list, so an empty
     * result may mean either no records in the range or no connection.
     */
    public List<ActivityHistoryTimeBean> getActivityHistoryTimeBean(long startTime, long endTime) {
        try {
            return iDevice.getActivityHistoryTimeBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<HeartRateHistoryTimeBean> getHeartRateHistoryTimeBean(long startTime, long endTime) {
        try {
            return iDevice.getHeartRateHistoryTimeBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<SleepHistoryTimeBean> getSleepHistoryTimeBean(long startTime, long endTime) {
        try {
            return iDevice.getSleepHistoryTimeBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<SportHistoryTimeBean> getSportHistoryTimeBean(long startTime, long endTime) {
        try {
            return iDevice.getSportHistoryTimeBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<Spo2HistoryTimeBean> getSpo2HistoryTimeBean(long startTime, long endTime) {
        try {
            return iDevice.getSpo2HistoryTimeBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    /**
     * Unlike the list queries, this single-record query falls back to null.
     */
    public SportDetailHistoryTimeBean getSportDetailHistoryTimeBean(long startTime) {
        try {
            return iDevice.getSportDetailHistoryTimeBean(startTime);
        } catch (Exception e) {
            bindService();
        }
        return null;
    }

    public List<HeartRateHistoryBean> getHeartRateHistoryBean(long startTime, long endTime) {
        try {
            return iDevice.getHeartRateHistoryBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<SleepHistoryBean> getSleepHistoryBean(long startTime, long endTime) {
        try {
            return iDevice.getSleepHistoryBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<Spo2HistoryBean> getSpo2HistoryBean(long startTime, long endTime) {
        try {
            return iDevice.getSpo2HistoryBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<ActivityHistoryBean> getActivityHistoryBean(long startTime, long endTime) {
        try {
            return iDevice.getActivityHistoryBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<SportDetailHistoryBean> getSportDetailHistoryBean(long startTime) {
        try {
            return iDevice.getSportDetailHistoryBean(startTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<SportHistoryBean> getSportHistoryBean(long startTime, long endTime) {
        try {
            return iDevice.getSportHistoryBean(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<SportHistoryBean> getSportHistoryBean2TypeName(long startTime, long endTime, String typeName) {
        try {
            return iDevice.getSportHistoryBean2TypeName(startTime, endTime, typeName);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    /**
     * A failure returns 0, which callers cannot tell apart from a real reading of 0.
     */
    public int getSpo2HistoryBeanMax(long startTime, long endTime) {
        try {
            return iDevice.getSpo2HistoryBeanMax(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return 0;
    }

    public int getSpo2HistoryBeanMin(long startTime, long endTime) {
        try {
            return iDevice.getSpo2HistoryBeanMin(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return 0;
    }

    /**
     * Pattern for all insert methods below: the current isBroadcast value is passed with the data,
     * and a failure is dropped silently after calling bindService.
     */
    public void insertSportHistoryBeanList(List<SportHistoryBean> sportHistoryBeanList) {
        try {
            iDevice.insertSportHistoryBeanList(sportHistoryBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertSportHistoryTimeBeanList(List<SportHistoryTimeBean> sportHistoryTimeBeanList) {
        try {
            iDevice.insertSportHistoryTimeBeanList(sportHistoryTimeBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertSportDetailHistoryTimeBean(SportDetailHistoryTimeBean bean) {
        try {
            iDevice.insertSportDetailHistoryTimeBean(bean, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertSportDetailHistoryBeanList(List<SportDetailHistoryBean> sportDetailHistoryBeanList) {
        try {
            iDevice.insertSportDetailHistoryBeanList(sportDetailHistoryBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertHeartRateHistoryTimeBeanList(List<HeartRateHistoryTimeBean> heartRateHistoryTimeBeanList) {
        try {
            iDevice.insertHeartRateHistoryTimeBeanList(heartRateHistoryTimeBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertHeartRateHistoryBeanList(List<HeartRateHistoryBean> heartRateHistoryBeanList) {
        try {
            iDevice.insertHeartRateHistoryBeanList(heartRateHistoryBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertSpo2HistoryBeanList(List<Spo2HistoryBean> spo2HistoryBeanList) {
        try {
            iDevice.insertSpo2HistoryBeanList(spo2HistoryBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertSpo2HistoryTimeBeanList(List<Spo2HistoryTimeBean> spo2HistoryTimeBeanList) {
        try {
            iDevice.insertSpo2HistoryTimeBeanList(spo2HistoryTimeBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertActivityHistoryTimeBeanList(List<ActivityHistoryTimeBean> activityHistoryTimeBeanList) {
        try {
            iDevice.insertActivityHistoryTimeBeanList(activityHistoryTimeBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertActivityHistoryBeanList(List<ActivityHistoryBean> activityHistoryBeanList) {
        try {
            iDevice.insertActivityHistoryBeanList(activityHistoryBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertSleepHistoryTimeBeanList(List<SleepHistoryTimeBean> sleepHistoryTimeBeanList) {
        try {
            iDevice.insertSleepHistoryTimeBeanList(sleepHistoryTimeBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    public void insertSleepHistoryBeanList(List<SleepHistoryBean> sleepHistoryBeanList) {
        try {
            iDevice.insertSleepHistoryBeanList(sleepHistoryBeanList, isBroadcast);
        } catch (Exception e) {
            bindService();
        }
    }

    /**
     * Only inserts made after this call see the new value; earlier calls are not affected.
     */
    public void setBroadcast(boolean broadcast) {
        isBroadcast = broadcast;
    }

    /**
     * The Uploaded queries follow the same empty-list fallback as the other history queries.
     */
    public List<HeartRateHistoryBean> getHeartRateHistoryBean2Uploaded(long startTime, long endTime) {
        try {
            return iDevice.getHeartRateHistoryBean2Uploaded(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<SleepHistoryBean> getSleepHistoryBean2Uploaded(long startTime, long endTime) {
        try {
            return iDevice.getSleepHistoryBean2Uploaded(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<Spo2HistoryBean> getSpo2HistoryBean2Uploaded(long startTime, long endTime) {
        try {
            return iDevice.getSpo2HistoryBean2Uploaded(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    public List<ActivityHistoryBean> getActivityHistoryBean2Uploaded(long startTime, long endTime) {
        try {
            return iDevice.getActivityHistoryBean2Uploaded(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    /**
     * Returns a single bean, not a list, and so falls back to null.
     */
    public SportHistoryBean getSportHistoryBean2Uploaded(long startTime, long endTime) {
        try {
            return iDevice.getSportHistoryBean2Uploaded(startTime, endTime);
        } catch (Exception e) {
            bindService();
        }
        return null;
    }

    /**
     * An empty list here may also mean the service is unreachable, not that no device is bound.
     */
    public List<PrizeDeviceBean> getBindingDevice() {
        try {
            return iDevice.getBindingDevice();
        } catch (Exception e) {
            bindService();
        }
        return new ArrayList<>();
    }

    /**
     * Fired from onServiceConnected once the IDevice handle is set and the callback has been
     * registered.
     */
    public interface DeviceBinderUtilsListener {
        void onServiceConnected();
    }

    /**
     * Reports whether the connection is live, not whether a bind was requested: it is false before
     * onServiceConnected, after a disconnect and always in the device process.
     */
    public boolean isBindService() {
        return iDevice != null;
    }
}
