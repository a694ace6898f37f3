/*
 * Keeps one process-wide foreground notification for a Service. The title, the content and the
 * activity class to open on tap are cached in SharedPreferences, so they survive restarts. Callers
 * set the texts, where empty values are ignored, and then call startForegroundNotification. On
 * Android O and later that method builds a channel and a Notification.Builder once and afterwards
 * only updates title and text. Below O it uses a NotificationView with custom RemoteViews. Each
 * start posts under the same id and puts the service in the foreground.
 */
package com.gm.prizepresenter.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.gm.prizepresenter.R;

public class ForegroundNotificationUtils {
    /**
     * This is the private preferences file holding the cached texts. Renaming it would drop what
     * is already saved.
     */
    private static final String SETTING_INFOS = "DeviceServiceNotificationSharedPreferences";

    /**
     * 渠道ID
     */
    private String CHANNEL_ID = "DeviceService";
    /**
     * 通知ID  用于显示消息
     */
    private int CHANNEL_POSITION = 1;

    /**
     * The constructor replaces these from preferences. If nothing was saved, the title becomes
     * "watch" and content and className become empty.
     */
    private String NotifyTitle = "", NotifyContent = "", className = "";
    private int ResId = R.mipmap.notify;

    protected SharedPreferences settings;
    protected String SpTitleName = "SpTitleName";
    protected String SpContentName = "SpContentName";
    protected String SpClassName = "SpClassName";

    /**
     * commit() writes synchronously and returns whether it succeeded, but no caller checks the
     * result.
     */
    private boolean setSpClassName(String playAction) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SpClassName, playAction);
        return editor.commit();
    }

    private String getSpClassName() {
        return settings.getString(SpClassName, "");
    }

    private boolean setTitle(String playAction) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SpTitleName, playAction);
        return editor.commit();
    }

    private String getTitle() {
        return settings.getString(SpTitleName, "watch");
    }

    private boolean setContent(String playAction) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(SpContentName, playAction);
        return editor.commit();
    }

    private String getContent() {
        return settings.getString(SpContentName, "");
    }


    private static ForegroundNotificationUtils instance;
    private Notification.Builder builder;
    private NotificationView view;
    private NotificationChannel Channel;


    /**
     * The instance is created lazily. Only the first caller's Context is used to open the
     * preferences, and later contexts are ignored.
     */
    public static synchronized ForegroundNotificationUtils getInstance(Context context) {
        if (null == instance) {
            instance = new ForegroundNotificationUtils(context);
        }
        return instance;
    }


    private ForegroundNotificationUtils(Context context) {
        settings = context.getSharedPreferences(SETTING_INFOS, Context.MODE_PRIVATE);
        //查看是否有缓存
        NotifyTitle = getTitle();
        NotifyContent = getContent();
        className = getSpClassName();
    }


    /**
     * A null or empty name is ignored, so a cached class cannot be cleared here. The change
     * reaches only intents built later, because the builder and view keep the intent from their
     * first creation.
     */
    public void setClassName(String className) {
        if (!TextUtils.isEmpty(className)) {
            this.className = className;
            setSpClassName(className);
        }
    }

    public void setNotifyTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            this.NotifyTitle = title;
            setTitle(title);
        }

    }


    public void setNotifyContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.NotifyContent = content;
            setContent(content);
        }
    }


    /**
     * 前台常驻通知
     */
    public void startForegroundNotification(Service service) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // The channel is created once per instance. Its user-visible name is the title at that
        // moment, and later title changes do not rename it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == Channel) {
                Channel = new NotificationChannel(
                        CHANNEL_ID,
                        NotifyTitle
                        , NotificationManager.IMPORTANCE_MIN);
                Channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//设置锁屏可见 VISIBILITY_PUBLIC=可见
                Channel.enableLights(true);//设置是否显示通知指示灯
                Channel.setLightColor(Color.GREEN);//通知指示灯.
                Channel.setShowBadge(false);//设置是否显示角标
                Channel.setDescription("");//通道描述
                Channel.enableVibration(false);//设置是否震动
                Channel.setSound(null, null);
                manager.createNotificationChannel(Channel);
            }
            if (null == builder) {
                builder = new Notification.Builder(service, CHANNEL_ID)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setContentIntent(getContentIntent(service))
                        .setContentTitle(NotifyTitle)
                        //设置为true，表示它为一个正在进行的通知
                        .setOngoing(true)
                        .setContentText(NotifyContent)
                        //显示在通知右侧的时间
                        .setWhen(System.currentTimeMillis())
                        //图片
                        .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), ResId))
                        .setSmallIcon(ResId);
            } else {
                // The builder is reused, so the tap intent, timestamp and icons from the first
                // build stay; only the two texts change.
                builder.setContentTitle(NotifyTitle).setContentText(NotifyContent);
            }
            notification = builder.build();
            manager.notify(CHANNEL_POSITION, notification);
            // startForeground with the same id and notification is what keeps the service in the
            // foreground. The notify call above posts it as well.
            service.startForeground(CHANNEL_POSITION, notification);
        } else {
            // Below O the view and builder are also created once. The builder holds the view's
            // RemoteViews, so updating the texts on the view before build() changes what is shown.
            if (null == view) {
                view = new NotificationView(service, className);
            }
            if (null == builder) {
                builder = new Notification.Builder(service)
                        .setContent(
                                view.getView(service)
                        ).setSmallIcon(ResId);
            }
            view.setText1(NotifyTitle);
            view.setText2(NotifyContent);

            notification = builder.build();
            manager.notify(CHANNEL_POSITION, notification);
            service.startForeground(CHANNEL_POSITION, notification);
        }
    }

    /**
     * Returns null when className is empty or cannot be loaded, because Class.forName throws. The
     * notification is then shown with no tap action. Request code 0 with FLAG_UPDATE_CURRENT
     * reuses any matching PendingIntent.
     */
    private PendingIntent getContentIntent(Service service) {
        PendingIntent pendingIntent = null;
        try {
            Intent pushIntent = new Intent(service, Class.forName(className));
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(service, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
        }
        return pendingIntent;
    }


    /**
     * On O and later the whole channel is deleted, and Channel is reset so the next start
     * recreates it with the current title. Below O only the notification id is cancelled. The
     * builder is kept on both paths.
     */
    public void deleteForegroundNotification(Service service) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null == manager.getNotificationChannel(CHANNEL_ID)) {
                //通道未被创建 无需删除
            } else {
                //已经被创建 删除通道
                manager.deleteNotificationChannel(CHANNEL_ID);
                Channel = null;
            }
        } else {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(CHANNEL_POSITION);
        }
    }
}
