/*
 * Line chart with app defaults set in init: an orange, localized no-data message and dashed left-Y
 * and X axis lines. Its touch override lets the chart's touch listener consume gestures and blocks
 * parent interception whenever data exists and touch is enabled.
 */
package com.gm.health.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.gm.health.R;

public class MyLineChart extends LineChart {


    public MyLineChart(Context context) {
        super(context);
    }


    public MyLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public MyLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        setNoDataText(getContext().getString(R.string.no_chart_data));
        setNoDataTextColor(Color.parseColor("#FF9000"));
        //设置左侧和X轴虚线

        getRendererLeftYAxis().getPaintAxisLine().setPathEffect(new DashPathEffect(new float[]{9, 15}, 0));
        // The same 9-on, 15-off dash pattern with phase 0 is used for the X axis renderer paint
        // and the X axis configuration.
        getRendererXAxis().getPaintAxisLine().setPathEffect(new DashPathEffect(new float[]{9, 15}, 0));
        getXAxis().setAxisLineDashedLine(new DashPathEffect(new float[]{9, 15}, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 直接通过ontouch接管，这里直接返回true
        // 但是可能就会引起一些较为复杂的事件的异常，如：wrap_content情况下的，多指操作
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            super.onTouchEvent(event);
            // With no listener, no data or touch disabled, the event goes through the base
            // handling and false lets it fall to other views.
            return false;
        } else {

            // 提供可操作
            mChartTouchListener.onTouch(this, event);
            // 父容器不拦截，事件给子控件
            getParent().requestDisallowInterceptTouchEvent(true);

            // Returning true keeps later events of the gesture on this chart.
            return true;
        }
    }
}
