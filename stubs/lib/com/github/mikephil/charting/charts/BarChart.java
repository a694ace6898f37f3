/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. Bars from the baseline (0) to each value; a stacked entry is drawn as
 * segments, one colour each; a selected bar (or segment) is shaded.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    private boolean mHighlightFullBarEnabled;
    private Paint mBarPaint;
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /** When on, a stacked bar is selected whole instead of by segment. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected void calcXRange() {
        super.calcXRange();
        if (mFitBars) {
            mXMin -= mData.getBarWidth() / 2f;
            mXMax += mData.getBarWidth() / 2f;
        }
    }

    /** The bar's rectangle from value a to value b, in pixels. */
    private RectF barRect(float x, float a, float b) {
        float half = mData.getBarWidth() / 2f;
        mBarRect.set(toPixelX(x - half), toPixelY(Math.max(a, b)), toPixelX(x + half), toPixelY(Math.min(a, b)));
        return mBarRect;
    }

    private float base() {
        return Math.max(mYMin, Math.min(0f, mYMax));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (mDrawBarShadow) {
                    mBarPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barRect(e.getX(), mYMin, mYMax), mBarPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    mBarPaint.setColor(set.getColor(j));
                    canvas.drawRect(barRect(e.getX(), base(), e.getY()), mBarPaint);
                    continue;
                }
                // Segments stack from 0 by one running sum, here and in drawHighlighted and
                // stackIndex, so a negative value steps back down over earlier segments; the
                // library instead stacks positive values upward and negative values downward from
                // 0 separately.
                float from = 0f;
                for (int k = 0; k < vals.length; k++) {
                    mBarPaint.setColor(set.getColor(k));
                    canvas.drawRect(barRect(e.getX(), from, from + vals[k]), mBarPaint);
                    from += vals[k];
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float gap = Utils.convertDpToPixel(4.5f);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                // The library colours values with the data set's value-text colour, moves a
                // negative value's text to the other side of its bar and writes each segment of a
                // stacked entry; this stub uses the bar colour above the bar and white inside it,
                // offsets every value as if positive and writes only the entry's total.
                mValuePaint.setColor(mDrawValueAboveBar ? set.getColor(j) : Color.WHITE);
                float top = toPixelY(e.getY());
                float y = mDrawValueAboveBar ? top - gap : top + gap + mValuePaint.getTextSize();
                canvas.drawText(getDefaultValueFormatter().getFormattedValue(e.getY()), toPixelX(e.getX()), y, mValuePaint);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight h) {
        BarEntry e = (BarEntry) mData.getEntryForHighlight(h);
        if (e == null) {
            return;
        }
        float[] vals = e.getYVals();
        if (vals == null || mHighlightFullBarEnabled || h.getStackIndex() < 0 || h.getStackIndex() >= vals.length) {
            canvas.drawRect(barRect(e.getX(), base(), e.getY()), mHighlightPaint);
            return;
        }
        float from = 0f;
        for (int k = 0; k < h.getStackIndex(); k++) {
            from += vals[k];
        }
        canvas.drawRect(barRect(e.getX(), from, from + vals[h.getStackIndex()]), mHighlightPaint);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return new float[]{toPixelX(e.getX()), toPixelY(e.getY())};
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty()) {
            return null;
        }
        float value = toValueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            BarEntry e = set.isHighlightEnabled() ? set.getEntryForXValue(value) : null;
            if (e == null || Math.abs(e.getX() - value) >= bestDistance) {
                continue;
            }
            bestDistance = Math.abs(e.getX() - value);
            best = new Highlight(e.getX(), e.getY(), i, stackIndex(e, toValueY(y)));
        }
        return best;
    }

    /** The segment of a stacked bar that holds the value y (-1 for a plain bar or a full-bar selection). */
    private int stackIndex(BarEntry e, float y) {
        float[] vals = e.getYVals();
        if (vals == null || vals.length == 0 || mHighlightFullBarEnabled) {
            return -1;
        }
        float to = 0f;
        for (int k = 0; k < vals.length; k++) {
            to += vals[k];
            if (y <= to) {
                return k;
            }
        }
        return vals.length - 1;
    }
}
