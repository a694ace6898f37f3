/*
 * Drives the home tab from start to finish. It gives the watch base data, a night of sleep stages,
 * heart rates, two blood-oxygen readings and a cycle, waits until the bound app has synced and
 * stored them, and then checks each home card by position. It then opens the card editor from the
 * row after the five data cards, hides the heart-rate row and shows it again, and checks the order
 * the home list takes afterwards. The helper card scrolls a row into view and waits for its
 * holder, drawnDays records the text a calendar page draws, and title finds a card's first text.
 */
package com.gm.health.mvp.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: its cards show what the sync brought from the watch stand-in, and the card
 * editor changes the order the home tab shows them in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class HomeJobsTest {
    /**
     * One hour in milliseconds; the records below are placed at whole-hour offsets from local
     * midnight.
     */
    private static final long HOUR = 3_600_000L;

    /**
     * Created fresh in setUp and closed in tearDown, so no app or watch state carries from one
     * test to the next.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void homeCardsShowTheSyncedValuesInTheOrderTheEditorSets() throws Exception {
        LocalDate today = LocalDate.now();
        // Start of today in the JVM's time zone, as epoch milliseconds; 01:00 today is midnight +
        // HOUR and 22:00 last night is midnight - 2 * HOUR.
        long midnight = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // 2000 steps, 1500 distance, 80 calories and a current heart rate of 77, which the step
        // and heart-rate cards read back below; the 1500 is shown as "1.5 km".
        host.watch.setBaseData(2000, 1500, 80, 77);
        // Four readings from 01:00 today; the chart maximum asserted below, 75, is the largest of
        // them.
        host.watch.addHeartRate(midnight + HOUR, false, 70, 72, 75, 71);
        // last night, 22:00 to 06:00 (watch stages: 1 deep, 2 light, 3 awake; 0 starts, 4 ends)
        int[][] stages = {{0, 0}, {0, 1}, {60, 2}, {180, 1}, {300, 3}, {310, 1}, {480, 4}};
        // Each pair is minutes after 22:00 and a stage. Traced: 0 to 480 is 8 h in bed, of which
        // 300 to 310 is awake, so 480 - 10 = 470 min of sleep, shown as "7h50min".
        for (int[] stage : stages) {
            host.watch.addSleep(midnight - 2 * HOUR + stage[0] * 60_000L, stage[1]);
        }
        // Two readings an hour apart; the card shows the later one, 95, not the first or the
        // higher.
        host.watch.addSpo2(midnight + HOUR, 97);
        host.watch.addSpo2(midnight + 2 * HOUR, 95);
        // A cycle that starts today, so the female-health card's label reads "Period".
        host.watch.setFemaleHealth(today.getYear(), today.getMonthValue(), today.getDayOfMonth(), 5, 28);

        MainActivity main = host.watchBound();
        DeviceBinderUtils binder = host.app.getDeviceBinderUtils();
        // The cards are filled from stored history, so the test waits for every record count and
        // for SyncEnd before it opens the home tab; the state alone could arrive before the last
        // store.
        host.runUntil("the sync stored", () -> binder.getSpo2HistoryBean(0, Long.MAX_VALUE).size() == 2
                && !binder.getSleepHistoryBean(0, Long.MAX_VALUE).isEmpty()
                && binder.getHeartRateHistoryBean(0, Long.MAX_VALUE).size() == 4
                && host.app.getDeviceEvent().getStatusBean().getSyncType() == DeviceDataSyncType.SyncEnd);
        host.click(main.findViewById(R.id.tab_home));
        // The cards are rows of this one RecyclerView, addressed by adapter position from 0.
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.recyclerView);

        // the step card and the heart-rate card's current value come from the watch's base data,
        // the others from the synced history of today
        View steps = card(cards, 0);
        host.shows(steps, R.id.tv_steps, "2000");
        host.shows(steps, R.id.tv_distance, "1.5 km");
        host.shows(steps, R.id.tv_calories, "80 kcal");
        View heart = card(cards, 1);
        host.shows(heart, R.id.tv_rate_item, "77");
        LineChart chart = heart.findViewById(R.id.mRateLineChar);
        // The chart gets its data after the card binds, so the test waits for more than two
        // entries before it reads the maximum.
        host.runUntil("today's heart rates charted", () -> chart.getData() != null && chart.getData().getEntryCount() > 2);
        assertEquals(75f, chart.getData().getYMax(), 0f);
        host.shows(card(cards, 2), R.id.tv_sleep_total, "7h50min");
        host.shows(card(cards, 3), R.id.tv_spo2, "95");
        host.shows(card(cards, 4), R.id.text, "Period");
        // Example: on Wednesday the 10th this is Sunday the 7th, and the expected list is "7" to
        // "13"; across a month end the numbers wrap, as in "30", "31", "1".
        LocalDate sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)); // weeks start on Sunday
        List<String> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(String.valueOf(sunday.plusDays(i).getDayOfMonth()));
        }
        // The calendar must show the week that holds today, starting on Sunday, as the day numbers
        // drawn in order.
        assertEquals(week, drawnDays(card(cards, 4).findViewById(R.id.calendarView)));

        // the editor: a tap on the heart-rate card hides it (it goes below the divider), a second
        // tap shows it again behind the other shown cards
        host.click(card(cards, 5));
        // The tap opens the editor; front waits for it to be the activity on top.
        MainHomeViewEditActivity editor = host.front(MainHomeViewEditActivity.class);
        RecyclerView rows = (RecyclerView) editor.findViewById(R.id.RecyclerView);
        // The editor's first row is the heart-rate card.
        assertEquals("Heart rate", ((TextView) card(rows, 0).findViewById(R.id.tv)).getText().toString());
        // After this tap the heart-rate row sits at position 4 with its check box cleared, behind
        // the rows still shown.
        host.click(card(rows, 0).findViewById(R.id.lin_card_edit));
        View hidden = card(rows, 4);
        assertEquals("Heart rate", ((TextView) hidden.findViewById(R.id.tv)).getText().toString());
        assertFalse(((CheckBox) hidden.findViewById(R.id.cb)).isChecked());
        // Tapped again it is shown, now ordered after the other shown cards rather than back at
        // the top.
        host.click(hidden.findViewById(R.id.lin_card_edit));
        editor.finish();
        host.front(MainActivity.class);
        // The home list reloads after the editor closes, so the new order is waited for and not
        // read at once.
        host.runUntil("the new order", () -> title(card(cards, 1)).equals("Sleep"));
        assertEquals("Blood oxygen", title(card(cards, 2)));
        assertEquals("Female health", title(card(cards, 3)));
        assertEquals("Heart rate", title(card(cards, 4)));
        // Moved to the end, the heart-rate card still binds the watch's current value.
        host.shows(card(cards, 4), R.id.tv_rate_item, "77");
    }

    /** The row at position, scrolled into view. */
    private View card(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; the holder exists once the main looper has run
        // it, hence the wait, which fails with the row's message if it never binds.
        list.scrollToPosition(position);
        host.runUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The days the page a calendar shows draws, in order. */
    private static List<String> drawnDays(View calendar) {
        List<String> days = new ArrayList<>();
        // A Canvas over a bitmap the calendar's size whose drawText records each string instead of
        // painting; the calendar must already be laid out, since a zero width or height makes
        // createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                days.add(text);
            }
        };
        for (int i = 0; i < ((ViewGroup) calendar).getChildCount(); i++) {
            View child = ((ViewGroup) calendar).getChildAt(i);
            // Only a shown ViewPager among the calendar's direct children is drawn, so a hidden
            // pager adds no days.
            if (child instanceof ViewPager && child.isShown()) {
                ViewPager pager = (ViewPager) child;
                for (int j = 0; j < pager.getChildCount(); j++) {
                    // A pager keeps neighbour pages attached; the page whose left edge equals the
                    // pager's scroll offset is the one on screen, so only its days are collected.
                    if (pager.getChildAt(j).getLeft() == pager.getScrollX()) {
                        pager.getChildAt(j).draw(canvas);
                    }
                }
            }
        }
        return days;
    }

    /** A card's title: its first text. */
    private static String title(View card) {
        // Null if the card holds no TextView at all.
        return first(card);
    }

    private static String first(View view) {
        // Children are searched in order and depth first, so the text laid out earliest wins.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String found = first(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
