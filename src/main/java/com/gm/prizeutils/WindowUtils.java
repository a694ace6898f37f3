package com.gm.prizeutils;

import android.app.Dialog;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class WindowUtils {

    /**
     * The size in pixels of the display a dialog shows on.
     */
    public static Point getDefaultDisplay(Dialog dialog) {
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
