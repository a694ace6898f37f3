/*
 * A marker for the MPAndroidChart library that shows the highlighted bar's value as a localised
 * duration string. refreshContent reads either the stacked value picked by the highlight's stack
 * index or the entry's plain y value, and formats it with millis2FitTimeSpan at precision 3.
 * getOffset places the marker centred above the touched point. The entry is cast to BarEntry, so
 * this marker only fits bar charts.
 */
package com.gm.health.view.sleep;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.gm.health.R;

/**
 * Custom implementation of the MarkerView.
 */
public class TMarkerView extends MarkerView {

    private final TextView tvContent;
    private Context context;

    public TMarkerView(Context context) {
        super(context, R.layout.act_markview_layout);
        this.context=context;

        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        BarEntry entry =(BarEntry) e;
        if (entry.getYVals() != null) {
            // For stacked bars the highlight's stack index picks the tapped segment's value, not
            // the bar's total.
            tvContent.setText(millis2FitTimeSpan((long)entry.getYVals()[highlight.getStackIndex()],3));
        } else {
            tvContent.setText(millis2FitTimeSpan((long)e.getY(),3));
        }

        super.refreshContent(e, highlight);
    }

    /**
     * Splits millis into whole days, hours, minutes, seconds and the fifth, literal unit, using
     * only the first precision units and skipping any with a zero count. For example, 5,400,000 at
     * precision 3 gives 1 hour and 30 minutes. A non-zero value smaller than the smallest unit in
     * use gives an empty string, and precision is clamped to at most 5.
     */
    private String millis2FitTimeSpan(long millis, int precision) {
        if (precision <= 0) return null;
        precision = Math.min(precision, 5);
        String[] units ={context.getString(R.string.interval_day),context.getString(R.string.interval_hours),context.getString(R.string.interval_min),context.getString(R.string.interval_second),"毫秒"};
        // Zero is shown with the smallest unit in use, such as "0" plus the minutes label at
        // precision 3.
        if (millis == 0) return "0" + units[precision - 1];
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < precision; i++) {
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        return sb.toString();
    }


    @Override
    public MPPointF getOffset() {
        // The negative half-width shifts the marker left so it is centred on the point, and the
        // negative height puts its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}
