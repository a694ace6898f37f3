package com.gm.prizeutils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class WindowUtils {

    /**
     * The display's size in pixels.
     */
    public static Point getDefaultDisplay(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
