/*
 * Decides whether a posted notification is forwarded to the connected device and turns it into a
 * title and content string. onNotificationPosted hands each notification to
 * SQLSingleThreadExecutor. The synchronized startNotificationPosted checks the package against
 * pks, the global tray switch and several per-app rules, extracts title and text from the extras,
 * and then writes through DeviceSendUtils. pks is rebuilt by initPackage from TrayManager
 * settings, both in the constructor and on request. Nothing is sent until setDeviceEvent has
 * supplied an event whose status is authenticated and whose device is marked as the user's own.
 */
package com.gm.prizepresenter.device.appnotification;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;

import com.gm.prizemodel.notify.AppNotificationUtils;
import com.gm.prizemodel.notify.bean.AppNotificationBean;
import com.gm.prizemodel.notify.bean.AppNotificationListBean;
import com.gm.prizemodel.notify.bean.OtherNotificationListBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.DeviceSendUtils;
import com.gm.prizeutils.EmojiUtil;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.RomUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import java.util.ArrayList;

public class NotificationServiceUtils {

    /**
     * Package names compared with the notification's package to choose the per-app rules in
     * startNotificationPosted.
     */
    public final static String PAGE_NAME_LINE = "jp.naver.line.android";

    public final static String PAGE_NAME_WHATSAPP = "com.whatsapp";

    public final static String PAGE_NAME_SKYPE = "com.skype.raider";

    public final static String PAGE_kik_messenger = "kik.android";

    public final static String PAGE_NAME_TWITTER = "com.twitter.android";

    public final static String PAGE_NAME_SKYPE_FOR_CHINA = "com.skype.rover";


    /**
     * Package for which an empty-template notification is dropped when it arrives within 100 ms of
     * the last send.
     */
    public final static String SAMSUNG_MESSAGING = "com.samsung.android.messaging";

    /**
     * Package checked against the "hw_notification_type" extra when RomUtils.isFilterSms is true.
     */
    public final static String PAGE_NAME_Android_SMS = "com.android.mms";


    /**
     * Default phone package, read once in the constructor; initPackage removes its first
     * occurrence from pks.
     */
    private String phoneName;
    /**
     * Static, so it is shared by all instances. It starts empty, is filled on the first
     * notification, and is then kept in step with the current default SMS package.
     */
    private static String defaultSms = "";


    private Context context;
    private ChangesDeviceEvent deviceEvent;


    /**
     * The Skype pair and the LINE pair below each drop every second consecutive notification with
     * the same ticker text. For example, "hi" is sent, a second "hi" is dropped and clears the
     * flag, and a third "hi" is sent again.
     */
    private String lastContentSkype = "";
    private boolean isSendSkype = false;

    private String lastContentLINE = "";
    private boolean isSendLINE = false;

    /**
     * Packages whose notifications may be forwarded; it can hold duplicates when both settings
     * lists name the same package.
     */
    private final ArrayList<String> pks = new ArrayList<>();

    /**
     * Time of the last send, set just before the device check; it feeds the 100 ms rule for
     * SAMSUNG_MESSAGING.
     */
    private long sendTime = 0;

    public NotificationServiceUtils(Context context) {
        this.context = context;
        phoneName = AppNotificationUtils.getDefaultPhonePackage(context);
        initPackage();
    }


    /**
     * The list is built from the checked apps, then all packages in the other list, and finally
     * the phone package is removed.
     */
    public void initPackage() {
        pks.clear();
        AppNotificationListBean listBean = getApp();
        OtherNotificationListBean listBean1 = getOther();
        for (AppNotificationBean bean : listBean.getList()) {
            if (bean.isCheck()) {
                pks.add(bean.getPageName());
            }
        }
        pks.addAll(listBean1.getList());
        pks.remove(phoneName);
    }


    public void onNotificationPosted(final StatusBarNotification sbn) {
        // Returns immediately; startNotificationPosted runs later on the executor.
        SQLSingleThreadExecutor.getInstance().execute(() -> startNotificationPosted(sbn));
    }


    private synchronized void startNotificationPosted(StatusBarNotification sbn) {
        String pk = sbn.getPackageName();
        LogUtils.e("pk=" + pk);
        // If the default SMS app has changed and the old one was selected, the new one takes its
        // place in pks, so the selection follows the default.
        String odlDefaultSmsPackage = AppNotificationUtils.getDefaultSmsPackage(context);
        if (StringUtils.isEmpty(defaultSms)) {
            defaultSms = odlDefaultSmsPackage;
        }
        if (!defaultSms.equals(odlDefaultSmsPackage)) {
            if (pks.contains(defaultSms)) {
                pks.remove(defaultSms);
                pks.add(odlDefaultSmsPackage);
            }
            defaultSms = odlDefaultSmsPackage;
        }
        if (!pks.contains(pk)) {
            return;
        }
        //系统控制选项
        if (!TrayManager.getInstance().isAppNotificationALL()) {
            return;
        }
        String tickerText = "";
        if (sbn.getNotification().tickerText != null) {
            tickerText = String.valueOf(sbn.getNotification().tickerText);
        }
        String title = "", text = "", apptitle = sbn.getPackageName();

        LogUtils.d("content=" + StringUtils.isEmpty(tickerText));
        LogUtils.d("content=" + tickerText);


        try {
            Bundle bundle = sbn.getNotification().extras;
            //title
            String notificationTitle = "";
            Object object = bundle.get(Notification.EXTRA_TITLE);
            if (object != null) {
                if (object instanceof CharSequence) {
                    notificationTitle = object.toString();
                } else {
                    notificationTitle = bundle.getString(Notification.EXTRA_TITLE);
                }
            }
            LogUtils.d("notificationTitle=" + notificationTitle);
            //text
            String notificationText = "";
            Object text1 = bundle.get(Notification.EXTRA_TEXT);
            if (text1 != null) {
                if (text1 instanceof CharSequence) {
                    notificationText = text1.toString();
                } else {
                    notificationText = bundle.getString(Notification.EXTRA_TEXT);
                }
            }
            LogUtils.d("notificationText=" + notificationText);
            // Notifications still in progress are dropped. For example, 40 of 100 returns here,
            // while 0 of 100, 100 of 100 or a max of 0 go on.
            int progress = bundle.getInt(Notification.EXTRA_PROGRESS, 0);
            int mProgressMax = bundle.getInt(Notification.EXTRA_PROGRESS_MAX, 0);
            if (mProgressMax != 0 && progress != 0 && progress != mProgressMax) {
                return;
            }
            String template = bundle.getString(Notification.EXTRA_TEMPLATE, "");
            LogUtils.d("template=" + template);


            if (RomUtils.isFilterSms() && PAGE_NAME_Android_SMS.equals(apptitle)) {
                //过滤
                String type = bundle.getString("hw_notification_type", "");
                LogUtils.d("hw_notification_type=" + type);
                // When the extra is absent or empty, the notification is dropped.
                if (StringUtils.isEmpty(type)) {
                    return;
                }
            }


            if (apptitle.equals(PAGE_NAME_WHATSAPP) || isSkypePackage(apptitle)) {
                // InboxStyle notifications from these packages are dropped.
                if (template.equals("android.app.Notification$InboxStyle")) {
                    return;
                }
            }
            if (apptitle.equals(SAMSUNG_MESSAGING)) {
                if (StringUtils.isEmpty(template)) {
                    if (System.currentTimeMillis() - sendTime < 100) {
                        return;
                    }
                }
            }


            // Compares ticker text rather than the extracted text; see lastContentSkype.
            if (PAGE_NAME_LINE.equals(apptitle)) {
                if (lastContentLINE.equals(tickerText) && isSendLINE) {
                    isSendLINE = false;
                    return;
                } else {
                    lastContentLINE = tickerText;
                    isSendLINE = true;
                }

            }
            if (isSkypePackage(apptitle)) {
                if (lastContentSkype.equals(tickerText) && isSendSkype) {
                    isSendSkype = false;
                    return;
                } else {
                    lastContentSkype = tickerText;
                    isSendSkype = true;
                }
            }

            // These packages use title and text as given. For the others, the text is split at its
            // first colon, so "Ann: see you" gives title "Ann" and text " see you". Empty text
            // moves the title into text and leaves title empty.
            if (apptitle.equals(PAGE_NAME_WHATSAPP) || apptitle.equals(PAGE_kik_messenger) ||
                    apptitle.equals(PAGE_NAME_TWITTER) || isSkypePackage(apptitle)
            ) {
                title = notificationTitle;
                text = notificationText;
            } else {
                if (TextUtils.isEmpty(notificationText)) {
                    if (!TextUtils.isEmpty(notificationTitle))
                        text = notificationTitle;
                } else if (notificationText.contains(":")) {
                    title = notificationText.split(":", 2)[0];
                    text = notificationText.split(":", 2)[1];
                } else {
                    if (!TextUtils.isEmpty(notificationTitle)) {
                        title = notificationTitle;
                    }
                    text = notificationText;
                }
            }

        } catch (Exception e) {
            LogUtils.e("e=" + e.getMessage());
        }


        if (!StringUtils.isEmpty(title)) {
            title = EmojiUtil.getInstance(context).filterEmoji(title);
        }

        // Extracted text wins; tickerText is used only when text is empty.
        tickerText = !StringUtils.isEmpty(text) ? text : tickerText;

        String content = EmojiUtil.getInstance(context).filterEmoji(tickerText);
        LogUtils.e("text=" + StringUtils.isEmpty(content));
        LogUtils.e("text=" + content);
        LogUtils.e("title=" + StringUtils.isEmpty(title));
        LogUtils.e("title=" + title);


        // Nothing is sent without a device event, authentication, and at least one of title or
        // content.
        if (deviceEvent == null) {
            return;
        }
        if (!deviceEvent.getStatusBean().isAuthenticated()) {
            return;
        }
        if (StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            return;
        }

        sendTime = System.currentTimeMillis();
        //我的设备
        if (deviceEvent.getDeviceBean().isMyDevice()) {
            if (!StringUtils.isEmpty(title)) {
                // The default SMS package goes through writeSmsNotify without a package name,
                // while other packages pass apptitle. A non-empty title is joined to the content
                // as "title:content".
                if (defaultSms.equals(apptitle)) {
                    DeviceSendUtils.writeSmsNotify(deviceEvent, title + ":" + content);
                } else {
                    DeviceSendUtils.writeMsgNotify(deviceEvent, apptitle, title + ":" + content);
                }
            } else {
                if (defaultSms.equals(apptitle)) {
                    DeviceSendUtils.writeSmsNotify(deviceEvent, content);
                } else {
                    DeviceSendUtils.writeMsgNotify(deviceEvent, apptitle, content);
                }
            }
        }
    }

    public void setDeviceEvent(ChangesDeviceEvent event) {
        this.deviceEvent = event;
    }

    public AppNotificationListBean getApp() {
        return TrayManager.getInstance().getAppNotificationList();
    }

    public OtherNotificationListBean getOther() {
        return TrayManager.getInstance().getOtherNotificationList();
    }

    /**
     * Both Skype package names share the same rules.
     */
    private boolean isSkypePackage(String pageName) {
        return pageName.equals(PAGE_NAME_SKYPE) || pageName.equals(PAGE_NAME_SKYPE_FOR_CHINA);
    }
}
