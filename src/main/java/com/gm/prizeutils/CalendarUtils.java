package com.gm.prizeutils;

import android.content.Context;

import java.util.Calendar;

/**
 * Day, week and month bounds of a millisecond timestamp in the phone's time zone. Weeks run from
 * Sunday to Saturday, as the week charts list week_days_z from Sunday. End times are the last
 * millisecond of the range.
 */
public class CalendarUtils {

    private static Calendar dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static long getDailyStartTime(long time) {
        return dayStart(time).getTimeInMillis();
    }

    public static long getDailyEndTime(long time) {
        Calendar calendar = dayStart(time);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long getWeekStartTime(long time) {
        Calendar calendar = dayStart(time);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTimeInMillis();
    }

    public static long getWeekEndTime(long time) {
        Calendar calendar = dayStart(getWeekStartTime(time));
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTimeInMillis() - 1;
    }

    public static long getMonthStartTime(long time) {
        Calendar calendar = dayStart(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static long getMonthEndTime(long time) {
        Calendar calendar = dayStart(getMonthStartTime(time));
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * time moved by whole calendar days, so a daylight-saving change neither skips nor repeats a
     * day.
     */
    public static long addDays(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * 1 for Sunday to 7 for Saturday.
     */
    public static int getDayOfWeek(long time) {
        return dayStart(time).get(Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfMonth(long time) {
        return dayStart(time).get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonthDays(long time) {
        return dayStart(time).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(long time) {
        return getDailyStartTime(time) == getDailyStartTime(System.currentTimeMillis());
    }

    public static boolean isCurrentMonth(long time) {
        return getMonthStartTime(time) == getMonthStartTime(System.currentTimeMillis());
    }

    /**
     * The date of a record as a list shows it: "yyyy-MM-dd".
     */
    public static String timestampToStr(Context context, long time) {
        return DateUtils.long2YMD(time);
    }
}
