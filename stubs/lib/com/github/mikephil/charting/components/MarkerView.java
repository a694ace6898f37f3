/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. A marker made of a layout: subclasses fill its views in refreshContent
 * and say in getOffset where it sits relative to the value; it is kept inside the chart.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private WeakReference<Chart<?>> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void setChartView(Chart<?> chart) {
        chartView = new WeakReference<>(chart);
    }

    public Chart<?> getChartView() {
        return chartView == null ? null : chartView.get();
    }

    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float dx = offset.x;
        float dy = offset.y;
        Chart<?> chart = getChartView();
        if (chart != null) {
            dx = Math.max(-posX, Math.min(dx, chart.getWidth() - posX - getWidth()));
            dy = Math.max(-posY, Math.min(dy, chart.getHeight() - posY - getHeight()));
        }
        int save = canvas.save();
        canvas.translate(posX + dx, posY + dy);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
