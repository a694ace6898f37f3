/*
 * Listens for posted notifications and hands each one to a NotificationServiceUtils instance,
 * which filters it and forwards it to the device. The service also owns a MediaAdapter that lives
 * only while the listener is connected: it is rebuilt on each onListenerConnected and destroyed on
 * disconnect. The latest ChangesDeviceEvent arrives through a sticky EventBus subscription and is
 * passed to both helpers. Broadcast data events either reload the forwarded package list or
 * reattach media callbacks. Static helpers start and stop the service, open the listener settings
 * screen, check the permission, and revive the listener when it is not running in this process.
 */
package com.gm.prizepresenter.device.appnotification;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.session.MediaSessionManager;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.bean.EventBean;
import com.gm.prizepresenter.device.appnotification.media.MediaAdapter;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用消息通知
 */
public class AppNotificationListenerService extends NotificationListenerService {

    /**
     * Action string passed to startActivity in startNotificationListenSettings to open the system
     * screen for granting listener access.
     */
    public static final String ACTION_NOTIFICATION_LISTENER_SETTINGS = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * Settings.Secure key read by notificationListenerEnable; its value is one flat string naming
     * the enabled listener components.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    /**
     * Created in onCreate; receives every posted notification and each device event.
     */
    private NotificationServiceUtils utils;

    /**
     * Null until the first onListenerConnected, so the broadcast listener, onEvent and onDestroy
     * check it before use.
     */
    private MediaAdapter mediaAdapter;

    private DataBroadcastManager broadcastManager;
    /**
     * Last ChangesDeviceEvent received, kept so that an adapter created later in
     * onListenerConnected can be given it; null until the first event arrives.
     */
    private ChangesDeviceEvent deviceEvent;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("onCreate");
        // Must exist before register below, because EventBus can deliver a sticky
        // ChangesDeviceEvent to onEvent during registration and onEvent calls utils.
        utils = new NotificationServiceUtils(this);
        DeviceEventUtils.register(this);
        broadcastManager = new DataBroadcastManager(this);
        // dataType 1003 rebuilds the forwarded package list and 1016 reattaches media callbacks;
        // any other type is ignored.
        broadcastManager.setListener(dataEvent -> {
            switch (dataEvent.dataType) {
                case 1003:
                    LogUtils.e("AppNotificationUpdate");
                    utils.initPackage();
                    break;
                case 1016:
                    //重新添加Callback
                    if (isNotificationListenEnable(this)) {
                        if (mediaAdapter != null) {
                            // An adapter that is already initialised only needs its callbacks
                            // re-added; otherwise it gets a full init. The volume is sent in both
                            // cases.
                            if (mediaAdapter.isInit()) {
                                mediaAdapter.addCallbacks();
                            } else {
                                mediaAdapter.initMediaController();
                            }
                            mediaAdapter.sendMusicVolume();
                        }
                    }
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration and the receiver set up in onCreate.
        DeviceEventUtils.unregister(this);
        broadcastManager.unregisterReceiver();
        if (mediaAdapter != null) {
            mediaAdapter.onDestroy();
        }
    }

    /**
     * Because the subscription is sticky, the most recent event is delivered on registration as
     * well as later ones, always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        if (event == null) {
            return;
        }
        // Other EventBean subtypes are ignored.
        if (event instanceof ChangesDeviceEvent) {
            deviceEvent = (ChangesDeviceEvent) event;
            if (mediaAdapter != null) {
                mediaAdapter.setDeviceEvent(deviceEvent);
            }
            utils.setDeviceEvent(deviceEvent);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        // Destroys any previous adapter first, so a repeated connect never leaves two adapters
        // with callbacks attached.
        if (mediaAdapter != null) {
            mediaAdapter.onDestroy();
            mediaAdapter = null;
        }
        mediaAdapter = new MediaAdapter(this);
        // deviceEvent may still be null here when no event has arrived yet; onEvent passes the
        // event in later.
        mediaAdapter.setDeviceEvent(deviceEvent);
        mediaAdapter.initMediaController();
        LogUtils.e("onListenerConnected");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        mediaAdapter.onDestroy();
        mediaAdapter = null;
        LogUtils.e("onListenerDisconnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        LogUtils.e("onNotificationPosted=" + sbn.getPackageName());
        // Filtering and sending happen asynchronously inside utils, so this callback returns at
        // once.
        utils.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    public synchronized static void startNotificationService(Context context) {
        Intent intent = new Intent(context, AppNotificationListenerService.class);
        context.startService(intent);
    }

    public synchronized static void stopNotificationService(Context context) {
        context.stopService(new Intent(context, AppNotificationListenerService.class));
    }

    public static void startNotificationListenSettings(Context context) {
        Intent intent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 是否开启通知监听
     */
    public static boolean isNotificationListenEnable(Context context) {
        // Two checks: the package must be in the enabled listener set, and getActiveSessions with
        // this component must succeed. That call throws when access is not actually granted, and
        // any exception gives false.
        Set<String> set = NotificationManagerCompat.getEnabledListenerPackages(context);
        String packageName = context.getPackageName();
        if (set.contains(packageName)) {
            try {
                MediaSessionManager mediaSessionManager = (MediaSessionManager) context
                        .getSystemService(Context.MEDIA_SESSION_SERVICE);
                mediaSessionManager.getActiveSessions(new ComponentName(context, AppNotificationListenerService.class));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }


    /**
     * Plain substring test: true if the package name appears anywhere in the flat setting. A null
     * setting gives false.
     */
    private static boolean notificationListenerEnable(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        boolean enabled = flat != null && flat.contains(pkgName);
        return enabled;
    }

    /**
     * Looks for this service among the running services. It posts OtherEvent 2001 if the service
     * is found in the current process; otherwise it posts 2002 and toggles the component.
     */
    public static void ensureCollectorRunning(Context context) {
        // Only logged; the result does not change what the method does.
        boolean notificationListenerEnable = notificationListenerEnable(context);
        LogUtils.d("notificationListenerEnable=" + notificationListenerEnable);

        ComponentName collectorComponent = new ComponentName(context, AppNotificationListenerService.class);

        LogUtils.v("ensureCollectorRunning collectorComponent: " + collectorComponent);
        boolean collectorRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry the system will return.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null) {
            LogUtils.w("ensureCollectorRunning() runningServices is NULL");
            return;
        }
        for (ActivityManager.RunningServiceInfo service : runningServices) {
            if (service.service.equals(collectorComponent)) {
                LogUtils.w("ensureCollectorRunning service - pid: " + service.pid + ", currentPID: " +
                        Process.myPid() + ", clientPackage: " + service.clientPackage + ", clientCount: " +
                        service.clientCount + ", clientLabel: " +
                        ((service.clientLabel == 0) ? "0" : "(" + context.getResources().getString(service.clientLabel) + ")"));

                // A matching entry in another process does not count as running.
                if (service.pid == Process.myPid()) {
                    collectorRunning = true;
                    break;
                }
            }
        }
        if (collectorRunning) {
            LogUtils.d("ensureCollectorRunning: collector is running");
            //发送Notification
            DeviceEventUtils.post(new OtherEvent(2001));
            return;
        }

        //发送Notification
        DeviceEventUtils.post(new OtherEvent(2002));
        LogUtils.d("ensureCollectorRunning: collector not running, reviving...");
        toggleNotificationListenerService(context);

    }

    /**
     * Disables and then re-enables this component. DONT_KILL_APP keeps the app process alive, and
     * the final state is always enabled.
     */
    private static void toggleNotificationListenerService(Context context) {
        LogUtils.d("toggleNotificationListenerService() called");
        ComponentName thisComponent = new ComponentName(context, AppNotificationListenerService.class);

        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
