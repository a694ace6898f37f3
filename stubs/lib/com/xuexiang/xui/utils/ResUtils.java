/*
 * Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this app calls.
 * Resource lookups through the context XUI.init was given.
 */
package com.xuexiang.xui.utils;

import androidx.annotation.StringRes;

import com.xuexiang.xui.XUI;

public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(@StringRes int resId) {
        return XUI.getContext().getString(resId);
    }
}
