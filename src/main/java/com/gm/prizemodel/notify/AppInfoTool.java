/*
 * Scans the launcher apps installed on the phone in the background to find the other apps a user
 * may pick for notifications, and trims the saved pick list to apps still installed. The
 * constructor starts the task at once, so the instance must be built on the main thread and its
 * results read only after the listener's other() fires. It shares the other-app list bean with its
 * caller and replaces that bean's list from the worker thread.
 */
package com.gm.prizemodel.notify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.gm.prizemodel.notify.bean.AppNotificationBean;
import com.gm.prizemodel.notify.bean.AppNotificationListBean;
import com.gm.prizemodel.notify.bean.OtherNotificationListBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppInfoTool extends AsyncTask<Object, Integer, HashMap<String, ResolveInfo>> {
    private Context context;
    private AppNotificationListBean appNotificationListBean;
    private OtherNotificationListBean otherNotificationListBean;
    private OnAppNotificationListener listener;
    private PackageManager pm;
    private String packageName;
    /**
     * Empty until onPostExecute swaps in the scan result; maps each package name to one launcher
     * entry.
     */
    private HashMap<String, ResolveInfo> appHas = new HashMap<>();
    private ArrayList<String> delList = new ArrayList<>();
    private String phoneName;

    public AppInfoTool(Context context, AppNotificationListBean appNotificationListBean,
                       OtherNotificationListBean otherNotificationListBean, OnAppNotificationListener onAppNotificationListener) {
        this.context = context;
        this.listener=onAppNotificationListener;
        this.appNotificationListBean = appNotificationListBean;
        this.otherNotificationListBean=otherNotificationListBean;
        packageName = context.getPackageName();
        pm = context.getPackageManager();
        phoneName=AppNotificationUtils.getDefaultPhonePackage(context);
        initDelList();
        // Runs last so every field doInBackground uses is set first; an AsyncTask runs only once,
        // so each scan needs a new instance.
        execute();
    }


    public ArrayList<String> getPackageNameList() {
        return otherNotificationListBean.getList();
    }

    @Override
    protected HashMap<String, ResolveInfo> doInBackground(Object[] objects) {
        // Package names of the fixed app list, excluded below so they are not offered twice.
        ArrayList<String> temps = new ArrayList<>();
        for (AppNotificationBean temp : appNotificationListBean.getList()) {
            temps.add(temp.getPageName());
        }
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list1 = pm.queryIntentActivities(intent, 0);
        HashMap<String, ResolveInfo> maps = new HashMap<>();
        //已选中且仍安装的其他应用
        ArrayList<String> selectedList=new ArrayList<>();
        // Example: a package with two launcher activities is put twice, and the map keeps the
        // later entry.
        for (ResolveInfo info : list1) {
            try {
                String appName = info.loadLabel(pm).toString();
                String pk = info.activityInfo.packageName;
                if (packageName.equals(pk)) {
                    continue;
                }
                // phoneName is empty when no dialer resolved, which matches no package.
                if(phoneName.equals(pk)) {
                    continue;
                }
                if (temps.contains(pk)) {
                    continue;
                }
                if (!delList.contains(pk)) {
                    if (!StringUtils.isEmpty(appName)) {
                        maps.put(pk, info);
                        LogUtils.e("pk=" + pk);
                        // Keeps only saved picks that passed every filter above, once each.
                        if(otherNotificationListBean.getList().contains(pk)&&!selectedList.contains(pk)){
                            selectedList.add(pk);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Saved picks no longer installed or now filtered out drop from the shared list here.
        otherNotificationListBean.setList(selectedList);
        return maps;
    }

    @Override
    protected void onPostExecute(HashMap<String, ResolveInfo> s) {
        appHas = s;
        super.onPostExecute(s);
        listener.other();
    }

    public HashMap<String, ResolveInfo> getAppHas() {
        return appHas;
    }

    public PackageManager getPm() {
        return pm;
    }

    public Context getContext() {
        return context;
    }

    private void initDelList() {
        delList.add("com.android.dialer");//拨号默认包名
        delList.add("com.android.mms");//短信
        delList.add("com.android.contacts");//联系人
        delList.add("com.google.android.apps.messaging");//短信
        delList.add("com.samsung.android.contacts");//三星
        delList.add("com.samsung.android.messaging");//三星短信
        delList.add("com.sonyericsson.conversations");//sony系统短信
        delList.add("com.sonyericsson.android.socialphonebook");//索尼通讯录
    }
}
