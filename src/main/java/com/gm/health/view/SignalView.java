/*
 * Draws a five-bar signal meter whose bars grow taller from left to right, lighting the first
 * signalValue bars. The setter clamps the level to 0..5 and redraws. Lit bars are green at level 4
 * or 5 and red below it; unlit bars use the hint colour.
 */
package com.gm.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gm.health.R;

/**
 * GPS信号格：5根由低到高的竖条，点亮的根数等于信号等级（MapUtils.getLevel，1~5）。
 * 4格以上为绿色（信号好），以下为红色。
 */
public class SignalView extends View {
    private static final int MAX_SIGNAL = 5;
    private int signalValue = 0;
    private final Paint paint;
    private final RectF rectF = new RectF();
    private final int goodColor;
    private final int badColor;
    private final int offColor;

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        goodColor = ContextCompat.getColor(context, R.color.green);
        badColor = ContextCompat.getColor(context, R.color.red);
        offColor = ContextCompat.getColor(context, R.color.text_hint);
    }

    /**
     * @param value 信号等级，超出 0~5 的按边界算
     */
    public void setSignalValue(int value) {
        signalValue = Math.max(0, Math.min(MAX_SIGNAL, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0)
            return;
        // 条宽和条间距一样宽：5根条加4个间距
        float bar = width / (MAX_SIGNAL * 2 - 1);
        int onColor = signalValue >= 4 ? goodColor : badColor;
        for (int i = 0; i < MAX_SIGNAL; i++) {
            // Heights step by a fifth of the inner height, so with 50px the bars are 10, 20, 30,
            // 40 and 50px tall.
            float barHeight = height * (i + 1) / MAX_SIGNAL;
            // Each bar starts two bar widths after the previous one: a 90px width gives 10px bars
            // starting at 0, 20, 40, 60 and 80px.
            float x = left + i * bar * 2;
            rectF.set(x, bottom - barHeight, x + bar, bottom);
            paint.setColor(i < signalValue ? onColor : offColor);
            canvas.drawRoundRect(rectF, bar / 4, bar / 4, paint);
        }
    }
}
