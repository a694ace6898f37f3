/*
 * Draws segments as coloured rectangles side by side inside one horizontal bar whose ends are
 * rounded off by a clip path. setSegments and setSegmentSideRule only store state and call
 * invalidate; onDraw then asks startX and endX for each segment's edges. indexAt uses the same two
 * methods for hit-testing, so a touch always maps to the rectangle that was drawn under it.
 * SegmentedBarView2 reuses list, sideRule, paint and these edge helpers with its own drawing.
 */
package com.gm.health.view.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠占比条：一条圆角横条，按分段的颜色依次填充，每段中间写上它的百分比（或分段自带的文字）。
 * The side rule decides the widths: SCALE gives each segment its share of the span from the
 * smallest min value to the largest max value, AVERAGE gives every segment the same width.
 */
public class SegmentedBarView extends View {
    /**
     * setSegments copies the caller's elements into this list, so later changes to the caller's
     * list show only after the next setSegments call; the subclass reads it directly.
     */
    protected final ArrayList<Segment> list = new ArrayList<>();
    protected int sideRule = SegmentedBarViewSideRule.SCALE;
    protected Paint paint;
    private Paint paint_text;
    private final RectF rectF = new RectF();
    private final Path clipPath = new Path();

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        paint_text = new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setColor(Color.WHITE);
        paint_text.setTextAlign(Paint.Align.CENTER);
        paint_text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * A null list clears the bar.
     */
    public void setSegments(List<Segment> segments) {
        list.clear();
        if (segments != null)
            list.addAll(segments);
        invalidate();
    }

    /**
     * @param rule {@link SegmentedBarViewSideRule#SCALE} or {@link SegmentedBarViewSideRule#AVERAGE}
     */
    public void setSegmentSideRule(int rule) {
        this.sideRule = rule;
        invalidate();
    }

    /**
     * Left edge of segment i on a bar that starts at left and is width wide.
     */
    protected float startX(int i, float left, float width) {
        return left + width * fraction(i, true);
    }

    /**
     * Right edge of segment i on a bar that starts at left and is width wide.
     */
    protected float endX(int i, float left, float width) {
        return left + width * fraction(i, false);
    }

    /**
     * Returns a 0..1 position along the bar. In SCALE with segments [0,30], [30,80] and [80,100],
     * min is 0 and max is 100, so segment 1 starts at 0.3 and ends at 0.8. In AVERAGE with 4
     * segments, segment 1 runs from 0.25 to 0.5. min and max are rescanned on every call, so
     * drawing n segments costs n² steps. Callers only reach it with a non-empty list; an empty
     * list would divide by a size of 0.
     */
    private float fraction(int i, boolean start) {
        int size = list.size();
        if (sideRule == SegmentedBarViewSideRule.SCALE) {
            float min = Float.MAX_VALUE;
            // -Float.MAX_VALUE is the most negative float; Float.MIN_VALUE is the smallest
            // positive one and would be wrong as a starting maximum.
            float max = -Float.MAX_VALUE;
            for (Segment segment : list) {
                min = Math.min(min, segment.getMinValue());
                max = Math.max(max, segment.getMaxValue());
            }
            // 所有分段长度为0时按平均模式画
            if (max > min) {
                Segment segment = list.get(i);
                float value = start ? segment.getMinValue() : segment.getMaxValue();
                return (value - min) / (max - min);
            }
        }
        // Equal-width fallback for AVERAGE, or for SCALE when every value is the same: edge i sits
        // at i/size and edge i+1 at (i+1)/size.
        return (start ? i : i + 1) / (float) size;
    }

    /**
     * Index of the segment under x, or -1.
     */
    protected int indexAt(float x, float left, float width) {
        // Neighbouring segments share an edge, so a touch exactly on a shared edge goes to the
        // lower index because the first match returns.
        for (int i = 0; i < list.size(); i++) {
            if (x >= startX(i, left, width) && x <= endX(i, left, width))
                return i;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list.isEmpty())
            return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Padding is taken off both sides; a view narrower or shorter than its padding draws
        // nothing.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0)
            return;
        // 圆角模式：整条裁成两端半圆
        clipPath.reset();
        rectF.set(left, top, left + width, top + height);
        // A corner radius of half the height makes each end of the bar a semicircle. Segments are
        // drawn as plain rectangles and this clip rounds them off.
        clipPath.addRoundRect(rectF, height / 2, height / 2, Path.Direction.CW);
        // Saving before clipping lets canvas.restore below remove the clip, so nothing drawn after
        // this view is clipped by it.
        canvas.save();
        canvas.clipPath(clipPath);
        Paint.FontMetrics fm = paint_text.getFontMetrics();
        // ascent is negative and descent positive, so this puts the text's visual centre on the
        // bar's middle. With ascent -10 and descent 3, the baseline sits 3.5 px below the centre
        // line.
        float textY = top + height / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < list.size(); i++) {
            Segment segment = list.get(i);
            float st = startX(i, left, width);
            float ed = endX(i, left, width);
            paint.setColor(segment.getColor());
            canvas.drawRect(st, top, ed, top + height, paint);
            // With no text of its own, a segment shows its value span rounded to a whole number:
            // min 20.0 and max 55.6 give "36%". The label is drawn only if it is narrower than the
            // segment less half the bar height, which leaves room for the rounded ends.
            String text = segment.getText() != null ? segment.getText()
                    : Math.round(segment.getMaxValue() - segment.getMinValue()) + "%";
            // 文字放不下就不写
            if (paint_text.measureText(text) < ed - st - height / 2)
                canvas.drawText(text, (st + ed) / 2, textY, paint_text);
        }
        canvas.restore();
    }
}
