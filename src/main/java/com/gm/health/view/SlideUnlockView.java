/*
 * Implements a slide-to-unlock control: a round thumb in a rounded track follows the finger and
 * fires the unlock callback only when released near the right end. onTouchEvent keeps thumbX
 * within 0..maxThumbX, and ACTION_UP chooses between unlocking and backToStart. onDraw paints the
 * track, thumb and arrows from thumbX on each frame. The thumb is as tall as the inner height, so
 * both sizes follow the view's height.
 */
package com.gm.health.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gm.health.R;

/**
 * 滑动解锁：把左边的圆形滑块拖到最右边松手才解锁，解锁后滑块回到左边；
 * 没拖到头就松手，滑块弹回左边，不解锁。
 */
public class SlideUnlockView extends View {
    /**
     * 滑块拖过轨道的这个比例才算拖到头
     */
    private static final float UNLOCK_RATIO = 0.9f;
    private float thumbX = 0;//滑块离起点的距离
    /**
     * Holds the distance from the finger to the thumb's start at touch-down, so the thumb keeps
     * its place under the finger while dragging instead of jumping.
     */
    private float downOffset;
    private boolean dragging = false;
    private ValueAnimator backAnimator;
    private OnUnlockListener onUnlockListener;
    private final Paint paint_track;
    private final Paint paint_thumb;
    private final Paint paint_arrow;
    private final RectF rectF = new RectF();
    private final Path path = new Path();

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint_track = new Paint();
        paint_track.setAntiAlias(true);
        paint_track.setColor(ContextCompat.getColor(context, R.color.text_hint));
        paint_track.setAlpha(100);
        paint_thumb = new Paint();
        paint_thumb.setAntiAlias(true);
        paint_thumb.setColor(ContextCompat.getColor(context, R.color.colorMainAccent));
        paint_arrow = new Paint();
        paint_arrow.setAntiAlias(true);
        paint_arrow.setStyle(Paint.Style.STROKE);
        paint_arrow.setStrokeCap(Paint.Cap.ROUND);
        paint_arrow.setColor(Color.WHITE);
    }

    public void setOnUnlockListener(OnUnlockListener onUnlockListener) {
        this.onUnlockListener = onUnlockListener;
    }

    private float thumbSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * 滑块能走的最远距离
     */
    private float maxThumbX() {
        // This is 0 when the view is no wider than the thumb, which also rules out unlocking
        // below.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float thumbLeft = getPaddingLeft() + thumbX;
                // 只有按在滑块上才能拖
                if (x < thumbLeft || x > thumbLeft + thumbSize())
                    return false;
                // Stops a running slide-back so the finger picks the thumb up where it currently
                // is.
                if (backAnimator != null)
                    backAnimator.cancel();
                dragging = true;
                downOffset = x - thumbX;
                // Keeps a scrolling parent from taking over the horizontal drag.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The thumb is clamped to the track. A 40px thumb in a 240px inner width gives
                    // a maxThumbX of 200, so a finger at 260 with downOffset 20 leaves the thumb
                    // at 200.
                    thumbX = Math.max(0, Math.min(maxThumbX(), x - downOffset));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging)
                    return false;
                dragging = false;
                // Only a real ACTION_UP at 90% or more unlocks, so with a maxThumbX of 200 the
                // thumb must reach 180; a cancel always springs back.
                if (event.getAction() == MotionEvent.ACTION_UP && maxThumbX() > 0 && thumbX >= maxThumbX() * UNLOCK_RATIO) {
                    // The thumb jumps back to the start before the listener runs, ready for the
                    // next slide.
                    thumbX = 0;
                    invalidate();
                    // performClick lets click listeners and accessibility services see the unlock
                    // as a click.
                    performClick();
                    if (onUnlockListener != null)
                        onUnlockListener.onUnlock();
                } else {
                    backToStart();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void backToStart() {
        // Animates from the release point to 0 over 200 ms; the reference is kept so that a new
        // touch can cancel it.
        backAnimator = ValueAnimator.ofFloat(thumbX, 0);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(animation -> {
            thumbX = (float) animation.getAnimatedValue();
            invalidate();
        });
        backAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = thumbSize();
        if (size <= 0)
            return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        rectF.set(left, top, right, top + size);
        canvas.drawRoundRect(rectF, size / 2, size / 2, paint_track);
        // 滑块
        float cx = left + thumbX + size / 2;
        float cy = top + size / 2;
        canvas.drawCircle(cx, cy, size / 2, paint_thumb);
        // 滑块上的两个向右的箭头
        float arrow = size / 6;
        paint_arrow.setStrokeWidth(size / 16);
        path.reset();
        for (int i = 0; i < 2; i++) {
            // With a 60px thumb the arrow is 10px: the two chevrons start at cx-10 and cx and each
            // reach 10px right, so together they span cx-10 to cx+10, centred on the thumb.
            float ax = cx - arrow / 2 + (i - 0.5f) * arrow;
            path.moveTo(ax, cy - arrow);
            path.lineTo(ax + arrow, cy);
            path.lineTo(ax, cy + arrow);
        }
        canvas.drawPath(path, paint_arrow);
    }

    public interface OnUnlockListener {
        void onUnlock();
    }
}
