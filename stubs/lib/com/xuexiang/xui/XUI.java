/*
 * Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this app calls.
 * It keeps the application context for the toasts and gives them the default typeface.
 */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public final class XUI {
    private static Application sContext;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
