/*
 * Reads and sets the screen brightness of one activity's window on a 0 to 255 scale.
 */
package com.gm.prizeutils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * This window's brightness from 0 to 255; the system's while the window sets none.
     */
    public static int getScreenBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        // A negative value means the window does not override brightness. In that case the system
        // setting is read, with 125 as the default.
        if (value >= 0)
            return Math.round(value * 255);
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static void setAppScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Changes only this window, not the system setting; 128 becomes about 0.5.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
