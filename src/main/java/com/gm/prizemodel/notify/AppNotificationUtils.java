/*
 * Builds the notification settings model: a fixed list of default apps (the default SMS app,
 * WeChat, QQ and Facebook) with check states restored from TrayManager storage, plus the saved
 * list of other apps. Construction loads both lists, then starts an AppInfoTool scan that filters
 * the other-app list; its completion reaches the caller's listener through other(). save writes
 * edited lists back through TrayManager.
 */
package com.gm.prizemodel.notify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Telephony;
import android.text.TextUtils;

import com.gm.prizemodel.R;
import com.gm.prizemodel.notify.bean.AppNotificationBean;
import com.gm.prizemodel.notify.bean.AppNotificationListBean;
import com.gm.prizemodel.notify.bean.OtherNotificationListBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AppNotificationUtils implements OnAppNotificationListener {

    private AppNotificationListBean bean;
    private OtherNotificationListBean otherBean;
    private Context context;
    private Gson gson = new Gson();
    //通知名称 通知图标 包名
    private Object[][] notifications = {
            {R.string.note_weChat, R.mipmap.ic_wechat, "com.tencent.mm"},
            {R.string.note_qq, R.mipmap.ic_qq, "com.tencent.mobileqq"},
            {R.string.note_facebook, R.mipmap.b0e, "com.facebook.katana"}};
    private OnAppNotificationListener listener;
    private AppInfoTool appInfoTool;
    private String phoneName;

    public AppNotificationUtils(Context context, OnAppNotificationListener listener) {
        this.listener = listener;
        this.context = context;
        // Read before initNotifications, which removes this package from the saved other-app list.
        phoneName=getDefaultPhonePackage(context);
        initNotifications();
        appInfoTool = new AppInfoTool(context, bean, otherBean,this);
    }

    private void initNotifications() {
        // Called first: getDefaultSmsPackage inside it may rewrite the stored list before it is
        // read below.
        ArrayList<AppNotificationBean> defaultApps = initDefaultApp(context);
        bean = TrayManager.getInstance().getAppNotificationList();
        LogUtils.e("getAppNotificationList=" + gson.toJson(bean));
        otherBean = TrayManager.getInstance().getOtherNotificationList();
        otherBean.getList().remove(phoneName);
        LogUtils.e("getOtherNotificationList=" + gson.toJson(otherBean));

        // Copies each stored check state onto the default entry with the same package; stored
        // entries with no default match are dropped, and defaults with no match keep the state
        // they were built with.
        for (AppNotificationBean temp : defaultApps) {
            for (AppNotificationBean temp2 : bean.getList()) {
                if (TextUtils.equals(temp.getPageName(), temp2.getPageName())) {
                    temp.setCheck(temp2.isCheck());
                    break;
                }
            }
        }
        // Clears the stored list object before replacing it, so anyone holding that list sees it
        // empty.
        bean.getList().clear();
        bean.setList(defaultApps);
    }

    public AppNotificationListBean getBean() {
        return bean;
    }

    /**
     * Replaces both lists wholesale and persists them together; callers pass the full lists, not
     * changes.
     */
    public void save(ArrayList<AppNotificationBean> datas, ArrayList<String> otherList) {
        bean.setList(datas);
        otherBean.setList(otherList);
        TrayManager.getInstance().setAppNotificationList(bean, otherBean);
    }

    @Override
    public void onApp() {
        listener.onApp();
    }

    @Override
    public void other() {
        listener.other();
    }

    public AppInfoTool getAppInfoTool() {
        return appInfoTool;
    }

    private ArrayList<AppNotificationBean> initDefaultApp(Context context) {
        ArrayList<AppNotificationBean> defaultApps = new ArrayList<>();
        AppNotificationBean sms = new AppNotificationBean(R.string.note_sms, R.mipmap.dysms, getDefaultSmsPackage(context));
        LogUtils.d("note_sms=" + sms.getPageName());
        defaultApps.add(sms);
        defaultApps.add(new AppNotificationBean(R.string.note_weChat, R.mipmap.ic_wechat, "com.tencent.mm"));
        defaultApps.add(new AppNotificationBean(R.string.note_qq, R.mipmap.ic_qq, "com.tencent.mobileqq"));
        defaultApps.add(new AppNotificationBean(R.string.note_facebook, R.mipmap.b0e, "com.facebook.katana"));
        return defaultApps;
    }

    /**
     * Last default SMS package seen in this process; empty until the first lookup.
     */
    private static String defaultSms = "";

    /**
     * 获取默认短信App的包名
     */
    public static String getDefaultSmsPackage(Context context) {
        String defaultPackage = Telephony.Sms.getDefaultSmsPackage(context);
        //判断默认短信包名是否修改
        if(!TextUtils.isEmpty(defaultSms)&&!defaultSms.equals(defaultPackage)){
            AppNotificationListBean bean = TrayManager.getInstance().getAppNotificationList();
            OtherNotificationListBean otherBean = TrayManager.getInstance().getOtherNotificationList();
            for (AppNotificationBean temp : bean.getList()) {
                if (TextUtils.equals(temp.getPageName(), defaultSms)) {
                    temp.setPageName(defaultPackage);
                    break;
                }
            }
            TrayManager.getInstance().setAppNotificationList(bean, otherBean);
        }
        defaultSms = defaultPackage;
        return defaultPackage;
    }

    public static String getDefaultPhonePackage(Context context){
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            PackageManager pm = context.getPackageManager();
            // A null result or missing activity info throws and lands in the catch, giving an
            // empty string.
            ResolveInfo info = pm.resolveActivity(intent, 0);
            return info.activityInfo.packageName;
        }catch (Exception e){
        }
        return "";
    }
}
