/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. A chart on x/y axes: it works out the ranges from the data and the axis
 * settings, maps values to pixels, draws grid, axes, labels, legend and the marker, and turns taps
 * and drags into selections. Zoom and drag settings are kept; the view always shows the whole range.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected AxisRenderer mXAxisRenderer;
    protected AxisRenderer mAxisRendererLeft;
    protected AxisRenderer mAxisRendererRight;
    protected final RectF mContentRect = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;
    protected Paint mValuePaint;
    protected Paint mHighlightPaint;
    private Paint mGridBackgroundPaint;
    private Paint mLegendPaint;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mPinchZoom;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private int mMaxVisibleCount = 100;
    private final ValueFormatter mDefaultValueFormatter = new ValueFormatter() {
    };

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mXAxisRenderer = new AxisRenderer(mXAxis);
        mAxisRendererLeft = new AxisRenderer(mAxisLeft);
        mAxisRendererRight = new AxisRenderer(mAxisRight);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mChartTouchListener = new TouchHandler();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public AxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    public AxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Values are written at the points only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /** The chart is never zoomed in here, so minimum scales of 1 or less change nothing. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /** The x range the data needs (bar charts widen it by half a bar when fitting bars). */
    protected void calcXRange() {
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
    }

    protected void calcMinMax() {
        calcXRange();
        Float min = mXAxis.getAxisMinimum();
        Float max = mXAxis.getAxisMaximum();
        if (min != null) mXMin = min;
        if (max != null) mXMax = max;
        // When the x range has no width (one entry at 5, no axis limits), the library widens it by
        // 1 on both sides, to 4 to 6; this stub only adds 1 to the maximum, giving 5 to 6, so that
        // entry sits on the left edge.
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        if (space == 0f) {
            space = Math.max(1f, Math.abs(dataMax) * 0.1f);
        }
        // Both y axes share the left axis's limits here, and the right axis's own minimum and
        // maximum are never read, unlike the library, which scales each axis from its own data
        // sets and settings. Equal y values are also padded differently: the library opens the
        // range by 1 each way before its 10% spaces (5 gives 3.8 to 6.2), while this stub pads by
        // the larger of 1 and a tenth of the value (5 gives 4 to 6).
        min = mAxisLeft.getAxisMinimum();
        max = mAxisLeft.getAxisMaximum();
        mYMin = min != null ? min : dataMin - space;
        mYMax = max != null ? max : dataMax + space;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    protected float toPixelX(float x) {
        return mContentRect.left + (x - mXMin) / (mXMax - mXMin) * mContentRect.width();
    }

    protected float toPixelY(float y) {
        return mContentRect.bottom - (y - mYMin) / (mYMax - mYMin) * mContentRect.height();
    }

    protected float toValueX(float px) {
        return mXMin + (px - mContentRect.left) / mContentRect.width() * (mXMax - mXMin);
    }

    protected float toValueY(float py) {
        return mYMin + (mContentRect.bottom - py) / mContentRect.height() * (mYMax - mYMin);
    }

    /** Label values: count evenly spread values when forced, else round steps inside the range. */
    protected static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (count <= 0 || max <= min) {
            return values;
        }
        if (axis.isForceLabelsEnabled()) {
            float step = count == 1 ? 0 : (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        // The library rounds the raw step to its nearest one-significant-digit value (23 becomes
        // 20) before the magnitude check, while this stub rounds it up (23 becomes 30), so steps
        // here can be coarser than the library's.
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        if (step / magnitude > 5) {
            step = 10 * magnitude;
        }
        if (axis.getGranularity() > 0 && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private float maxLabelWidth(YAxis axis, AxisRenderer renderer) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        Paint paint = renderer.getPaintAxisLabels();
        float width = 0f;
        for (float v : labelValues(axis, mYMin, mYMax)) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return width + Utils.convertDpToPixel(5f);
    }

    private void calculateOffsets() {
        float pad = Utils.convertDpToPixel(10f);
        float left = pad + maxLabelWidth(mAxisLeft, mAxisRendererLeft);
        float right = pad + maxLabelWidth(mAxisRight, mAxisRendererRight);
        float top = pad;
        float bottom = pad + mExtraBottomOffset;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = mXAxisRenderer.getPaintAxisLabels().getTextSize() + Utils.convertDpToPixel(5f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += h;
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
            }
        }
        if (mLegend.isEnabled()) {
            bottom += mLegend.getTextSize() + Utils.convertDpToPixel(8f);
        }
        mContentRect.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) {
            return;
        }
        calcMinMax();
        calculateOffsets();
        if (mDrawGridBackground) {
            canvas.drawRect(mContentRect, mGridBackgroundPaint);
        }
        drawGrid(canvas);
        int save = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        if (mHighlight != null) {
            drawHighlighted(canvas, mHighlight);
        }
        canvas.restoreToCount(save);
        drawAxisLines(canvas);
        if (mData.getEntryCount() < mMaxVisibleCount) {
            drawValues(canvas);
        }
        drawAxisLabels(canvas);
        drawMarker(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    private void drawGrid(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            Paint p = mXAxisRenderer.getPaintGrid();
            for (float v : labelValues(mXAxis, mXMin, mXMax)) {
                float x = toPixelX(v);
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, p);
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        AxisRenderer[] renderers = {mAxisRendererLeft, mAxisRendererRight};
        for (int i = 0; i < 2; i++) {
            if (axes[i].isEnabled() && axes[i].isDrawGridLinesEnabled()) {
                Paint p = renderers[i].getPaintGrid();
                for (float v : labelValues(axes[i], mYMin, mYMax)) {
                    float y = toPixelY(v);
                    canvas.drawLine(mContentRect.left, y, mContentRect.right, y, p);
                }
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        RectF r = mContentRect;
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            Paint p = mXAxisRenderer.getPaintAxisLine();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(r.left, r.bottom, r.right, r.bottom, p);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(r.left, r.top, r.right, r.top, p);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(r.left, r.top, r.left, r.bottom, mAxisRendererLeft.getPaintAxisLine());
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(r.right, r.top, r.right, r.bottom, mAxisRendererRight.getPaintAxisLine());
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        float gap = Utils.convertDpToPixel(5f);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            Paint p = mXAxisRenderer.getPaintAxisLabels();
            p.setTextAlign(Paint.Align.CENTER);
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            for (float v : labelValues(mXAxis, mXMin, mXMax)) {
                String label = mXAxis.getValueFormatter().getFormattedValue(v);
                float x = toPixelX(v);
                if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mContentRect.bottom + gap + p.getTextSize(), p);
                }
                if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mContentRect.top - gap, p);
                }
                if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, x, mContentRect.bottom - gap, p);
                }
                if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, x, mContentRect.top + gap + p.getTextSize(), p);
                }
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        AxisRenderer[] renderers = {mAxisRendererLeft, mAxisRendererRight};
        for (int i = 0; i < 2; i++) {
            if (!axes[i].isEnabled() || !axes[i].isDrawLabelsEnabled()) {
                continue;
            }
            Paint p = renderers[i].getPaintAxisLabels();
            p.setTextAlign(i == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = i == 0 ? mContentRect.left - gap : mContentRect.right + gap;
            for (float v : labelValues(axes[i], mYMin, mYMax)) {
                canvas.drawText(axes[i].getValueFormatter().getFormattedValue(v), x, toPixelY(v) + p.getTextSize() / 3f, p);
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || mHighlight == null) {
            return;
        }
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (e == null) {
            return;
        }
        float[] pos = getMarkerPosition(e, mHighlight);
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, pos[0], pos[1]);
    }

    /**
     * The legend here always sits in one row at the bottom left, one entry per labelled data set
     * in its first colour with a square as tall as the text; the library follows the legend's
     * position and form settings and lists a stacked set once per stack label.
     */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mLegendPaint.setTextSize(mLegend.getTextSize());
        float size = mLegend.getTextSize();
        float x = mContentRect.left;
        float y = getHeight() - Utils.convertDpToPixel(4f);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            mLegendPaint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size, x + size, y, mLegendPaint);
            x += size * 1.5f;
            mLegendPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, mLegendPaint);
            x += mLegendPaint.measureText(set.getLabel()) + size;
        }
    }

    protected ValueFormatter getDefaultValueFormatter() {
        return mDefaultValueFormatter;
    }

    /** Draws every data set inside the content area. */
    protected abstract void drawData(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);

    protected abstract void drawHighlighted(Canvas canvas, Highlight h);

    /** Where the marker of a selected entry points, in pixels. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    /** Taps select the value under the finger (tapping it again clears); drags follow the finger. */
    private class TouchHandler implements OnTouchListener {
        private float downX, downY;
        private boolean moved;

        @Override
        public boolean onTouch(android.view.View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                        moved = true;
                    }
                    if (moved && mHighlightPerDragEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h != null && !h.equalTo(mHighlight)) {
                            highlightValue(h, true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        highlightValue(h != null && h.equalTo(mHighlight) ? null : h, true);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
