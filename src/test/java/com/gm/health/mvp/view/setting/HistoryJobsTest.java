package com.gm.health.mvp.view.setting;

import static com.gm.health.host.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.gm.health.R;
import com.gm.health.host.AppHost;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.setting.sleep.NoonSleepActivity;
import com.gm.health.mvp.view.setting.sleep.SleepActivity;
import com.gm.health.mvp.view.setting.spo2.Spo2FragmentActivity;
import com.gm.health.mvp.view.setting.step.StepActivity;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;
import com.gm.prizeutils.SportType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.function.Predicate;

/**
 * The history jobs from the home tab: records the test gives the watch stand-in reach
 * the database through the app's sync after binding, and each history screen shows their figures
 * for the day, the week (Sunday to Saturday) and the month the code computes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class HistoryJobsTest {
    /**
     * Milliseconds in an hour; record times are offsets from a local midnight in these units.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * Date format every date_tv is expected to show, e.g. 2024-03-05.
     */
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private AppHost host;
    /**
     * Both dates are fixed once per test instance from the system clock and default zone, the same
     * ones at() uses.
     */
    private final LocalDate today = LocalDate.now();
    private final LocalDate yesterday = today.minusDays(1);

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void stepsByDayWeekAndMonthWithTheDaysSportsCalendarAndMarker() throws Exception {
        // addSteps takes steps, then distance and calories as the totals below show: today's two
        // records sum to 1200+800=2000 steps, 900+600=1500 → "1.5 km", 50+30=80 kcal.
        host.watch.addSteps(at(yesterday, 10 * HOUR), 500, 400, 20);
        host.watch.addSteps(at(today, HOUR), 1200, 900, 50);
        host.watch.addSteps(at(today, 2 * HOUR), 800, 600, 30);
        host.watch.addSport(SportType.WALK.getType(), at(today, HOUR), at(today, HOUR + HOUR / 2), 3000, 20000, 4000, 120, 110, 120, 130);
        // Three step records and one sport must be stored before the screen opens, or the totals
        // would be read before sync finished.
        StepActivity steps = open(0, StepActivity.class,
                binder -> binder.getActivityHistoryBean(0, Long.MAX_VALUE).size() == 3
                        && binder.getSportHistoryBean(0, Long.MAX_VALUE).size() == 1);

        // the day: today's totals, then today's sport under them
        View day = page(steps, 0);
        host.shows(day, R.id.date_tv, YMD.format(today));
        host.shows(day, R.id.total_step, "2000 steps");
        host.shows(day, R.id.total_dis, "1.5 km");
        host.shows(day, R.id.total_cal, "80 kcal");
        whole(day, R.id.total_step, R.id.total_dis, R.id.total_cal);
        RecyclerView list = day.findViewById(R.id.RecyclerView);
        // Position 3 of the day list holds the first sport row; it only exists after the list has
        // laid it out, hence the wait.
        host.runUntil("the day's sport listed", () -> list.getLayoutManager().findViewByPosition(3) != null);
        View sport = list.getLayoutManager().findViewByPosition(3);
        host.shows(sport, R.id.title_group_Tv, "Walking");
        host.shows(sport, R.id.title_time_Tv, "01:00~01:30");
        host.shows(sport, R.id.step_Tv, "4000steps");

        // a tap on the 01:00 bar of the steps chart: its marker shows the hour's steps, and the
        // distance chart selects the same hour
        BarChart stepChart = day.findViewById(R.id.step_chart);
        BarChart distanceChart = day.findViewById(R.id.distance_chart);
        // Bar x values are hours of the day, so 1 is the 01:00 bar holding 1200 steps and 900
        // distance.
        tap(stepChart, 1);
        assertEquals("1200", marker(stepChart));
        assertEquals(1f, distanceChart.getHighlighted().getX(), 0f);
        assertEquals("900", marker(distanceChart));

        // the calendar picks yesterday (today on the first of a month, whose page shows no other
        // day before it)
        LocalDate picked = yesterday.getMonth() == today.getMonth() ? yesterday : today;
        host.click(steps.findViewById(R.id.title_right));
        host.runUntil("the calendar", () -> dialogWith(R.id.calendarView) != null);
        Dialog calendar = dialogWith(R.id.calendarView);
        host.runUntil("the calendar laid out", () -> calendar.findViewById(R.id.calendarView).getWidth() > 0);
        pick((CalendarView) calendar.findViewById(R.id.calendarView), picked);
        host.click(calendar.findViewById(R.id.bt_sure));
        assertFalse(calendar.isShowing());
        host.shows(day, R.id.date_tv, YMD.format(picked));
        // Picking today keeps the 2000 total; picking yesterday shows its single record of 500.
        host.shows(day, R.id.total_step, picked.equals(today) ? "2000 steps" : "500 steps");

        // the week and the month: the records inside each, and the daily average over the days
        // that have records
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        // On a Sunday the week starts today, so yesterday falls outside it and only one day has
        // records.
        int weekDays = yesterday.isBefore(weekStart) ? 1 : 2;
        View week = select(steps, 1);
        host.shows(week, R.id.date_tv, YMD.format(weekStart) + " ~ " + YMD.format(weekStart.plusDays(6)));
        // Two days give 500+2000=2500 steps and a daily average of 2500/2=1250; one day gives 2000
        // and 2000.
        host.shows(week, R.id.total_step, (weekDays == 2 ? 2500 : 2000) + " steps");
        host.shows(week, R.id.day_step, (weekDays == 2 ? 1250 : 2000) + " steps");
        whole(week, R.id.total_step, R.id.total_dis, R.id.total_cal, R.id.day_step, R.id.day_dis, R.id.day_cal);

        // Yesterday counts toward the month only if it shares today's month.
        int monthDays = yesterday.getMonth() == today.getMonth() ? 2 : 1;
        View month = select(steps, 2);
        host.shows(month, R.id.date_tv, YMD.format(today.withDayOfMonth(1)) + " ~ " + YMD.format(today.with(TemporalAdjusters.lastDayOfMonth())));
        host.shows(month, R.id.total_step, (monthDays == 2 ? 2500 : 2000) + " steps");
        // Calories follow the same rule: 20+50+30=100 with yesterday, 80 without.
        host.shows(month, R.id.total_cal, (monthDays == 2 ? 100 : 80) + " kcal");
    }

    @Test
    public void heartRateByDayWithTheChartsMarker() throws Exception {
        // The last value, 77, is what the screen shows as the watch's current rate in
        // average_heart_tv1.
        host.watch.setBaseData(2000, 1500, 80, 77);
        host.watch.addHeartRate(at(yesterday, 10 * HOUR), false, 80, 90, 100, 110);
        // The four values land 5 minutes apart (01:00 to 01:15), as the marker at 01:10 reading 75
        // shows; 4+4+1 samples make the 9 awaited below.
        host.watch.addHeartRate(at(today, HOUR), false, 70, 72, 75, 71);
        host.watch.addHeartRate(at(today, HOUR + 25 * 60_000L), false, 74); // ten minutes after the last
        View heart = open(1, HeartRateActivity.class,
                binder -> binder.getHeartRateHistoryBean(0, Long.MAX_VALUE).size() == 9).getWindow().getDecorView();

        // today: the watch's current rate, then the day's figures and zones (age 36: all at rest)
        host.shows(heart, R.id.date_tv, YMD.format(today));
        host.shows(heart, R.id.average_heart_tv1, "77");
        // Today's five samples average (70+72+75+71+74)/5=72.4, shown as 72.
        host.shows(heart, R.id.average_heart_tv2, "72 bpm");
        host.shows(heart, R.id.max_heart, "75 bpm");
        host.shows(heart, R.id.min_heart, "70 bpm");
        host.shows(heart.findViewById(R.id.rest), R.id.progress_Tv, "100%");
        LineChart chart = heart.findViewById(R.id.mRateLineChar);
        // Line chart x is seconds of the day: 3600+600 is 01:10.
        tap(chart, 3600 + 600);
        assertEquals("01:10  75", marker(chart));
        // 3600+1500 is 01:25, the single later sample.
        tap(chart, 3600 + 1500);
        assertEquals("01:25  74", marker(chart));

        // the day before
        host.click(heart.findViewById(R.id.forDay_Btn));
        host.shows(heart, R.id.date_tv, YMD.format(yesterday));
        // Yesterday's four samples average (80+90+100+110)/4=95.
        host.shows(heart, R.id.average_heart_tv2, "95 bpm");
        host.shows(heart, R.id.max_heart, "110 bpm");
        host.shows(heart, R.id.min_heart, "80 bpm");
        host.shows(heart.findViewById(R.id.rest), R.id.progress_Tv, "50%");
        host.shows(heart.findViewById(R.id.warmUp), R.id.progress_Tv, "50%");
    }

    @Test
    public void sleepByDayWeekAndMonthAndTheNapDetail() throws Exception {
        // the night before yesterday into yesterday, then a nap after lunch (watch stages: 1 deep,
        // 2 light, 3 awake; 0 starts and 4 ends a sleep)
        long night = at(yesterday, -2 * HOUR);
        int[][] stages = {{0, 0}, {0, 1}, {60, 2}, {180, 1}, {300, 3}, {310, 1}, {480, 4},
                {15 * 60, 0}, {15 * 60, 2}, {15 * 60 + 40, 4}};
        for (int[] stage : stages) {
            host.watch.addSleep(night + stage[0] * 60_000L, stage[1]);
        }
        // Sleep stages are not counted, so the wait is only for any stored sleep.
        SleepActivity sleep = open(2, SleepActivity.class,
                binder -> !binder.getSleepHistoryBean(0, Long.MAX_VALUE).isEmpty());

        View day = page(sleep, 0);
        // The screen opens on today, which holds no sleep; one step back shows yesterday, the day
        // the night ends on.
        host.click(day.findViewById(R.id.forDay_Btn));
        host.shows(day, R.id.date_tv, YMD.format(yesterday));
        // The 480-minute span from 22:00 to 06:00 less the 10 awake minutes gives 470 = 7h50min.
        host.shows(day, R.id.tv_sleep_hour, "7h50min");
        host.shows(day, R.id.tv_deep_time, "3h00min");
        host.shows(day, R.id.tv_right_time, "4h50min");
        host.shows(day, R.id.tv_awake_time, "10min");
        assertEquals(View.VISIBLE, day.findViewById(R.id.sleep_segmented).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.sleep_no_data).getVisibility());
        host.shows(day, R.id.startTime_Tv, "22:00");
        host.shows(day, R.id.endTime_Tv, "06:00");
        ViewGroup naps = day.findViewById(R.id.lin_nap);
        assertEquals(1, naps.getChildCount());
        host.shows(naps.getChildAt(0), R.id.tv_hint, "40min");

        host.click(naps.getChildAt(0));
        NoonSleepActivity nap = host.front(NoonSleepActivity.class);
        host.shows(nap.getWindow().getDecorView(), R.id.tv_sleep_time, "13:00:00~13:40:00");
        host.shows(nap.getWindow().getDecorView(), R.id.tv_sleep_time2, "40min");
        // Finishing the nap screen must bring SleepActivity back to the front before its tabs are
        // tapped.
        nap.finish();
        host.front(SleepActivity.class);

        // the week and the month average the nights of their days
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        View week = select(sleep, 1);
        host.shows(week, R.id.date_tv, YMD.format(weekStart) + " ~ " + YMD.format(weekStart.plusDays(6)));
        // "--" is expected when the week holds no night, i.e. when today is Sunday.
        host.shows(week, R.id.tv_sleep_hour, yesterday.isBefore(weekStart) ? "--" : "7h50min");
        View month = select(sleep, 2);
        host.shows(month, R.id.date_tv, YMD.format(today.withDayOfMonth(1)) + " ~ " + YMD.format(today.with(TemporalAdjusters.lastDayOfMonth())));
        host.shows(month, R.id.tv_sleep_hour, yesterday.getMonth() == today.getMonth() ? "7h50min" : "--");
    }

    @Test
    public void spo2ByDayWeekAndMonth() throws Exception {
        host.watch.addSpo2(at(yesterday, 10 * HOUR), 92);
        host.watch.addSpo2(at(today, HOUR), 97);
        host.watch.addSpo2(at(today, HOUR + 16 * 60_000L), 95);
        Spo2FragmentActivity spo2 = open(3, Spo2FragmentActivity.class,
                binder -> binder.getSpo2HistoryBean(0, Long.MAX_VALUE).size() == 3);

        View day = page(spo2, 0);
        host.shows(day, R.id.date_tv, YMD.format(today));
        // The later of today's two readings (01:16, 95) is the latest; the max is 97 and the min
        // 95.
        host.shows(day.findViewById(R.id.item_data), R.id.tv_name, "Latest 01:16");
        host.shows(day.findViewById(R.id.item_data), R.id.tv_hint, "95%");
        host.shows(day.findViewById(R.id.item_max), R.id.tv_hint, "97%");
        host.shows(day.findViewById(R.id.item_min), R.id.tv_hint, "95%");

        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        View week = select(spo2, 1);
        host.shows(week, R.id.date_tv, YMD.format(weekStart) + " ~ " + YMD.format(weekStart.plusDays(6)));
        host.shows(week.findViewById(R.id.item_max), R.id.tv_hint, "97%");
        // Yesterday's 92 lowers the week's minimum only when yesterday is inside the week.
        host.shows(week.findViewById(R.id.item_min), R.id.tv_hint, yesterday.isBefore(weekStart) ? "95%" : "92%");
        View month = select(spo2, 2);
        host.shows(month, R.id.date_tv, YMD.format(today.withDayOfMonth(1)) + " ~ " + YMD.format(today.with(TemporalAdjusters.lastDayOfMonth())));
        host.shows(month.findViewById(R.id.item_min), R.id.tv_hint, yesterday.getMonth() == today.getMonth() ? "92%" : "95%");
    }

    // ------------------------------------------------------------------ helpers

    private static long at(LocalDate day, long offset) {
        // Local midnight of day in the default zone plus offset; a negative offset reaches back
        // into the previous day.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + offset;
    }

    /**
     * Binds the watch from the start (the harness's preset), waits until the sync has stored what
     * the watch held, then taps the home card at position and returns the screen it opens.
     */
    private <A extends Activity> A open(int card, Class<A> screen, Predicate<DeviceBinderUtils> synced)
            throws Exception {
        // Binding happens here, after the test has filled the watch, so the sync picks up those
        // records.
        MainActivity main = host.watchBound();
        // Both conditions are needed: the records stored and the sync reported finished, so
        // screens opened next read complete data.
        host.runUntil("the sync stored", () -> synced.test(host.app.getDeviceBinderUtils())
                && host.app.getDeviceEvent().getStatusBean().getSyncType() == DeviceDataSyncType.SyncEnd);
        host.click(main.findViewById(R.id.tab_home));
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Card views appear only once the home list has laid them out.
        host.runUntil("the home cards", () -> cards.findViewHolderForAdapterPosition(card) != null);
        host.click(cards.findViewHolderForAdapterPosition(card).itemView);
        return host.front(screen);
    }

    /** The page of a day/week/month pager. */
    private static View page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.feeds_more_pager);
        // Pages are taken by child index, so this assumes the pager keeps its pages as children in
        // order 0, 1, 2.
        return pager.getChildAt(index);
    }

    /** Taps the tab of a day/week/month pager and returns its page. */
    private View select(Activity screen, int index) {
        // The tab strip's first child holds one view per tab, in page order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.feeds_more_tab)).getChildAt(0);
        host.click(tabs.getChildAt(index));
        ViewPager pager = screen.findViewById(R.id.feeds_more_pager);
        // The click only starts the page change; the page is read once the pager reports it
        // current.
        host.runUntil("page " + index, () -> pager.getCurrentItem() == index);
        return page(screen, index);
    }


    /** A tap on the value at x, where the chart draws it. */
    private void tap(BarLineChartBase<?> chart, float x) {
        // Drawing first gives the chart the size and transforms it needs to map a touch point to a
        // value.
        draw(chart);
        float y = chart.getHeight() / 2f;
        // Scans across the middle height pixel by pixel and taps the first pixel whose highlight
        // has the wanted x value, with a down and an up 50 ms apart.
        for (int px = 0; px < chart.getWidth(); px++) {
            Highlight h = chart.getHighlightByTouchPoint(px, y);
            if (h != null && h.getX() == x) {
                long now = SystemClock.uptimeMillis();
                chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, y, 0));
                chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, y, 0));
                return;
            }
        }
        // Fails the test when no pixel maps to x, e.g. for a value the chart does not hold.
        throw new AssertionError("no bar at " + x);
    }

    private static void draw(View view) {
        // Renders the view into a throwaway bitmap of its own size; a view with zero width or
        // height would fail here.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The text of the chart's marker as the chart draws it for its selected value. */
    private static String marker(BarLineChartBase<?> chart) throws ReflectiveOperationException {
        // The marker's text is refreshed while the chart draws its highlighted value, so the chart
        // is drawn before the text is read.
        draw(chart);
        // mMarker is a private field of the chart base class, reached by reflection.
        Field field = com.github.mikephil.charting.charts.Chart.class.getDeclaredField("mMarker");
        field.setAccessible(true);
        MarkerView marker = (MarkerView) field.get(chart);
        return ((TextView) marker.findViewById(R.id.tvContent)).getText().toString();
    }

    /** The dialog showing that holds the view id. */
    private static Dialog dialogWith(int id) {
        // Returns the first shown dialog that is still showing and contains the view, or null so
        // callers can keep waiting.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** A tap on the day's cell in the calendar's month page. */
    private void pick(CalendarView calendar, LocalDate day) {
        // Only a month page whose month and year match day is accepted; null means the calendar
        // has no such page laid out.
        View month = find(calendar, "SimpleMonthView", day);
        assertNotNull("no month page for " + day, month);
        Rect cell = new Rect();
        // getBoundsForDay fills cell with the day's rectangle within the page, whose centre is
        // then tapped.
        invoke(month, "getBoundsForDay", day.getDayOfMonth(), cell);
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
        // A condition that is already true, used as one runUntil pass after the tap.
        host.runUntil("the pick", () -> true);
    }

    private static View find(View view, String type, LocalDate day) {
        if (view.getClass().getSimpleName().equals(type)) {
            // mMonth is zero-based, so March (3) must match 2; a page of another month returns
            // null and the search moves on to its siblings.
            return field(view, "mMonth").equals(day.getMonthValue() - 1) && field(view, "mYear").equals(day.getYear()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children, returning the first match found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class, not at superclasses.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError so the test fails instead of throwing a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static Object invoke(Object target, String name, Object... args) {
        // getMethods covers public methods, inherited ones included; the first with the same name
        // and argument count is called, with no check of parameter types.
        for (java.lang.reflect.Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Reached when no public method of that name and count exists.
        throw new AssertionError("no " + name);
    }

    /** Each figure under root shows whole once laid out: its view as tall as its text's lines. */
    private void whole(View root, int... ids) {
        // Runs a second of queued main-looper work so the text refit and its layout finish before
        // sizes are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refit, and the layout after it
        for (int id : ids) {
            TextView figure = root.findViewById(id);
            // The failure message is the view's resource name; a figure passes only if laid out
            // and at least as tall as its text plus top and bottom padding.
            assertTrue(root.getResources().getResourceEntryName(id), figure.getLayout() != null
                    && figure.getHeight() >= figure.getLayout().getHeight() + figure.getTotalPaddingTop() + figure.getTotalPaddingBottom());
        }
    }
}
