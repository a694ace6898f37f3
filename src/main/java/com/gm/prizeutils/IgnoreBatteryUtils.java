/*
 * Checks whether the system exempts this app from battery optimizations, and opens the system
 * prompt that asks the user to grant that exemption.
 */
package com.gm.prizeutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

public class IgnoreBatteryUtils {

    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        PowerManager manager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager reads as not exempt.
        return manager != null && manager.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    /**
     * Asks the system to let the app run unrestricted in the background.
     */
    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the prompt, such as no activity handling it, is only logged and
            // not passed to the caller.
            LogUtils.e("requestIgnoreBatteryOptimizations: " + e.getMessage());
        }
    }
}
