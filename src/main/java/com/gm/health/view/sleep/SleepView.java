/*
 * Draws a horizontal band chart in which each Segment fills a vertical strip of the view with a
 * fading gradient and strokes a line along the strip's top edge. setSegments replaces the shared
 * segment list and invalidates, onMeasure records the view size and scales the stroke, and onDraw
 * turns each segment's min and max values into x positions. Those positions are fractions of the
 * last segment's max value, so segments are expected in ascending order with the largest max last.
 */
package com.gm.health.view.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SleepView extends View {
    private float width = 300;
    private Paint paint_line;
    private Paint shadowPaint;
    private float height = 300;
    private Path path;
    private Path mShadowPath;
    private ArrayList<Segment> list = new ArrayList<>();

    public SleepView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        paint_line = new Paint();
        paint_line.setAntiAlias(true);
        paint_line.setStyle(Paint.Style.STROKE);
        paint_line.setStrokeWidth(5);
        paint_line.setStrokeJoin(Paint.Join.ROUND);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);

        path = new Path();
        mShadowPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (width > 0 && height > 0) {
            this.height = height;
            this.width = width;
            // The stroke width follows the height, so a 200 px tall view draws 20 px top lines.
            paint_line.setStrokeWidth(height / 10f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        mShadowPath.reset();
        // lin is a 1 px gap per 300 px of width, pushed into the start of every segment after the
        // first; at width 600 each strip starts 2 px right of its min value. It falls back to 1
        // only when the width is 0.
        float lin = width / 300f;
        if(lin == 0)
            lin = 1;
        if (list.size() > 0) {
            // Every x coordinate is value / maxValue * width; with maxValue 480, a segment max of
            // 120 and width 600, the strip ends at x = 150.
            float maxValue = list.get(list.size() - 1).getMaxValue();
            for (int i = 0; i < list.size(); i++) {
                Segment segment = list.get(i);
                paint_line.setColor(segment.getColor());
                shadowPaint.setColor(segment.getColor());
                shadowPaint.setAlpha(150);
                // The gradient runs from the segment colour at alpha 150 at the top to fully
                // transparent (colour 0) at the bottom.
                shadowPaint.setShader(new LinearGradient(0, 0, 0, height, shadowPaint.getColor(), 0, Shader.TileMode.CLAMP));
                LogUtils.e("segment=" + segment.getMaxValue() / maxValue);
                mShadowPath.reset();
                // The first segment always starts at x = 0, whatever its min value, and gets no
                // lin gap.
                if (i == 0) {
                    mShadowPath.moveTo(0, 0);
                    mShadowPath.lineTo(width * (segment.getMaxValue() / maxValue), 0);
                    mShadowPath.lineTo(width * (segment.getMaxValue() / maxValue), height);
                    mShadowPath.lineTo(0, height);
                    mShadowPath.close();
                    canvas.drawPath(mShadowPath, shadowPaint);
                    canvas.drawLine(0, 0, (width * (segment.getMaxValue() / maxValue)), 0, paint_line);
                } else {
                    mShadowPath.moveTo((width * (segment.getMinValue() / maxValue) + lin), 0);
                    mShadowPath.lineTo(width * (segment.getMaxValue() / maxValue), 0);
                    mShadowPath.lineTo(width * (segment.getMaxValue() / maxValue), height);
                    mShadowPath.lineTo((width * (segment.getMinValue() / maxValue) + lin), height);
                    mShadowPath.close();
                    canvas.drawPath(mShadowPath, shadowPaint);
                    canvas.drawLine((width * (segment.getMinValue() / maxValue) + lin), 0, (width * (segment.getMaxValue() / maxValue)), 0, paint_line);
                }
            }
        }
        canvas.drawPath(path, paint_line);
    }

    /**
     * The incoming segments are copied into the view's own list, so a null argument just clears
     * the chart.
     */
    public void setSegments(List<Segment> listPoint) {
        this.list.clear();
        if (listPoint != null)
            list.addAll(listPoint);
        invalidate();
    }
}
