/*
 * Builds each custom view directly on a themed context, lays it out at a fixed size and feeds it
 * synthetic touch events, without starting any activity. The checks cover emoji removal in the
 * nickname field, the slide-to-unlock gesture, and how the sleep chart maps a touch to a segment
 * under two side rules.
 */
package com.gm.health.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import com.gm.health.R;
import com.gm.health.view.sleep.Segment;
import com.gm.health.view.sleep.SegmentedBarView2;
import com.gm.health.view.sleep.SegmentedBarViewSideRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

/**
 * The touch and input rules of the custom views that the profile, sport and sleep screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewRulesTest {

    private Context context() {
        // AppTheme is applied so views that resolve theme attributes while being built can be
        // created outside an activity.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * Exact measure specs and a layout at the origin make the view exactly width × height, so
     * touch x values are view coordinates.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x) {
        // Down time and event time are both now; y is fixed at 10 and meta state at 0, since only
        // x matters to these views. The event is recycled after dispatch because obtain takes it
        // from a shared pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A nickname typed or set with emoji keeps only its other characters. */
    @Test
    public void nicknameRefusesEmoji() {
        ContainsEmojiEditText editText = new ContainsEmojiEditText(context(), null);
        editText.setText("Bob\uD83D\uDE00");
        assertEquals("Bob", editText.getText().toString());
        // Appended text is filtered as well, so only the trailing x of the appended string
        // remains.
        editText.getText().append("\uD83C\uDF89\u2764x");
        assertEquals("Bobx", editText.getText().toString());
        // initCursor puts the cursor after the last character, and "Bobx" has length 4.
        editText.initCursor();
        assertEquals(4, editText.getSelectionStart());
    }

    /** Stopping a sport needs the slider dragged to the end; a short drag or a miss unlocks nothing. */
    @Test
    public void slideUnlocksOnlyAtTheEnd() {
        SlideUnlockView view = new SlideUnlockView(context(), null);
        layout(view, 400, 80);
        // An array holds the count because the lambda may only capture effectively final locals.
        int[] unlocks = {0};
        view.setOnUnlockListener(() -> unlocks[0]++);

        touch(view, MotionEvent.ACTION_DOWN, 40);
        // A drag to 200 of 400 px stops halfway and does not unlock.
        touch(view, MotionEvent.ACTION_MOVE, 200);
        touch(view, MotionEvent.ACTION_UP, 200);
        assertEquals(0, unlocks[0]);
        // the slider springs back to the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // pressed beside the slider: no drag
        touch(view, MotionEvent.ACTION_DOWN, 300);
        // The press at 300 is beside the slider, so moving to the end drags nothing.
        touch(view, MotionEvent.ACTION_MOVE, 400);
        touch(view, MotionEvent.ACTION_UP, 400);
        assertEquals(0, unlocks[0]);

        touch(view, MotionEvent.ACTION_DOWN, 40);
        // Dragged from the slider to the full 400 px width, it unlocks once.
        touch(view, MotionEvent.ACTION_MOVE, 400);
        touch(view, MotionEvent.ACTION_UP, 400);
        assertEquals(1, unlocks[0]);
    }

    /** Touching the sleep chart reports the time range of the segment under the finger, placed by the side rule. */
    @Test
    public void sleepChartReportsTouchedRange() {
        SegmentedBarView2 view = new SegmentedBarView2(context(), null);
        layout(view, 300, 90);
        long[] range = new long[2];
        String[] text = new String[1];
        view.setListener(new SegmentedBarView2.SegmentedBarListener() {
            @Override
            public void onText(long start, long end) {
                range[0] = start;
                range[1] = end;
            }

            @Override
            public void onText(String t) {
                text[0] = t;
            }
        });
        // deep spans 0 to 90 and awake 90 to 100, each with its own time range; only deep carries
        // a text.
        Segment deep = new Segment(0, 90, "deep", 1);
        deep.setTime1(1000);
        deep.setTime2(2000);
        Segment awake = new Segment(90, 100, 2);
        awake.setTime1(2000);
        awake.setTime2(3000);
        view.setSegments(Arrays.asList(deep, awake));

        view.setSegmentSideRule(SegmentedBarViewSideRule.SCALE);
        // With SCALE, x = 200 of 300 px is two thirds of the bar, inside deep's share of 0 to 90,
        // so deep's range and text are reported.
        touch(view, MotionEvent.ACTION_DOWN, 200);
        assertEquals(1000, range[0]);
        assertEquals(2000, range[1]);
        assertEquals("deep", text[0]);

        view.setSegmentSideRule(SegmentedBarViewSideRule.AVERAGE);
        // Reset so that a leftover text cannot pass the null check.
        text[0] = null;
        // With AVERAGE each of the two segments gets 150 px, so 200 falls in awake; a move reports
        // like a down, and awake, which was made without a text, reports none.
        touch(view, MotionEvent.ACTION_MOVE, 200);
        assertEquals(2000, range[0]);
        assertEquals(3000, range[1]);
        assertNull(text[0]);
    }
}
