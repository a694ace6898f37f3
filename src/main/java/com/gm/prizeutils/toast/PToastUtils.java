package com.gm.prizeutils.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.R;

/**
 * <pre>
 *     desc  : 实现普通，成功，错误，信息，警告五种功能，无 icon 显示，白色 icon 显示，自定义 icon 显示，自定义 icon 色显示
 * </pre>
 */
public class PToastUtils {
    /**
     * navigationBar 高度
     */
    public static int navigationBar = 0;
    /**
     * 前一个显示内容
     */
    private static Toast lastToast;

    /**
     * Toast停留的时长
     */
    public static final int LENGTH_SHORT = 0;
    /**
     * Both values equal Toast.LENGTH_SHORT and Toast.LENGTH_LONG. duration is passed to
     * Toast.makeText unchanged, so either set of constants works.
     */
    public static final int LENGTH_LONG = 1;

    private PToastUtils() {/* cannot be instantiated */ throw new UnsupportedOperationException("u can't instantiate me..."); }

    /*--- normal ---*/

    /**
     * 普通显示
     *
     * @param context 上下文
     * @param res     显示的资源 ID
     * @return Toast
     */
    public static Toast normal(Context context, int res) {
        // Overloads taking an int message resolve it with context.getString first, so an unknown
        // id throws Resources.NotFoundException before any view is built.
        return normal(context, context.getString(res), LENGTH_SHORT, null, false);
    }

    /**
     * 普通显示
     *
     * @param context 上下文
     * @param msg     显示内容
     * @return Toast
     */
    public static Toast normal(Context context, CharSequence msg) {
        // withIcon is false, so icon may be null here.
        return normal(context, msg, LENGTH_SHORT, null, false);
    }

    /**
     * 普通图标显示
     *
     * @param context 上下文
     * @param res     显示的资源 ID
     * @param icon    显示图标
     * @return Toast
     */
    public static Toast normal(Context context, int res, Drawable icon) {
        // withIcon is true, so a null icon makes custom throw IllegalArgumentException.
        return normal(context, context.getString(res), LENGTH_SHORT, icon, true);
    }

    /**
     * 普通图标显示
     *
     * @param context 上下文
     * @param msg     显示内容
     * @param icon    显示图标
     * @return Toast
     */
    public static Toast normal(Context context, CharSequence msg, Drawable icon) {
        return normal(context, msg, LENGTH_SHORT, icon, true);
    }

    /**
     * 普通显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast normal(Context context, int res, int duration) {
        return normal(context, context.getString(res), duration, null, false);
    }

    /**
     * 普通显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast normal(Context context, CharSequence msg, int duration) {
        return normal(context, msg, duration, null, false);
    }

    /**
     * 普通图标显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @param icon     显示图标
     * @return Toast
     */
    public static Toast normal(Context context, int res, int duration, Drawable icon) {
        return normal(context, context.getString(res), duration, icon, true);
    }

    /**
     * 普通图标显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @param icon     显示图标
     * @return Toast
     */
    public static Toast normal(Context context, CharSequence msg, int duration, Drawable icon) {
        return normal(context, msg, duration, icon, true);
    }

    /**
     * 普通图标显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @param icon     显示图标
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast normal(Context context, int res, int duration, Drawable icon, boolean withIcon) {
        // Normal toasts still tint the frame (shouldChange true), using the normal tint colour
        // rather than the plain frame.
        return custom(context, context.getString(res), icon
                , ToastUtils.getColor(context, R.color.toast_normal_tint_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /**
     * 普通图标显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @param icon     显示图标
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast normal(Context context, CharSequence msg, int duration, Drawable icon, boolean withIcon) {
        return custom(context, msg, icon
                , ToastUtils.getColor(context, R.color.toast_normal_tint_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /*--- warning ---*/

    /**
     * 警告显示
     *
     * @param context 上下文
     * @param res     显示的资源 ID
     * @return Toast
     */
    public static Toast warning(Context context, int res) {
        // Warnings default to LENGTH_SHORT and carry the outline icon.
        return warning(context, context.getString(res), LENGTH_SHORT, true);
    }

    /**
     * 警告显示
     *
     * @param context 上下文
     * @param msg     显示内容
     * @return Toast
     */
    public static Toast warning(Context context, CharSequence msg) {
        return warning(context, msg, LENGTH_SHORT, true);
    }

    /**
     * 警告显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast warning(Context context, int res, int duration) {
        return warning(context, context.getString(res), duration, true);
    }

    /**
     * 警告显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast warning(Context context, CharSequence msg, int duration) {
        return warning(context, msg, duration, true);
    }

    /**
     * 警告显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast warning(Context context, int res, int duration, boolean withIcon) {
        // withIcon false only hides the bundled icon; it is still loaded.
        return custom(context, context.getString(res)
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_error_outline_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_warning_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /**
     * 警告显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast warning(Context context, CharSequence msg, int duration, boolean withIcon) {
        return custom(context, msg
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_error_outline_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_warning_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /*--- info ---*/

    /**
     * 信息显示
     *
     * @param context 上下文
     * @param res     显示的资源 ID
     * @return Toast
     */
    public static Toast info(Context context, int res) {
        // Info defaults to LENGTH_LONG, unlike normal, success and warning.
        return info(context, context.getString(res), LENGTH_LONG, true);
    }

    /**
     * 信息显示
     *
     * @param context 上下文
     * @param msg     显示内容
     * @return Toast
     */
    public static Toast info(Context context, CharSequence msg) {
        return info(context, msg, LENGTH_LONG, true);
    }

    /**
     * 信息显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast info(Context context, int res, int duration) {
        return info(context, context.getString(res), duration, true);
    }

    /**
     * 信息显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast info(Context context, CharSequence msg, int duration) {
        return info(context, msg, duration, true);
    }

    /**
     * 信息显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast info(Context context, int res, int duration, boolean withIcon) {
        return custom(context, context.getString(res)
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_info_outline_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_info_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /**
     * 信息显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast info(Context context, CharSequence msg, int duration, boolean withIcon) {
        return custom(context, msg
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_info_outline_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_info_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /*--- success ---*/

    /**
     * 成功显示
     *
     * @param context 上下文
     * @param res     显示的资源 ID
     * @return Toast
     */
    public static Toast success(Context context, int res) {
        // Success defaults to LENGTH_SHORT.
        return success(context, context.getString(res), LENGTH_SHORT, true);
    }

    /**
     * 成功显示
     *
     * @param context 上下文
     * @param msg     显示内容
     * @return Toast
     */
    public static Toast success(Context context, CharSequence msg) {
        return success(context, msg, LENGTH_SHORT, true);
    }

    /**
     * 成功显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast success(Context context, int res, int duration) {
        return success(context, context.getString(res), duration, true);
    }

    /**
     * 成功显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast success(Context context, CharSequence msg, int duration) {
        return success(context, msg, duration, true);
    }

    /**
     * 成功显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast success(Context context, int res, int duration, boolean withIcon) {
        return custom(context, context.getString(res)
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_check_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_success_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /**
     * 成功显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast success(Context context, CharSequence msg, int duration, boolean withIcon) {
        return custom(context, msg
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_check_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_success_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /*--- error ---*/

    /**
     * 错误显示
     *
     * @param context 上下文
     * @param res     显示的资源 ID
     * @return Toast
     */
    public static Toast error(Context context, int res) {
        // Errors default to LENGTH_LONG.
        return error(context, context.getString(res), LENGTH_LONG, true);
    }

    /**
     * 错误显示
     *
     * @param context 上下文
     * @param msg     显示内容
     * @return Toast
     */
    public static Toast error(Context context, CharSequence msg) {
        return error(context, msg, LENGTH_LONG, true);
    }

    /**
     * 错误显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast error(Context context, int res, int duration) {
        return error(context, context.getString(res), duration, true);
    }

    /**
     * 错误显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast error(Context context, CharSequence msg, int duration) {
        return error(context, msg, duration, true);
    }

    /**
     * 错误显示
     *
     * @param context  上下文
     * @param res      显示的资源 ID
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast error(Context context, int res, int duration, boolean withIcon) {
        return custom(context, context.getString(res)
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_clear_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_error_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /**
     * 错误显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param duration 显示时长
     * @param withIcon 是否显示图标
     * @return Toast
     */
    public static Toast error(Context context, CharSequence msg, int duration, boolean withIcon) {
        return custom(context, msg
                , ToastUtils.getDrawable(context, R.drawable.xtoast_ic_clear_white_24dp)
                , ToastUtils.getColor(context, R.color.toast_error_color)
                , ToastUtils.getColor(context, R.color.toast_default_text_color)
                , duration
                , withIcon
                , true);
    }

    /*--- custom ---*/

    /**
     * 自定义显示
     *
     * @param context  上下文
     * @param res      显示内容
     * @param icon     图标
     * @param duration 显示时长
     * @param withIcon 是否带图标
     * @return Toast
     */
    public static Toast custom(Context context, int res, Drawable icon, int duration, boolean withIcon) {
        // -1 is passed as tintColor with shouldChange false, so the plain frame is used and the -1
        // is never read.
        return custom(context, context.getString(res), icon, -1, ToastUtils.getColor(context, R.color.toast_default_text_color), duration, withIcon, false);
    }

    /**
     * 自定义显示
     *
     * @param context  上下文
     * @param msg      显示内容
     * @param icon     图标
     * @param duration 显示时长
     * @param withIcon 是否带图标
     * @return Toast
     */
    public static Toast custom(Context context, CharSequence msg, Drawable icon, int duration, boolean withIcon) {
        return custom(context, msg, icon, -1, ToastUtils.getColor(context, R.color.toast_default_text_color), duration, withIcon, false);
    }

    /**
     * 自定义显示
     *
     * @param context      上下文
     * @param msg          显示内容
     * @param iconRes      图标 id
     * @param tintColor    底色
     * @param duration     显示时长
     * @param withIcon     是否带图标
     * @param shouldTint   是否改变底色
     * @return Toast
     */
    public static Toast custom(Context context, int msg, int iconRes, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        // Here tintColor is a colour resource id and goes through getColor. The
        // CharSequence/Drawable overload that also takes textColor expects colour ints that are
        // already resolved.
        return custom(context, context.getString(msg), ToastUtils.getDrawable(context, iconRes), ToastUtils.getColor(context, tintColor), ToastUtils.getColor(context, R.color.toast_default_text_color), duration, withIcon, shouldTint);
    }

    /**
     * 自定义显示
     *
     * @param context      上下文
     * @param msg          显示内容
     * @param iconRes      图标 id
     * @param tintColor    底色 id
     * @param duration     显示时长
     * @param withIcon     是否带图标
     * @param shouldTint   是否改变底色
     * @return Toast
     */
    public static Toast custom(Context context, CharSequence msg, int iconRes, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        return custom(context, msg, ToastUtils.getDrawable(context, iconRes), ToastUtils.getColor(context, tintColor), ToastUtils.getColor(context, R.color.toast_default_text_color), duration, withIcon, shouldTint);
    }

    /**
     * 自定义显示
     *
     * @param context   上下文
     * @param msg       显示内容
     * @param icon      图标
     * @param tintColor 颜色
     * @param duration  显示时长
     * @param withIcon  是是否显示图标
     * @param shouldTint   是否改变底色
     * @return Toast
     */
    public static Toast custom(Context context, int msg, Drawable icon, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        // tintColor is again a resource id; the text uses the default text colour.
        return custom(context, context.getString(msg), icon, ToastUtils.getColor(context, tintColor), ToastUtils.getColor(context, R.color.toast_default_text_color), duration, withIcon, shouldTint);
    }

    /**
     * 自定义显示
     *
     * @param context      上下文
     * @param msg          显示内容
     * @param icon         图标
     * @param tintColor    底色
     * @param duration     显示时长
     * @param withIcon     是否显示图标
     * @param shouldChange 是否修改底色
     * @return Toast
     */
    public static Toast custom(Context context, int msg, Drawable icon, int tintColor, int textColor, int duration, boolean withIcon, boolean shouldChange) {
        // Both tintColor and textColor are resource ids here and are looked up through getColor,
        // so resolved colour ints must not be passed.
        return custom(context, context.getString(msg), icon, ToastUtils.getColor(context, tintColor), ToastUtils.getColor(context, textColor), duration, withIcon, shouldChange);
    }

    /**
     * 自定义显示
     *
     * @param context      上下文
     * @param msg          显示内容
     * @param icon         图标
     * @param tintColor    底色
     * @param duration     显示时长
     * @param withIcon     是否显示图标
     * @param shouldChange 是否修改底色
     * @return Toast
     */
    public static Toast custom(Context context, CharSequence msg, Drawable icon, int tintColor, int textColor, int duration, boolean withIcon, boolean shouldChange) {
        // Every overload ends here, with resolved colour ints for tintColor and textColor.
        // Toast.makeText with empty text only fixes the duration; its view is replaced by setView
        // below.
        final Toast currentToast = Toast.makeText(context, "", duration);
        // A toast view has no parent, so it is inflated with a null root and the layout root's own
        // layout params are dropped.
        @SuppressLint("InflateParams")
        View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.xui_layout_rdtoast, null);
        ImageView toastIcon = toastLayout.findViewById(R.id.toast_icon);
        TextView tv = toastLayout.findViewById(R.id.toast_text);
        Drawable drawableFrame;
        // true: the nine-patch frame is recoloured with tintColor. false: the plain frame is used
        // and tintColor is ignored.
        if (shouldChange) {
            //设置底色
            drawableFrame = ToastUtils.tint9PatchDrawableFrame(context, tintColor);
        } else {
            drawableFrame = ToastUtils.getDrawable(context, R.drawable.xtoast_frame);
        }
        // Must come before the alpha step below, which reads this background back through
        // getBackground().
        ToastUtils.setBackground(toastLayout, drawableFrame);
        if (withIcon) {
            // Checked before the icon is used, so a null icon with withIcon throws and no toast is
            // returned.
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            //设置图标底色
            ToastUtils.setBackground(toastIcon, (Config.get().tintIcon) ? ToastUtils.tintIcon(icon, textColor) : icon);
        } else {
            // GONE, not INVISIBLE, so the text takes over the icon's space.
            toastIcon.setVisibility(View.GONE);
        }
        tv.setText(msg);
        tv.setTextColor(textColor);
        // The default typeface is sans-serif-condensed; PToast switches it to XUI's.
        tv.setTypeface(Config.get().typeface, Typeface.NORMAL);
        // -1 keeps the size from the layout. Any other value is in sp, so 14 gives 14sp on every
        // device.
        if (Config.get().textSize != -1) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Config.get().textSize);
        }
        // -1 keeps the frame's own alpha. PToast sets 200, which is about 78% opaque (200 / 255).
        if (Config.get().alpha != -1) {
            toastLayout.getBackground().setAlpha(Config.get().alpha);
        }
        currentToast.setView(toastLayout);

        // Cancellation happens when a toast is built, not when it is shown, so building a toast
        // that is never shown still cancels the one on screen. When queueing is allowed, lastToast
        // is left untouched.
        if (!Config.get().allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = currentToast;
        }
        //第三个参数可以调整高度
        LogUtils.e("navigationBar=" + navigationBar);
        // Without a configured gravity: bottom centre, lifted 100dp (300px at density 3.0) plus
        // the configured offsets.
        if (Config.get().gravity != -1) {
            currentToast.setGravity(Config.get().gravity, Config.get().xOffset, Config.get().yOffset);
        } else {
            currentToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Config.get().xOffset,
                    dp2px(100) + Config.get().yOffset);
        }
        return currentToast;
    }

    static int dp2px(final int dp) {
        // Uses the system display metrics, not the context's, and truncates the result: at density
        // 2.625, 100dp is 262.5 and becomes 262px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * <pre>
     *     desc  : 可配置的内容
     * </pre>
     */
    public static class Config {
        private static final Typeface LOADED_TOAST_TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

        /**
         * volatile makes the double-checked locking in get() hand a fully built Config to every
         * thread.
         */
        private static volatile Config sInstance = null;

        private Config() {/* cannot be instantiated */}

        private Typeface typeface = LOADED_TOAST_TYPEFACE;
        /**
         * -1 means unset, and custom then keeps the layout's text size.
         */
        private int textSize = -1;
        private boolean tintIcon = true;
        private boolean allowQueue = true;
        /**
         * -1 means unset, and custom then leaves the background alpha alone.
         */
        private int alpha = -1;
        private int gravity = -1;
        private int xOffset = 0;
        private int yOffset = 0;

        /**
         * The lock is taken only while sInstance is still null; later calls read the field without
         * locking.
         */
        public static Config get() {
            if (sInstance == null) {
                synchronized (Config.class) {
                    if (sInstance == null) {
                        sInstance = new Config();
                    }
                }
            }

            return sInstance;
        }

        /**
         * Reset config
         */
        public void reset() {
            // Restores the class defaults, including allowQueue true, so this also undoes what
            // PToast set when it loaded.
            typeface = LOADED_TOAST_TYPEFACE;
            textSize = -1;
            tintIcon = true;
            allowQueue = true;
            alpha = -1;
            gravity = -1;
            xOffset = 0;
            yOffset = 0;
        }

        /**
         * Set typeface for Toast
         *
         * @param typeface Typeface to set
         * @return Config
         */
        public Config setToastTypeface(@NonNull Typeface typeface) {
            // A null typeface is ignored and the current one is kept, despite @NonNull.
            if (typeface != null) {
                this.typeface = typeface;
            }

            return this;
        }

        /**
         * Set textSize for Toast
         *
         * @param textSize Text size to set
         * @return Config
         */
        public Config setTextSize(int textSize) {
            // The value is in sp; -1 goes back to the layout's size.
            this.textSize = textSize;

            return this;
        }

        /**
         * Whether icon should be tinted
         *
         * @param shouldTintIcon Set whether icon should be tinted
         * @return Config
         */
        public Config tintIcon(boolean shouldTintIcon) {
            this.tintIcon = shouldTintIcon;

            return this;
        }

        /**
         * Set alpha for toast
         *
         * @param alpha Alpha to set
         * @return Config
         */
        public Config setAlpha(@IntRange(from = 0, to = 255) int alpha) {
            // The range is checked only by lint, and -1 still means "leave the alpha alone".
            this.alpha = alpha;

            return this;
        }

        /**
         * Sets whether another toast should be allowed while one toast is showing. (allow by default)
         * <p>
         * <p>If allowed, they will be chained. Otherwise the last one ignores all others.
         *
         * @param allow allowQueue to set
         * @return Config
         */
        public Config allowQueue(boolean allow) {
            // false: every newly built toast cancels the one built before it, so only the latest
            // stays.
            this.allowQueue = allow;

            return this;
        }

        /**
         * Set the gravity for toast.
         *
         * @param gravity the gravity to match {@link android.view.Gravity}
         * @return Config
         */
        public Config setGravity(int gravity) {
            this.gravity = gravity;

            return this;
        }

        /**
         * Set the gravity, yOffset and xOffset for toast.
         *
         * @param gravity the gravity to match {@link android.view.Gravity}
         * @param xOffset pixels to offset the x-position of the gravity to
         *                (defined by the horizontal {@link android.view.Gravity}
         * @param yOffset pixels to offset the y-position of the gravity to
         *                (defined by the vertical {@link android.view.Gravity}
         * @return Config
         */
        public Config setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;

            return this;
        }

        /**
         * Resets the gravity related settings to (-1, 0, 0)
         *
         * @return Config
         */
        public Config resetGravity() {
            this.gravity = -1;
            this.xOffset = 0;
            this.yOffset = 0;

            return this;
        }

        /**
         * Set the horizontal offset for toast
         *
         * @param xOffset pixels to offset the x-position of the gravity to
         *                (defined by the horizontal {@link android.view.Gravity}
         * @return the Config instance
         */
        public Config setXOffset(int xOffset) {
            this.xOffset = xOffset;

            return this;
        }

        /**
         * Set the vertical offset for toast
         *
         * @param yOffset pixels to offset the y-position of the gravity to
         *                (defined by the vertical {@link android.view.Gravity}
         * @return the Config instance
         */
        public Config setYOffset(int yOffset) {
            this.yOffset = yOffset;

            return this;
        }
    }
}
