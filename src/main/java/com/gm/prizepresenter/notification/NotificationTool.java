/*
 * Probes the system's default notification style to choose readable text colors for a custom
 * notification. isDarkNotificationTheme builds an empty notification, inflates its standard
 * content layout and reads the title color. If there is no title view, it falls back to a
 * breadth-first scan, and it treats any color not near black as a dark theme. The getter methods
 * instead build a notification with marker texts, apply it, find the TextViews holding those
 * markers, and cache the title, content and background colors in static fields.
 */
package com.gm.prizepresenter.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.util.LinkedList;

public class NotificationTool {

    /**
     * 改变字体颜色
     */
    private static int contentColor = Color.WHITE;
    /**
     * White is used whenever the probe finds no matching text view.
     */
    private static int titleColor = Color.WHITE;

    /**
     * This flag is set before the probe runs, so a probe that throws or finds nothing is not
     * retried during the process.
     */
    private static boolean checkDeviceColors;
    private static int backgroundColor;

    /**
     * 判断默认的notificationtheme是不是暗色的
     */
    public static boolean isDarkNotificationTheme(Context context) {
        // For example, a title color of 0xFF000000 is at distance 0 from black, so it counts as
        // similar and the method returns false (a light theme). White is about 441 away, so the
        // method returns true.
        return !isSimilarColor(Color.BLACK, getNotificationColor(context.getApplicationContext()));
    }


    public static int getNotificationColor(Context context) {

        Notification notification = new NotificationCompat.Builder(context).build();

        int layoutId = getContentView(context, notification).getLayoutId();
        ViewGroup notificationLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);

        // Direct retrieval through stock id
        if (notificationLayout.findViewById(android.R.id.title) != null) {
            TextView title = ((TextView) notificationLayout.findViewById(android.R.id.title));
            return title.getCurrentTextColor();
        }
        // Fallback, but may be less reliable
        return findColor(notificationLayout);
    }

    private static RemoteViews getContentView(Context context, Notification notification) {
        // When no contentView is stored and the platform is N or later, a content view is rebuilt
        // from the notification with recoverBuilder.
        if (notification.contentView == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Notification.Builder.recoverBuilder(context, notification).createContentView();
        }
        return notification.contentView;
    }

    /**
     * @param viewGroup the view group to scan color for, recursively!
     * @return a color that might be the color of dark theme notification text
     */
    private static int findColor(ViewGroup viewGroup) {

        // This is a breadth-first walk. The returned color comes from the last TextView visited
        // whose color is not -1, which is opaque white 0xFFFFFFFF. If there is none, the result is
        // 0.
        LinkedList<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(viewGroup);
        int color = 0;

        while (viewGroups.size() > 0) {
            ViewGroup vg = viewGroups.getFirst();
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (vg.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) vg.getChildAt(i));
                } else if (vg.getChildAt(i) instanceof TextView) {
                    if (((TextView) vg.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) vg.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // remove(vg) drops the first occurrence, which is the head just read, so the queue
            // advances.
            viewGroups.remove(vg);
        }
        return color;
    }


    public static int getBackgroundColor(Context context) {
        checkDeviceColors(context);
        return backgroundColor;
    }


    public static int getTitleColor(Context context) {
        checkDeviceColors(context);
        return titleColor;
    }


    public static int getContentColor(Context context) {
        checkDeviceColors(context);
        return contentColor;
    }

    private NotificationTool() {
    }

    private static final String TITLE = "title";
    private static final String CONTENT = "content";


    private static void checkDeviceColors(Context context) {
        // A null context returns early without setting the flag, so a later call can still run the
        // probe.
        if (checkDeviceColors || context == null) {
            return;
        }

        checkDeviceColors = true;
        Notification notification = new NotificationCompat
                .Builder(context)
                .setContentTitle(TITLE)
                .setContentText(CONTENT)
                .build();
        // apply() inflates the RemoteViews into real views, so their text colors can be read.
        View contentView = getContentView(context, notification)
                .apply(context, new LinearLayout(context));

        if (contentView instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) contentView;
            TextView textView = findTextViewByText(view, TITLE);
            if (textView != null) {
                titleColor = textView.getCurrentTextColor();
                // The background is white when the title is near black; otherwise it is
                // transparent. For example, 0xDE000000 with alpha forced has RGB distance 0 from
                // black, so it gives white.
                backgroundColor = isSimilarColor(Color.BLACK, titleColor) ? Color.WHITE : Color.TRANSPARENT;
            }
            textView = findTextViewByText(view, CONTENT);
            if (textView != null) {
                contentColor = textView.getCurrentTextColor();
            }
        }
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the marker, comparing
     * content, or null if none matches.
     */
    private static TextView findTextViewByText(ViewGroup view, String text) {

        if (view == null) {
            return null;
        }

        for (int i = 0, count = view.getChildCount(); i < count; i++) {

            View child = view.getChildAt(i);

            if (child instanceof TextView) {
                if (TextUtils.equals(((TextView) child).getText(), text)) {
                    return ((TextView) child);
                }
            } else if (child instanceof ViewGroup) {
                TextView found = findTextViewByText(((ViewGroup) child), text);
                if (found != null) {
                    return found;
                }
            }
        }

        return null;
    }


    /**
     * The max delta value to compare each channel.
     * This tolerance does not depend on the alpha channel.
     */
    private static final float COLOR_THRESHOLD = 180.0f;

    /**
     * Compares two colors with a certain tolerance. Alpha is completely ignored!
     *
     * @param color0       A 32-bit color.
     * @param color1       Another 32-bit color.
     */
    private static boolean isSimilarColor(final int color0, final int color1) {
        // OR-ing with 0xFF000000 forces alpha to 255, so alpha cannot affect the channels. Gray
        // 0x666666 against black gives √3·102 ≈ 176.7, which counts as similar. Gray 0x808080
        // gives about 221.7, which does not.
        int argb0 = 0xFF000000 | color0;
        int argb1 = 0xFF000000 | color1;
        int r0 = Color.red(argb0);
        int r1 = Color.red(argb1);
        float r = (float) (r0 - r1);
        int g0 = Color.green(argb0);
        int g1 = Color.green(argb1);
        float g = (float) (g0 - g1);
        int b0 = Color.blue(argb0);
        int b1 = Color.blue(argb1);
        float b = (float) (b0 - b1);
        return Math.sqrt(r * r + g * g + b * b) < COLOR_THRESHOLD; // 0 ~ 255 for each channel
    }
}
