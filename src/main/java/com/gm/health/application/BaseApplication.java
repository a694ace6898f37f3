package com.gm.health.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.gm.health.R;
import com.gm.health.mvp.view.SplashActivity;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.LoginActivity;
import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.SystemActUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-up of every process (preferences, HTTP, database, files, toasts), the binding to the
 * watch service, the stack of live activities, and the user kept in the service's database.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks,
        DeviceBinderUtils.DeviceBinderUtilsListener {
    public Gson gson = new Gson();

    protected DeviceBinderUtils deviceBinderUtils;

    /**
     * Live activities, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Started and not yet stopped activities; the app is in front while it is above 0.
     */
    private int started = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        TrayManager.getInstance().init(this);
        HttpManager.getInstance().init(this);
        GreenDaoManager.getInstance().init(this);
        FileUtils.initialize(this);
        PToast.init(this);
        registerActivityLifecycleCallbacks(this);

        deviceBinderUtils = new DeviceBinderUtils(this);
        deviceBinderUtils.setListener(this);
        deviceBinderUtils.initNotification(this, SplashActivity.class.getName(), getString(R.string.app_name));
    }

    public DeviceBinderUtils getDeviceBinderUtils() {
        return deviceBinderUtils;
    }

    public boolean isMainProcess() {
        return getPackageName().equals(SystemActUtils.getCurrentProcessName(this));
    }

    public boolean isBindDeviceService() {
        return deviceBinderUtils.isBindService();
    }

    @Override
    public void onServiceConnected() {
        changeShow(started > 0);
    }

    /**
     * Tells the watch service whether the app is in front.
     */
    protected void changeShow(boolean b) {
        deviceBinderUtils.changeShow(b);
    }

    /**
     * The user of the service's database, or null when nobody is logged in or the service is not
     * bound yet.
     */
    public PrizeUserBean getUser_2() {
        return deviceBinderUtils.getUser();
    }

    public void insertDB(PrizeUserBean bean) {
        deviceBinderUtils.insert(bean);
    }

    /**
     * Wipes the user and the data in the service's database; its user broadcast then brings the
     * app back to the login screen (logOut).
     */
    public void logOutDB() {
        deviceBinderUtils.logOut();
    }

    /**
     * Closes every screen and opens the login screen.
     */
    public void logOut() {
        for (Activity activity : new ArrayList<>(activities))
            activity.finish();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The main screen while it is alive, else null.
     */
    public Activity getMainActivity() {
        for (Activity activity : activities)
            if (activity instanceof MainActivity)
                return activity;
        return null;
    }

    public int actSize() {
        return activities.size();
    }

    /**
     * Finishes every live screen but the given one.
     */
    public void finishOther(Activity keep) {
        for (Activity activity : new ArrayList<>(activities))
            if (activity != keep)
                activity.finish();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0)
            changeShow(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0)
            changeShow(false);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
