/*
 * Checks date and calendar arithmetic in DateUtils and CalendarUtils, unit conversion in
 * UnitUtils, repeat-day text in StringUtils, and the MD5 and HexUtil byte helpers against fixed
 * expected values. Before each test the default time zone is set to one with summer time, and
 * afterwards the earlier zone is put back, so results that depend on local midnight and day length
 * do not vary with the machine. The tests share no state beyond that saved zone.
 */
package com.gm.prizeutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gm.prizeutils.bluetooth.HexUtil;
import com.gm.prizeutils.http.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;

/**
 * The date, calendar, unit and byte rules that the history, settings and watch code rest on,
 * called as the app calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // this layer runs without the app's own start-up
public class UtilsRulesTest {
    private static TimeZone saved;

    @Before // per test: Robolectric resets the default zone between tests once its sandbox is up
    public void zone() {
        // Saved before the override so restore can put back the zone the run started with; without
        // it, later tests would inherit Berlin.
        saved = TimeZone.getDefault();
        // a zone with summer time, so that day lengths of 23 and 25 hours are met
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void historyRangeOfADayRoundTripsThroughText() {
        // GetHistoryDBBean builds a day's range this way
        long t = DateUtils.Time2Long("2024-03-31 15:20:00");
        // 2024-03-31 is the Sunday Berlin clocks jump from 02:00 to 03:00, so this day lasts 23
        // hours. Rebuilding midnight and 23:59:59 from the day's text gives the bounds
        // CalendarUtils must match.
        long start = DateUtils.Time2Long(DateUtils.long2YMD(t) + " 00:00:00");
        long end = DateUtils.Time2Long(DateUtils.long2YMD(t) + " 23:59:59");
        assertEquals(CalendarUtils.getDailyStartTime(t), start);
        // getDailyEndTime ends at 23:59:59.999, while the text form keeps only seconds, hence the
        // 999.
        assertEquals(CalendarUtils.getDailyEndTime(t) - 999, end);
        // End plus 1 ms minus start is 82,800,000 ms, which is 23 hours, not 24.
        assertEquals(23 * 3600_000L, CalendarUtils.getDailyEndTime(t) + 1 - start);
        assertEquals("2024-03-31 15:20:00", DateUtils.long2Time(t));
        // Text that does not parse yields 0 rather than an exception.
        assertEquals(0, DateUtils.Time2Long("not a date"));
    }

    @Test
    public void weeksStartOnSundayAndMonthsKnowTheirLength() {
        long wed = DateUtils.YMD2Long("2024-02-28");
        // 2024-02-28 is a Wednesday and weeks begin on Sunday, so the week starts on the 25th and
        // ends on Saturday 2 March at 23:59:59.
        assertEquals("2024-02-25", DateUtils.long2YMD(CalendarUtils.getWeekStartTime(wed)));
        assertEquals("2024-03-02 23:59:59", DateUtils.long2Time(CalendarUtils.getWeekEndTime(wed)));
        // 4 is Wednesday when Sunday counts as 1.
        assertEquals(4, CalendarUtils.getDayOfWeek(wed));
        // 2024 is a leap year, so February has 29 days.
        assertEquals(29, CalendarUtils.getMonthDays(wed));
        assertEquals("2024-02-01", DateUtils.long2YMD(CalendarUtils.getMonthStartTime(wed)));
        assertEquals("29", DateUtils.long2D(CalendarUtils.getMonthEndTime(wed)));
        assertTrue(CalendarUtils.isToday(System.currentTimeMillis()));
        // Holds as long as the run is not in February 2024.
        assertFalse(CalendarUtils.isCurrentMonth(wed));
    }

    @Test
    public void daysBetweenCountCalendarDaysAcrossSummerTime() {
        // Months are 1-based here: (2024, 3, 30) reads back as 30 March.
        long before = DateUtils.getTimeInMillis(2024, 3, 30);
        assertEquals("2024-03-30", DateUtils.long2YMD(before));
        // The 23-hour 31 March makes the span 47 hours, yet the count is 2 calendar days; swapping
        // the arguments flips the sign.
        assertEquals(2, DateUtils.getDay(before, DateUtils.getTimeInMillis(2024, 4, 1)));
        assertEquals(-2, DateUtils.getDay(DateUtils.getTimeInMillis(2024, 4, 1), before));
        assertEquals(1_000L * DateUtils.YMDHM2Long("2024-3-30 07:05") / 1000, DateUtils.Time2Long("2024-03-30 07:05:00"));
    }

    @Test
    public void clockTextFollowsTheTwelveHourSetting() {
        assertEquals("13:05", DateUtils.getTimeHHMM12or24(null, "13:05", false));
        // With the twelve-hour flag, 13:05 becomes 1:05 PM; a null context is accepted when the
        // flag is passed.
        assertEquals("1:05 PM", DateUtils.getTimeHHMM12or24(null, "13:05", true));
        assertEquals("12:00:09 AM", DateUtils.getTimeHHMMSS12or24(null, "00:00:09", true));
        // 26*3600+184 = 93,784 s; hours are not wrapped at 24, and 184 s is 3 min 4 s.
        assertEquals("26:03:04", DateUtils.getSecond2HMS(26 * 3600 + 184));
    }

    @Test
    public void unitsConvertAsTheSettingsShowThem() {
        // 37 °C is 98.6 °F, and the text shows 98, so the fraction is cut rather than rounded.
        assertEquals("98°F", UnitUtils.getTemp(37, true));
        // 5000 m is about 3.107 mi, shown to two decimals; the km text of the long overload shows
        // one.
        assertEquals("3.11 mi", UnitUtils.kmOrMile(5000, true));
        assertEquals("5.0 km", UnitUtils.kmOrMile(5000L, false));
        // 1950 m is 1.95 km, rounded to 2.
        assertEquals(2, UnitUtils.kmOrMile2Int(1950, false));
        // 170 cm is about 66.9 in, shown as 5 ft 7 in; the other way, 67 in is 170.18 cm, giving
        // 170.
        assertEquals("5ft 7in", UnitUtils.getHeight(170, true));
        assertEquals(170, UnitUtils.getHeight(5, 7));
        assertEquals(1609, UnitUtils.kmOrMile2Meter(1, true));
    }

    @Test
    public void repeatDaysReadSundayFirst() {
        // bit 6 is Sunday, bits 0..5 are Monday..Saturday
        assertEquals("Sun,Mon", StringUtils.weeks2String(RuntimeEnvironment.getApplication(), 65));
        // 127 sets all seven bits.
        assertEquals("Every day", StringUtils.weeks2String(RuntimeEnvironment.getApplication(), 127));
    }

    @Test
    public void md5OfAFileAndWatchBytes() throws Exception {
        File file = File.createTempFile("md5", ".bin");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // "abc" is the standard MD5 test input; the digest comes out as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5(file));
        file.delete();

        // Bytes are read big-endian and unsigned, so 0xFF 0xFE gives 65534, not a negative number.
        assertEquals(0xFFFE, HexUtil.getInt((byte) 0xFF, (byte) 0xFE));
        // With 0x80 as the top byte the result is 2,147,483,649, kept positive as a long.
        assertEquals(0x80000001L, HexUtil.getLong((byte) 0x80, 0, 0, 1));
        // With the flag true, bytes become lowercase pairs separated by a space.
        assertEquals("0a ff", HexUtil.formatHexString(new byte[]{10, -1}, true));
    }
}
