/*
 * Lays the same segments out as a chart with one row per level instead of a single bar. onDraw
 * places each segment in the row for its level. onTouchEvent turns the finger's x into a segment
 * index through the inherited indexAt. select then stores that index, repaints and calls the
 * listener. setSegments resets the selection, so an index from an old list is never highlighted or
 * reported.
 */
package com.gm.health.view.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

/**
 * 睡眠分段图：一夜的分段按时间从左到右排开，每段画在它的等级所在的行：
 * 清醒（level_3）在最上面，浅睡（level_2）在中间，深睡（level_1）在最下面，level_0 不画。
 * Touching or dragging over the chart marks the segment under the finger and reports its time
 * range (and text) to the listener.
 */
public class SegmentedBarView2 extends SegmentedBarView {
    /**
     * The row count equals the value of level_3, so each level from 1 up to that value has its own
     * row.
     */
    private static final int ROWS = SegmentedBarViewSideLevel.level_3;
    /**
     * -1 means nothing is selected; select never stores a negative index.
     */
    private int selected = -1;
    private SegmentedBarListener listener;

    public SegmentedBarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(SegmentedBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSegments(List<Segment> segments) {
        selected = -1;
        super.setSegments(segments);
    }

    private float barLeft() {
        return getPaddingLeft();
    }

    private float barWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike the parent, this draw skips super.onDraw and uses no rounded clip; rows are plain
        // rectangles.
        if (list.isEmpty())
            return;
        float left = barLeft();
        float width = barWidth();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0)
            return;
        // Rows split the padded height evenly: a padded height of 90 with 3 rows gives rows 30
        // high.
        float rowHeight = height / ROWS;
        for (int i = 0; i < list.size(); i++) {
            Segment segment = list.get(i);
            float st = startX(i, left, width);
            float ed = endX(i, left, width);
            // The column highlight is drawn before the level row, so the full-strength row paints
            // over the tint.
            if (i == selected) {
                // 选中的分段整列加一层浅色
                paint.setColor(segment.getColor());
                // Alpha is set after setColor because setColor also replaces the alpha. The
                // setColor call further down therefore restores full strength for the row.
                paint.setAlpha(60);
                canvas.drawRect(st, top, ed, top + height, paint);
            }
            int level = segment.getLevel();
            // Levels outside 1..ROWS get no row, but a selected segment still gets its column tint
            // above.
            if (level <= SegmentedBarViewSideLevel.level_0 || level > ROWS)
                continue;
            // Higher levels sit higher: with 3 rows 30 high, level 3 starts at top, level 2 at
            // top+30 and level 1 at top+60.
            float rowTop = top + rowHeight * (ROWS - level);
            paint.setColor(segment.getColor());
            canvas.drawRect(st, rowTop, ed, rowTop + rowHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (list.isEmpty())
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            // There is no break here, so ACTION_DOWN falls through into the move branch and
            // selects the segment under the first touch.
            case MotionEvent.ACTION_DOWN:
                // 横向拖动时不让外面的ScrollView抢走事件
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                // A position outside every segment yields -1, which select ignores, so the
                // previous selection stays.
                select(indexAt(event.getX(), barLeft(), barWidth()));
                return true;
            case MotionEvent.ACTION_UP:
                // The whole gesture is consumed here, so performClick is called on release to fire
                // click listeners and accessibility handling.
                performClick();
                return true;
            default:
                // Returning true for every other action, such as cancel, keeps the rest of the
                // gesture coming to this view.
                return true;
        }
    }

    private void select(int index) {
        // Skipping the current index means dragging within one segment repaints and notifies only
        // once.
        if (index < 0 || index == selected)
            return;
        selected = index;
        invalidate();
        if (listener != null) {
            Segment segment = list.get(index);
            // The time range is reported for every new selection; the text callback follows only
            // when the segment has text.
            listener.onText(segment.getTime1(), segment.getTime2());
            if (segment.getText() != null)
                listener.onText(segment.getText());
        }
    }

    public interface SegmentedBarListener {
        /**
         * @param start 选中分段的开始时间 ms
         * @param end   选中分段的结束时间 ms
         */
        void onText(long start, long end);

        void onText(String text);
    }
}
