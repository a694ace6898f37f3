/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which no registry serves: only the members
 * this app calls. init() makes the status bar transparent with the content drawn behind it, picks
 * dark or light status bar icons, and pushes the given title view down by the status bar height
 * (once per view).
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private static final int TAG_MARGIN_DONE = 0x7f_ba_00_01;
    private final Activity activity;
    private View titleBar;
    private boolean darkFont;
    private float darkFontAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    /** This view gets the status bar height added to its top margin. */
    public ImmersionBar titleBarMarginTop(View view) {
        titleBar = view;
        return this;
    }

    /**
     * Dark status bar icons. Where the system cannot darken the icons (before Android 6), the bar
     * is darkened instead by the given alpha (0..1) so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        darkFontAlpha = statusAlpha;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int barColor = Color.TRANSPARENT;
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                barColor = Color.argb(Math.round(255 * darkFontAlpha), 0, 0, 0);
            }
        }
        window.setStatusBarColor(barColor);
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleBar != null && titleBar.getTag(TAG_MARGIN_DONE) == null
                && titleBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
            lp.topMargin += statusBarHeight();
            titleBar.setLayoutParams(lp);
            titleBar.setTag(TAG_MARGIN_DONE, Boolean.TRUE);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
