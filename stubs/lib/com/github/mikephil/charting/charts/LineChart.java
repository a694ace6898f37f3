/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. Each data set is drawn as a line (straight, stepped or curved), with the
 * area below filled by a colour or a drawable and circles at the points when asked; a selected
 * point gets cross lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws each data set as a path through its entries, then adds a fill, circles, values and
 * highlight cross lines, all placed through the base chart's pixel mapping.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private static final float CUBIC_INTENSITY = 0.2f;
    private Paint mLinePaint;
    private Paint mFillPaint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    private Path linePath(ILineDataSet set) {
        Path path = new Path();
        int n = set.getEntryCount();
        for (int j = 0; j < n; j++) {
            Entry cur = set.getEntryForIndex(j);
            float cx = toPixelX(cur.getX());
            float cy = toPixelY(cur.getY());
            if (j == 0) {
                path.moveTo(cx, cy);
                continue;
            }
            Entry prev = set.getEntryForIndex(j - 1);
            float px = toPixelX(prev.getX());
            float py = toPixelY(prev.getY());
            LineDataSet.Mode mode = set.getMode();
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry before = set.getEntryForIndex(Math.max(j - 2, 0));
                Entry next = set.getEntryForIndex(Math.min(j + 1, n - 1));
                float c1x = px + (cx - toPixelX(before.getX())) * CUBIC_INTENSITY;
                float c1y = py + (cy - toPixelY(before.getY())) * CUBIC_INTENSITY;
                float c2x = cx - (toPixelX(next.getX()) - px) * CUBIC_INTENSITY;
                float c2y = cy - (toPixelY(next.getY()) - py) * CUBIC_INTENSITY;
                path.cubicTo(c1x, c1y, c2x, c2y, cx, cy);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mx = (px + cx) / 2f;
                path.cubicTo(mx, py, mx, cy, cx, cy);
            } else if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(cx, py);
                path.lineTo(cx, cy);
            } else {
                path.lineTo(cx, cy);
            }
        }
        return path;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float fillBase = toPixelY(Math.max(mYMin, Math.min(0f, mYMax)));
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            Path path = linePath(set);
            if (set.isDrawFilledEnabled() && n > 1) {
                Path fill = new Path(path);
                fill.lineTo(toPixelX(set.getEntryForIndex(n - 1).getX()), fillBase);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), fillBase);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContentRect.left, (int) mContentRect.top,
                            (int) mContentRect.right, (int) mContentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mFillPaint.setColor(set.getFillColor());
                    mFillPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mFillPaint);
                }
            }
            // Strokes the whole line in the first colour only, whereas the library draws each
            // segment in its own colour when a set has several.
            mLinePaint.setColor(set.getColor(0));
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                mFillPaint.setColor(set.getCircleColor());
                float radius = Utils.convertDpToPixel(4f);
                for (int j = 0; j < n; j++) {
                    Entry e = set.getEntryForIndex(j);
                    canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), radius, mFillPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float gap = Utils.convertDpToPixel(5f);
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            // Values take the line colour and the chart's default formatter, whereas the library
            // uses each set's own value text colour and formatter.
            mValuePaint.setColor(set.getColor(0));
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                canvas.drawText(getDefaultValueFormatter().getFormattedValue(e.getY()),
                        toPixelX(e.getX()), toPixelY(e.getY()) - gap, mValuePaint);
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight h) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(h);
        if (set == null || e == null) {
            return;
        }
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
        float x = toPixelX(e.getX());
        float y = toPixelY(e.getY());
        // Both cross lines are always drawn in one fixed colour, whereas the library uses the
        // set's highlight colour and its vertical and horizontal switches.
        canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mHighlightPaint);
        canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mHighlightPaint);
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
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            Entry e = set.isHighlightEnabled() ? set.getEntryForXValue(value) : null;
            if (e == null) {
                continue;
            }
            float dx = Math.abs(toPixelX(e.getX()) - x);
            float dy = Math.abs(toPixelY(e.getY()) - y);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }
}
