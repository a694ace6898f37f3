/*
 * Static facade that builds styled toasts through PToastUtils and shows them at once, taking its
 * context from XUI. The static block configures the shared PToastUtils.Config once, when the class
 * loads: background alpha 200 of 255, XUI's default typeface, and no queuing, so each new toast
 * cancels the one before it. init must be called with the Application before any show method,
 * because every method uses XUI.getContext().
 */
package com.gm.prizeutils.toast;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.StringRes;

import com.gm.prizeutils.statusbar.NavigationBarUtils;
import com.xuexiang.xui.XUI;

public final class PToast {
    static {
        PToastUtils.Config.get()
                .setAlpha(200)
                .setToastTypeface(XUI.getDefaultTypeface())
                .allowQueue(false);
    }


    public static void init(Application context) {
        XUI.init(context);
    }


    public static void setNavigationBar(Activity activity) {
        // Stores the height NavigationBarUtils reports for this activity in a static field that
        // all later toasts share.
        PToastUtils.navigationBar = NavigationBarUtils.getNavigationBarHeightIfRoom(activity);
    }

    private PToast() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /*普通*/
    public static void toast(CharSequence msg) {
        PToastUtils.normal(XUI.getContext(), msg).show();
    }

    public static void toast(@StringRes int msgId) {
        // msgId is resolved with getString on XUI's context, so it must name a string resource.
        PToastUtils.normal(XUI.getContext(), msgId).show();
    }

    public static void toast(CharSequence msg, int time) {
        // time becomes the Toast.makeText duration, so PToastUtils.LENGTH_SHORT (0) or LENGTH_LONG
        // (1) are the expected values.
        PToastUtils.normal(XUI.getContext(), msg, time).show();
    }

    public static void toast(@StringRes int msgId, int time) {
        PToastUtils.normal(XUI.getContext(), msgId, time).show();
    }

    /*错误*/
    public static void error(CharSequence msg) {
        // Without a time, error toasts use LENGTH_LONG, while toast, success and warning default
        // to LENGTH_SHORT.
        PToastUtils.error(XUI.getContext(), msg).show();
    }

    public static void error(Exception e) {
        // Reads e.getMessage() directly, so e must not be null.
        PToastUtils.error(XUI.getContext(), e.getMessage()).show();
    }

    public static void error(@StringRes int msgId) {
        PToastUtils.error(XUI.getContext(), msgId).show();
    }

    public static void error(CharSequence msg, int time) {
        PToastUtils.error(XUI.getContext(), msg, time).show();
    }

    public static void error(@StringRes int msgId, int time) {
        PToastUtils.error(XUI.getContext(), msgId, time).show();
    }

    /*正确*/

    public static void success(CharSequence msg) {
        PToastUtils.success(XUI.getContext(), msg).show();
    }

    public static void success(@StringRes int msgId) {
        PToastUtils.success(XUI.getContext(), msgId).show();
    }

    public static void success(CharSequence msg, int time) {
        PToastUtils.success(XUI.getContext(), msg, time).show();
    }

    public static void success(@StringRes int msgId, int time) {
        PToastUtils.success(XUI.getContext(), msgId, time).show();
    }

    /*提示*/

    public static void info(CharSequence msg) {
        // Like error, info defaults to LENGTH_LONG when no time is given.
        PToastUtils.info(XUI.getContext(), msg).show();
    }

    public static void info(@StringRes int msgId) {
        PToastUtils.info(XUI.getContext(), msgId).show();
    }

    public static void info(CharSequence msg, int time) {
        PToastUtils.info(XUI.getContext(), msg, time).show();
    }

    public static void info(@StringRes int msgId, int time) {
        PToastUtils.info(XUI.getContext(), msgId, time).show();
    }

    /*警告*/

    public static void warning(CharSequence msg) {
        PToastUtils.warning(XUI.getContext(), msg).show();
    }

    public static void warning(@StringRes int msgId) {
        PToastUtils.warning(XUI.getContext(), msgId).show();
    }

    public static void warning(CharSequence msg, int time) {
        PToastUtils.warning(XUI.getContext(), msg, time).show();
    }

    public static void warning(@StringRes int msgId, int time) {
        PToastUtils.warning(XUI.getContext(), msgId, time).show();
    }

}
