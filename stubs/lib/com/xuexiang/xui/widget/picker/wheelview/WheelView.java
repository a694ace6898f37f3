/*
 * Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this app calls.
 * A wheel picker: it draws the adapter's items (their text) in rows with the current one centred
 * between two lines; dragging turns the wheel, and on release it settles on the nearest row. A
 * cyclic wheel wraps around; otherwise it stops at the first and last items.
 */
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private WheelAdapter<?> adapter;
    private boolean cyclic = true;
    private int currentItem;
    /** Drag in progress, in pixels; a positive offset shows earlier items. */
    private float dragOffset;
    private float lastY;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float rowHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        centerPaint.setTextSize(18 * density);
        centerPaint.setColor(Color.rgb(0x2A, 0x2A, 0x2A));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(16 * density);
        outerPaint.setColor(Color.rgb(0xA8, 0xA8, 0xA8));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        linePaint.setStrokeWidth(density);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Indexes outside the items are ignored. */
    public void setCurrentItem(int currentItem) {
        if (adapter != null && currentItem >= 0 && currentItem < adapter.getItemsCount()) {
            this.currentItem = currentItem;
            dragOffset = 0;
            invalidate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index a row offset from the current item shows, or -1 for an empty row. */
    private int indexAt(int rowsFromCurrent) {
        int n = count();
        int i = currentItem + rowsFromCurrent;
        if (cyclic && n > 0) {
            return ((i % n) + n) % n;
        }
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, linePaint);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int r = -half; r <= half; r++) {
            int index = indexAt(r);
            if (index < 0) {
                continue;
            }
            // Rows are drawn flat and evenly spaced in this stub, while XUI's wheel draws them on
            // a curved drum that shrinks the rows toward its edges.
            float rowCenter = centerY + r * rowHeight + dragOffset;
            Paint paint = Math.abs(rowCenter - centerY) < rowHeight / 2 ? centerPaint : outerPaint;
            Object item = adapter.getItem(index);
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(item), cx, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int rows = (int) (dragOffset / rowHeight);
                if (rows != 0) {
                    move(-rows);
                    dragOffset -= rows * rowHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub jumps straight to the nearest row, with no fling and no
                // settling animation, unlike XUI's wheel, which keeps turning after a fling and
                // then eases into place.
                move(-Math.round(dragOffset / rowHeight));
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void move(int rows) {
        int n = count();
        int next = currentItem + rows;
        currentItem = cyclic ? ((next % n) + n) % n : Math.max(0, Math.min(n - 1, next));
        if (!cyclic && (next < 0 || next > n - 1)) {
            dragOffset = 0;
        }
    }
}
