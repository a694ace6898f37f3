/*
 * Bar chart with app defaults set in init: an orange, localized no-data message and dashed left-Y
 * and X axis lines. Its touch override lets the chart's own touch listener take gestures, and it
 * stops parent views from intercepting them once data is present and touch is enabled.
 */
package com.gm.health.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.BarChart;
import com.gm.health.R;

public class MyBarChart extends BarChart {


    public MyBarChart(Context context) {
        super(context);
    }


    public MyBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public MyBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        setNoDataText(getContext().getString(R.string.no_chart_data));
        setNoDataTextColor(Color.parseColor("#FF9000"));

        // Dash pattern of 9 px drawn and 15 px gap, phase 0, applied to both axis renderer paints
        // and to the X axis settings.
        getRendererLeftYAxis().getPaintAxisLine().setPathEffect(new DashPathEffect(new float[]{9, 15}, 0));
        getRendererXAxis().getPaintAxisLine().setPathEffect(new DashPathEffect(new float[]{9, 15}, 0));
        getXAxis().setAxisLineDashedLine(new DashPathEffect(new float[]{9, 15}, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 直接通过ontouch接管，这里直接返回true
        // 但是可能就会引起一些较为复杂的事件的异常，如：wrap_content情况下的，多指操作
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            super.onTouchEvent(event);
            // Returning false when there is no listener, no data or touch is off lets the event
            // reach other views.
            return false;
        } else {

            // 提供可操作
            mChartTouchListener.onTouch(this, event);
            // 父容器不拦截，事件给子控件
            getParent().requestDisallowInterceptTouchEvent(true);

            // Claiming the event keeps the whole gesture on the chart, because the parent was told
            // not to intercept it.
            return true;
        }
    }
}
