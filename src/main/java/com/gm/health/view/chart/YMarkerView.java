package com.gm.health.view.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.gm.health.R;

/**
 * Marker of the step, distance and calorie bar charts: shows the touched bar's Y value as a
 * whole number above the bar.
 */
public class YMarkerView extends MarkerView {

    private final TextView tvContent;

    public YMarkerView(Context context) {
        super(context, R.layout.act_markview_layout);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(String.valueOf((int) e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally, just above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
