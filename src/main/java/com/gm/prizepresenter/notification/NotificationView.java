/*
 * Builds and holds the custom RemoteViews used for the foreground notification below Android O:
 * two text lines, an icon and a tap intent. The RemoteViews are created on the first getView call.
 * Texts set before that are stored and applied when the view is built.
 */
package com.gm.prizepresenter.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.gm.prizepresenter.R;

/**
 * Android 8.0以下的自定义通知
 */
public class NotificationView {
    private Context context;
    private RemoteViews mRemoteViews;


    private String text1 = "", className = "";


    public NotificationView(Context context, String className) {
        this.context = context;
        this.className = className;
    }

    /**
     * The argument context supplies the layout, colors and icon, while the tap intent uses the
     * constructor's context. The text is white on a dark theme and black otherwise. Any exception
     * during the color or icon lookup is dropped.
     */
    public RemoteViews getView(Context context) {
        if (null == mRemoteViews) {
            mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notificationlayout);
            mRemoteViews.setOnClickPendingIntent(R.id.lin, getContentIntent());
            try {
                boolean isDark = NotificationTool.isDarkNotificationTheme(context);
                mRemoteViews.setTextColor(R.id.tv1, isDark ? Color.WHITE : Color.BLACK);
                mRemoteViews.setTextColor(R.id.tv2, isDark ? Color.WHITE : Color.BLACK);

                Resources r = context.getResources();
                int resId = r.getIdentifier("ic_launcher"
                        , "drawable", context.getPackageName());
                mRemoteViews.setImageViewResource(R.id.image, resId);
            } catch (Exception ignored) {
            }
            // Applies texts stored before the RemoteViews existed.
            if (!TextUtils.isEmpty(text1)) {
                setText1(text1);
            }
            if (!TextUtils.isEmpty(text2)) {
                setText2(text2);
            }
        }
        return mRemoteViews;
    }


    public void setText1(String text) {
        if (null != mRemoteViews) {
            mRemoteViews.setTextViewText(R.id.tv1, text);
        }
        text1 = text;
    }

    private String text2 = "";

    public void setText2(String text) {
        if (null != mRemoteViews) {
            mRemoteViews.setTextViewText(R.id.tv2, text);
        }
        text2 = text;
    }

    /**
     * Returns null if className is empty or cannot be loaded, leaving the row without a tap
     * action.
     */
    private PendingIntent getContentIntent() {
        PendingIntent pendingIntent = null;
        try {
            Intent pushIntent = new Intent(context, Class.forName(className));
            pushIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(context, 0, pushIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception ignored) {
        }
        return pendingIntent;
    }


}
