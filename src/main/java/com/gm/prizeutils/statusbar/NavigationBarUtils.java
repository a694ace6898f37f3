package com.gm.prizeutils.statusbar;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * Toasts are lifted above the navigation bar by its height.
 */
public class NavigationBarUtils {

    /**
     * The navigation bar's height when it takes room at the bottom of the screen, else 0.
     */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return Math.max(real.y - usable.y, 0);
    }
}
