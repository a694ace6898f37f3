/*
 * Each test builds one GetHistoryDBBean, feeds a fixed instant through a range setter and compares
 * the formatted start and end. One bean is reused, so each assertion checks the range set by the
 * setter just before it.
 */
package com.gm.health.history.bean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ranges the history screens ask the database and the server for: a day, a week (Sunday to
 * Saturday), a month, and a sleep day's window, which reaches two days either side from 20:00 so
 * that a night crossing midnight is found whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryRangesTest {
    /** A Wednesday afternoon. */
    private static final long WEDNESDAY = DateUtils.Time2Long("2024-03-13 15:20:00");

    /**
     * Both ends are joined into one string, so a failing assertion shows the whole range at once.
     */
    private static String range(GetHistoryDBBean bean) {
        return DateUtils.long2Time(bean.getStartTime()) + " / " + DateUtils.long2Time(bean.getEndTime());
    }

    @Test
    public void dayWeekAndMonthRunFromTheFirstToTheLastSecondOfTheirDays() {
        GetHistoryDBBean bean = new GetHistoryDBBean(DeviceDataSyncs.steps);
        bean.setTime(WEDNESDAY);
        assertEquals("2024-03-13 00:00:00 / 2024-03-13 23:59:59", range(bean));
        bean.setWeekTime(WEDNESDAY);
        assertEquals("2024-03-10 00:00:00 / 2024-03-16 23:59:59", range(bean));
        // Sunday midnight itself stays in its own week, which checks the week's lower edge.
        bean.setWeekTime(DateUtils.Time2Long("2024-03-10 00:00:00"));
        assertEquals("2024-03-10 00:00:00 / 2024-03-16 23:59:59", range(bean));
        bean.setMonthTime(DateUtils.Time2Long("2024-02-20 08:00:00"));
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals("2024-02-01 00:00:00 / 2024-02-29 23:59:59", range(bean));
    }

    @Test
    public void sleepWindowsReachTwoDaysBeyondTheirDayWeekOrMonth() {
        GetHistoryDBBean bean = new GetHistoryDBBean(DeviceDataSyncs.sleep);
        bean.setSleepTime(WEDNESDAY);
        // Wednesday the 13th minus two days gives the 11th, and plus two gives the 15th, both at
        // 20:00.
        assertEquals("2024-03-11 20:00:00 / 2024-03-15 20:00:00", range(bean));
        // The sleep start and end widen the same days to whole days, from midnight to the last
        // second.
        assertEquals("2024-03-11 00:00:00", DateUtils.long2Time(bean.getSleepStartTime()));
        assertEquals("2024-03-15 23:59:59", DateUtils.long2Time(bean.getSleepEndTime()));
        bean.setWeekSleepTime(WEDNESDAY);
        // The week of the 10th to the 16th, two days either side, gives the 8th to the 18th.
        assertEquals("2024-03-08 20:00:00 / 2024-03-18 20:00:00", range(bean));
        bean.setMonthSleepTime(WEDNESDAY);
        // March, two days either side, crosses into February the 28th and April the 2nd.
        assertEquals("2024-02-28 20:00:00 / 2024-04-02 20:00:00", range(bean));
        assertEquals("2024-04-02 23:59:59", DateUtils.long2Time(bean.getSleepEndTime()));
    }
}
