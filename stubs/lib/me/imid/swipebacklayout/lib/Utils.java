/*
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves: only the
 * members this app calls. Lets the screen below show while an activity slides away.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
