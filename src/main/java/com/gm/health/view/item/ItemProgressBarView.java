/*
 * Vertical group of a title, a percentage text and a progress bar inflated from
 * item_progressbar_view; callers set the title and an integer percentage.
 */
package com.gm.health.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gm.health.R;

/**
 * @Description: 自定义ProgressBar
 */
public class ItemProgressBarView extends LinearLayout {
    private TextView titlePro_Tv;
    private TextView progress_Tv;
    private ProgressBar pb_progressbar;

    public ItemProgressBarView(Context context) {
        // Delegates to the two-argument constructor so the layout is inflated here too.
        this(context, null);
    }

    /**
     * Vertical orientation is set only on this path, after the three-argument constructor has
     * inflated the layout; calling that constructor directly keeps the default orientation.
     */
    public ItemProgressBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ItemProgressBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View view = inflate(context, R.layout.item_progressbar_view, this);
        findViewById(view);
    }

    /**
     * Looks up the three children in the inflated layout; a missing id leaves its field null.
     */
    private void findViewById(View view) {
        titlePro_Tv = (TextView) view.findViewById(R.id.titlePro_Tv);
        progress_Tv = (TextView) view.findViewById(R.id.progress_Tv);
        pb_progressbar = (ProgressBar) view.findViewById(R.id.pb_progressbar);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titlePro_Tv.setText(title);
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        progress_Tv.setText(progress + "%");
        // The text shows the raw value, while a positive value is drawn one step further: 50 gives
        // "50%" and a bar at 51, and zero or a negative value resets the bar to 0.
        if (progress > 0) {
            pb_progressbar.setProgress(progress + 1);
        } else {
            pb_progressbar.setProgress(0);
        }
    }
}
