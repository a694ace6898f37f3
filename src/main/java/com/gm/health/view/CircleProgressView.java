/*
 * Draws a percentage as a ring: a faint track in the start colour, then a clockwise arc from 12
 * o'clock whose colour blends from the start colour to the end colour. The setters store values
 * and call invalidate. onDraw derives all geometry from the current size and padding on each
 * frame.
 */
package com.gm.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：浅色的底环上，从12点钟方向顺时针画进度弧，弧的颜色从开始色渐变到结束色。
 * 进度是百分比，超过100按满圈画。
 */
public class CircleProgressView extends View {
    private int progress = 0;
    private int startColor = Color.GRAY;
    private int endColor = Color.GRAY;
    private final Paint paint_bg;
    private final Paint paint_progress;
    private final RectF rectF = new RectF();
    private final Matrix matrix = new Matrix();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint_bg = new Paint();
        paint_bg.setAntiAlias(true);
        paint_bg.setStyle(Paint.Style.STROKE);
        paint_progress = new Paint();
        paint_progress.setAntiAlias(true);
        paint_progress.setStyle(Paint.Style.STROKE);
    }

    public void setProgressColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    /**
     * @param progress 0~100，小于0按0算
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0)
            return;
        // The stroke is a tenth of the smaller inner side, and the radius is reduced by half a
        // stroke so the ring stays inside. A 200px square gives a 20px stroke and a 90px radius.
        float stroke = size / 10;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float radius = (size - stroke) / 2;
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // 底环用开始色的淡色
        paint_bg.setStrokeWidth(stroke);
        paint_bg.setColor(startColor);
        paint_bg.setAlpha(50);
        canvas.drawCircle(cx, cy, radius, paint_bg);
        if (progress <= 0)
            return;
        // Values over 100 are capped for the sweep, so 150 draws a full 360° while 25 draws 90°.
        float sweep = 360f * Math.min(progress, 100) / 100;
        // The gradient's last stop is sweep/360, so the end colour lands on the arc's tip whatever
        // the progress; at 25 the stops are 0 and 0.25, and past 0.25 the end colour holds.
        SweepGradient gradient = new SweepGradient(cx, cy, new int[]{startColor, endColor}, new float[]{0, sweep / 360f});
        // 渐变从12点钟开始
        matrix.setRotate(-90, cx, cy);
        gradient.setLocalMatrix(matrix);
        paint_progress.setShader(gradient);
        paint_progress.setStrokeWidth(stroke);
        canvas.drawArc(rectF, -90, sweep, false, paint_progress);
    }
}
