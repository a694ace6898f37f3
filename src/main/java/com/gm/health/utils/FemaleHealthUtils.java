/*
 * Classifies calendar days as menstrual, fertile or safe from the last period start, the period
 * length and the cycle length, all held in static state. init must be called first, and again
 * whenever the settings change: it sets that state and clears the per-day cache. getType then
 * derives the day's position in the cycle and caches the result under the day key.
 */
package com.gm.health.utils;

import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizeutils.DateUtils;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;

public class FemaleHealthUtils {
    private static final int ovulationDay = 14;
    private static final int beforeOvulationDay = 4;
    private static final int afterOvulationDay = 5;
    private static final long ONE_DAY_MS = 86400000L;

    public static void init(PrizeFemaleHealthBean femaleHealthBean) {
        if (femaleHealthBean != null) {
            recent = DateUtils.getTimeInMillis(
                    femaleHealthBean.getRecentYear(),
                    femaleHealthBean.getRecentMonth(),
                    femaleHealthBean.getRecentDay());
            // Truncates to a whole UTC day and adds one day; getType normalises every date the
            // same way, so the two can be compared for equality.
            recent = recent - recent % ONE_DAY_MS + ONE_DAY_MS;
            menstrualDays = femaleHealthBean.getMenstrualDays();
            menstrualCycle = femaleHealthBean.getMenstrualCycle();
        } else {
            recent = 0;
            menstrualDays = 0;
            menstrualCycle = 0;
        }
        hashMap.clear();
    }

    private static long recent = 0;
    private static int menstrualDays = 0;
    private static int menstrualCycle = 0;

    private static final HashMap<String, FemaleHealthType> hashMap = new HashMap<>();

    public static FemaleHealthType getType(Calendar calendar) {
        FemaleHealthType type = FemaleHealthType.nullPeriod;
        // Any zero setting gives nullPeriod, which is also the result after init(null).
        if (recent == 0 || menstrualDays == 0 || menstrualCycle == 0)
            return type;
        long l = calendar.getTimeInMillis();
        l = l - l % ONE_DAY_MS + ONE_DAY_MS;
        if (hashMap.containsKey(String.valueOf(l)))
            return hashMap.get(String.valueOf(l));
        if (recent == l)
            type = FemaleHealthType.MenstrualPeriod;
        else if (l > recent) {
            // For days after the recorded start, this is the day of the cycle. With a 28-day cycle
            // and 5 period days, a getDay result of 30 gives 31 % 28 = 3, which is menstrual. The
            // fertile window covers days 10 to 19 (28-14-4 to 28-14+5).
            int d = DateUtils.getDay(recent, l) + 1;
            d = d % menstrualCycle;
            // A remainder of 0 is the last day of the cycle, not day 0.
            if (d == 0)
                d = menstrualCycle;
            if (d <= menstrualDays)
                type = FemaleHealthType.MenstrualPeriod;
            else if (d >= (menstrualCycle - ovulationDay - beforeOvulationDay) && d <= (menstrualCycle - ovulationDay + afterOvulationDay))
                type = FemaleHealthType.FertilePeriod;
            else
                type = FemaleHealthType.SafePeriod;
        } else {
            // For days before the start, this counts back from the end of the cycle. With a 28-day
            // cycle, a getDay result of 1 gives 28 and a result of 3 gives 26, which are both safe
            // days.
            int d = DateUtils.getDay(l, recent) - 1;
            d = menstrualCycle - d % menstrualCycle;
            if (d == 0)
                d = menstrualCycle;
            // This branch returns directly, so menstrual days before the start are not cached.
            if (d <= menstrualDays)
                return FemaleHealthType.MenstrualPeriod;
            else if (d >= (menstrualCycle - ovulationDay - beforeOvulationDay) && d <= (menstrualCycle - ovulationDay + afterOvulationDay))
                type = FemaleHealthType.FertilePeriod;
            else
                type = FemaleHealthType.SafePeriod;
        }
        // Cache entries are keyed by the normalised day and stay until the next init.
        hashMap.put(String.valueOf(l), type);
        return type;
    }

}
