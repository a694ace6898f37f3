/*
 * Formats millisecond timestamps with fixed patterns and parses such text back, each call going
 * through millis2String or string2Millis. The 12-hour converters chain the two, and the remaining
 * methods do arithmetic on seconds, milliseconds and calendar days, with day starts taken from
 * CalendarUtils.
 */
package com.gm.prizeutils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Conversions between millisecond timestamps and the text forms the screens show, in the phone's
 * time zone. Parsing failures give 0.
 */
public class DateUtils {
    private static final long ONE_DAY_MS = 86400000L;

    public static String millis2String(long millis, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat is not safe to share
        // between threads. Locale.US keeps digits and AM/PM in ASCII whatever the phone's
        // language.
        return new SimpleDateFormat(pattern, Locale.US).format(millis);
    }

    private static long string2Millis(String time, String pattern) {
        try {
            // A null time makes parse throw NullPointerException, which the catch turns into 0
            // just like unparsable text.
            return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String long2Time(long time) {
        return millis2String(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String long2YMD(long time) {
        return millis2String(time, "yyyy-MM-dd");
    }

    public static String long2YMDHM(long time) {
        return millis2String(time, "yyyy-MM-dd HH:mm");
    }

    public static String long2YM(long time) {
        return millis2String(time, "yyyy-MM");
    }

    public static String long2MD(long time) {
        return millis2String(time, "MM-dd");
    }

    public static String long2HMS(long time) {
        return millis2String(time, "HH:mm:ss");
    }

    public static String long2HM(long time) {
        return millis2String(time, "HH:mm");
    }

    public static String long2Y(long time) {
        return millis2String(time, "yyyy");
    }

    public static String long2M(long time) {
        return millis2String(time, "M");
    }

    public static String long2d(long time) {
        return millis2String(time, "d");
    }

    public static String long2D(long time) {
        return millis2String(time, "dd");
    }

    public static String long2H(long time) {
        return millis2String(time, "H");
    }

    public static String long2m(long time) {
        return millis2String(time, "m");
    }

    public static long Time2Long(String time) {
        return string2Millis(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static long YMD2Long(String time) {
        return string2Millis(time, "yyyy-MM-dd");
    }

    public static long YMDHM2Long(String time) {
        // Single M and d accept both one- and two-digit months and days when parsing.
        return string2Millis(time, "yyyy-M-d HH:mm");
    }

    /**
     * "HH:mm" shown as is, or as "h:mm AM/PM" when twelveHour is set.
     */
    public static String getTimeHHMM12or24(Context context, String time, boolean twelveHour) {
        // Text holding only a time parses onto the epoch day in the local zone, and formatting in
        // that same zone gives back the same clock time, so "13:05" becomes "1:05 PM".
        return twelveHour ? millis2String(string2Millis(time, "HH:mm"), "h:mm a") : time;
    }

    public static String getTimeHHMMSS12or24(Context context, String time, boolean twelveHour) {
        return twelveHour ? millis2String(string2Millis(time, "HH:mm:ss"), "h:mm:ss a") : time;
    }

    public static String getTimeYMDHMS12or24(Context context, String time, boolean twelveHour) {
        return twelveHour ? millis2String(Time2Long(time), "yyyy-MM-dd h:mm:ss a") : time;
    }

    /**
     * Seconds as "HH:mm:ss", hours not limited to a day.
     */
    public static String getSecond2HMS(long seconds) {
        // 90061 seconds gives 25 hours, 1501 minutes mod 60 = 1 and 1 second left over, so the
        // result is "25:01:01".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String Time2HHMMSS(int seconds) {
        return getSecond2HMS(seconds);
    }

    /**
     * Whole days from start to end (negative when end comes first), counted on calendar days.
     */
    public static int getDay(long start, long end) {
        // Both ends are moved to midnight first, so the time of day does not count. Rounding
        // absorbs a 23- or 25-hour day: 47 hours across a spring-forward day is 1.96, which rounds
        // to 2.
        return (int) Math.round((CalendarUtils.getDailyStartTime(end) - CalendarUtils.getDailyStartTime(start)) / (double) ONE_DAY_MS);
    }

    /**
     * Midnight of the given day; month runs from 1 to 12.
     */
    public static long getTimeInMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Without clear(), set() would keep the current time of day. Clearing zeroes those fields
        // so the result is midnight.
        calendar.clear();
        // Calendar months count from 0. The lenient default rolls an out-of-range day over, so day
        // 0 is the last day of the month before.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public static boolean isToday(long time) {
        return CalendarUtils.isToday(time);
    }

    public static long ms2H(long ms) {
        // Gives whole hours, not wrapped at a day. Together with ms2min, 5400000 ms reads as 1 h
        // and 90 % 60 = 30 min.
        return ms / 3600000L;
    }

    public static long ms2min(long ms) {
        return ms / 60000L % 60;
    }
}
