/*
 * Provides status-bar helpers. Transparent lets an activity's content draw under a transparent
 * status bar on Lollipop and later, and getStateBar returns the status-bar height in pixels. The
 * height comes from the first of three lookups that gives a non-zero value: the android
 * status_bar_height dimen found by name, then the same dimen read through reflection on the
 * internal R$dimen class, then an estimate of 20 dp. setStateBar repeats that lookup inside
 * view.post and sets the result as the height of a view whose layout params must be
 * LinearLayout.LayoutParams.
 */
package com.gm.prizeutils.statusbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;

/**
 * desc : 状态栏工具
 **/
public class StateBarTool {

    //透明状态栏
    public static void Transparent(AppCompatActivity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // FLAG_TRANSLUCENT_STATUS is cleared because the color passed to setStatusBarColor
            // does not apply while it is set; SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the layout
            // extend under the status bar.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    //透明状态栏
    public static void Transparent(FragmentActivity  activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    public static int getStateBar(Context context) {
        int height =  getStateBar3(context);
        if(height == 0){
            height  =getStateBar2(context);
            if(height ==0){
                height =(int)getStateBar1(context);
            }
        }
        return height;
    }

    public  static void  setStateBar(Context context,View view){
        // Posting defers the work to the view's message queue; the cast below throws
        // ClassCastException unless the view's params are LinearLayout.LayoutParams.
        view.post(()->{
            int height = getStateBar3(context);
            if (height == 0) {
                height = getStateBar2(context);
                if (height == 0) {
                    height = (int) getStateBar1(context);
                }
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);

        });
    }

    /**
     * 方法1：粗略估算
     *
     * @param context 上下文
     * @return 返回状态栏高度的像素值。
     * */
    private static double getStateBar1(Context context) {
        // Example: density 2.625 gives 20 * 2.625 = 52.5, rounded up to 53 px.
        return Math.ceil(20 * context.getResources().getDisplayMetrics().
                density);
    }

    /**
     * 方法2：通过反射，获取r类的实例，再获取class,再获取id;
     *
     * @param context 上下文
     * @return 返回状态栏高度的像素值。
     * */
    private static int getStateBar2(Context context) {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj  = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds a resource id; any failure in this block, such as the class being
            // unavailable, is printed and yields 0, so getStateBar falls back to the estimate.
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 方法3：系统主动获取
     *
     * @param context 上下文
     * @return 返回状态栏高度的像素值。
     */
    private static int getStateBar3(Context context) {
        int result = 0;
        @SuppressLint("InternalInsetResource") int resId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which leaves result at 0 and sends
        // the caller on to the next lookup.
        if (resId > 0) {
            result = context.getResources().
                    getDimensionPixelSize(resId);
        }
        return result;
    }

}
