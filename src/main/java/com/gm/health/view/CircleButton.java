/*
 * Draws a button as a filled circle in colorMainAccent behind its text: grey when disabled and
 * darker while pressed. The default background is removed so that only the circle shows.
 * drawableStateChanged forces a redraw, so onDraw picks the colour from the current state on each
 * press and release.
 */
package com.gm.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.gm.health.R;

/**
 * 圆形按钮：在文字下面画一个实心圆（主题色），按下时颜色变深，不可用时变灰。
 */
public class CircleButton extends AppCompatButton {
    private Paint paint;
    private int color;

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = ContextCompat.getColor(context, R.color.colorMainAccent);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // 圆自己画，不要按钮默认的背景
        setBackground(null);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isEnabled()) {
            paint.setColor(Color.GRAY);
        } else if (isPressed()) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // The pressed colour keeps hue and saturation and scales brightness to 80%, so a V of
            // 1.0 becomes 0.8; the accent's alpha is kept.
            hsv[2] *= 0.8f;
            paint.setColor(Color.HSVToColor(Color.alpha(color), hsv));
        } else {
            paint.setColor(color);
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        super.onDraw(canvas);
    }
}
