/*
 * Chart marker that shows the time of day and heart rate for a highlighted entry. Entry X values
 * are seconds from the start of a day, so setToDayStartTime must be called with any timestamp of
 * that day first; otherwise times are counted from timestamp 0. The user's 12/24-hour preference
 * is read once, at construction.
 */
package com.gm.health.view.heart;

import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.gm.health.R;
import com.gm.health.application.MyApplication;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;

public class HeartMarkerView extends MarkerView {
    private final TextView tvContent;
    private ComponentActivity appCompatActivity;
    private PrizeUserBean utilsBean;
    private long toDayStartTime;

    public HeartMarkerView(ComponentActivity context) {
        super(context, R.layout.act_markview_heart_layout);
        appCompatActivity = context;
        tvContent = findViewById(R.id.tvContent);
        utilsBean = getApplication().getUser_2();
    }

    private MyApplication getApplication() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    /**
     * 设置当天的起始时间(毫秒级时间戳)
     *
     * @param time 任意一个时间戳
     */
    public void setToDayStartTime(long time) {
        toDayStartTime = CalendarUtils.getDailyStartTime(time);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast binds before the multiply, so x is cut to whole seconds first: x = 3600.7 with
        // day start D gives D + 3600000 ms, one hour after the day start.
        long xTime = (long) e.getX() * 1000 + toDayStartTime;
        String hhmm = DateUtils.millis2String(xTime, "HH:mm");
        tvContent.setText(DateUtils.getTimeHHMM12or24(appCompatActivity, hhmm, utilsBean.isTimeType()) + "  " + (int) (e.getY()));
        super.refreshContent(e, highlight);
    }

    public void setTextColor(int color) {
        tvContent.setTextColor(color);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so it sits centred
        // above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
