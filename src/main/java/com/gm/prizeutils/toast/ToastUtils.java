package com.gm.prizeutils.toast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.gm.prizeutils.R;

/**
 * <pre>
 *     desc  : Toast 工具类
 * </pre>
 */
public class ToastUtils {

    private ToastUtils() { }

    /**
     * 修改 icon 颜色
     *
     * @param drawable Drawable
     * @param color    改变的颜色
     * @return Drawable
     */
    static Drawable tintIcon(Drawable drawable, int color) {
        //preserve the image's alpha
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Returns the same object with the filter set on it, so the caller's drawable changes too.
        // SRC_IN keeps each pixel's alpha and replaces its colour, so the shape stays and the
        // colour becomes solid.
        return drawable;
    }

    /**
     * 改变图片框背景
     *
     * @param context Context
     * @param color   背景色
     * @return Drawable
     */
    static Drawable tint9PatchDrawableFrame(@NonNull Context context, int color) {
        // The cast needs rdtoast_frame to resolve to a NinePatchDrawable; anything else throws
        // ClassCastException.
        final NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, R.drawable.rdtoast_frame);

        return tintIcon(toastDrawable, color);
    }

    /**
     * 设置背景
     *
     * @param view View
     * @param background Drawable
     */
    @SuppressWarnings("deprecation")
    static void setBackground(@NonNull View view, @NonNull Drawable background) {
        // setBackground exists from JELLY_BEAN on; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * 获取图片
     *
     * @param context Context
     * @param id      资源 id
     * @return Drawable
     */
    static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * 获取颜色
     *
     * @param context Context
     * @param id      资源 id
     * @return Color
     */
    static int getColor(@NonNull Context context, @ColorRes int id) {
        // Takes a resource id, not a colour int; an unknown id throws Resources.NotFoundException.
        return ContextCompat.getColor(context, id);
    }
}
