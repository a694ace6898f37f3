/*
 * Reads the battery level and the process name, checks notification policy access, and starts
 * system or external screens through intents. The browser and store helpers catch a missing
 * handler, and the store one falls back to the browser. The settings helpers pass any failure on
 * to the caller.
 */
package com.gm.prizeutils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

/**
 * System screens and facts the app hands the user to: browser, store, settings, battery, process.
 */
public class SystemActUtils {

    /**
     * The phone's battery level in percent.
     */
    public static int getBattery(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * The name of the process this code runs in, or null when it cannot be told.
     */
    public static String getCurrentProcessName(Context context) {
        // API 28 and up gives the name directly; older systems scan the running processes for this
        // pid.
        if (Build.VERSION.SDK_INT >= 28)
            return Application.getProcessName();
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null)
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses())
                if (info.pid == pid)
                    return info.processName;
        // Reached when the process list is unavailable or holds no entry for this pid.
        return null;
    }

    public static void gotoBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because context may not be an activity, and starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the link, nothing happens beyond this log.
            LogUtils.e("no browser: " + e.getMessage());
        }
    }

    public static void openBrowser(Context context, String url) {
        gotoBrowser(context, url);
    }

    /**
     * The app's page in the store, or in the browser where no store app is installed.
     */
    public static void gotoGooglePlay(Context context) {
        // The market scheme opens an installed store app on this package's page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Opens the same page over https when nothing handles the market scheme.
            gotoBrowser(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    public static boolean isNotificationPolicyAccessGranted(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager.isNotificationPolicyAccessGranted();
    }

    public static void openNotificationPolicyAccessGranted(Activity activity) {
        // Unlike the browser helpers, this method and startAppSettings catch nothing, so a missing
        // settings screen throws to the caller.
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
    }

    public static void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
