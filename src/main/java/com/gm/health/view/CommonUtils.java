/*
 * Static helpers for sleep displays: fixed colour palettes indexed by a sleep type code, a
 * percentage calculation, and two ways of formatting a duration in milliseconds as text.
 */
package com.gm.health.view;

import android.content.Context;
import android.graphics.Color;

import com.gm.health.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtils {
    /**
     * Indexed 0 to 3 by getSleepColor. The last entry is opaque white.
     */
    private static final int[] segmentColors = new int[]{
            Color.parseColor("#FFFFCBB1"),
            Color.parseColor("#FFBB96FF"),
            Color.parseColor("#FF713BF4"),
            Color.parseColor("#ffffffff")
    };

    private static final int[] segmentColorsHome = new int[]{
            Color.parseColor("#FFFFD2A1"),
            Color.parseColor("#FFCBB2F6"),
            Color.parseColor("#FF8C61F4"),
            Color.parseColor("#ffffffff")
    };

    private static final int[] colors = new int[]{
            Color.parseColor("#FFFFCBB1"),
            Color.parseColor("#FFBB96FF"),
            Color.parseColor("#FF713BF4")
    };

    public static int[] getSleepColors() {
        return colors;
    }

    /**
     * Divides to two decimal places rounding up, then scales by 100. For example, 1 of 3 gives
     * 0.34 and then 34. A count of 0 makes BigDecimal.divide throw ArithmeticException.
     */
    public static long getPercentData(long value, long count) {
        return new BigDecimal(value).divide(new BigDecimal(count), 2, RoundingMode.CEILING)
                .multiply(new BigDecimal(100)).longValue();
    }

    /**
     * Types 0, 1 and 12 map to index 1, type 2 to index 2, and type 4 to white. Type 3 and any
     * unlisted code fall to index 0.
     */
    public static int getSleepColor(int type) {
        switch (type) {
            case 0:
            case 1:
            case 12:
                return segmentColors[1];
            case 2:
                return segmentColors[2];
            case 3:
            default:
                return segmentColors[0];
            case 4:
                return segmentColors[3];
        }
    }

    /**
     * Same type-to-index mapping as getSleepColor, but it reads the home palette.
     */
    public static int getHomeSleepColor(int type) {
        switch (type) {
            case 0:
            case 1:
            case 12:
                return segmentColorsHome[1];
            case 2:
                return segmentColorsHome[2];
            case 3:
            default:
                return segmentColorsHome[0];
            case 4:
                return segmentColorsHome[3];
        }
    }
    /**
     * Truncates rather than rounds. For example, 5,400,000 ms gives "1h30min" and 90,000 ms gives
     * "1min". Seconds are dropped.
     */
    public static String millis2FitTimeSpan(long duration) {
        long hour = 60 * 60 * 1000;
        if (duration >= hour) {
            return String.format("%dh%02dmin", duration / hour, (duration / 60000) % 60);
        } else {
            return String.format("%dmin", (duration / 60000) % 60);
        }
    }
    public static String millis2FitTimeSpan(Context context, long millis, int precision) {
        if (precision <= 0) return null;
        // Precision is the number of units used, counting down from days. It is capped at 5, which
        // reaches milliseconds.
        precision = Math.min(precision, 5);
        final String[] UNITS = new String[5];
        UNITS[0] = context.getString(R.string.interval_day);
        UNITS[1] = context.getString(R.string.interval_hours);
        UNITS[2] = context.getString(R.string.interval_min);
        UNITS[3] = context.getString(R.string.interval_second);

        UNITS[4] = "毫秒";
        // Zero is shown in the smallest requested unit. For example, precision 3 gives "0" plus
        // the minutes string.
        if (millis == 0) return "0" + UNITS[precision - 1];
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        // Takes whole units greedily and skips units with a zero count. For example, 90,061,000 ms
        // at precision 3 gives 1 day, leaving 3,661,000, then 1 hour, leaving 61,000, then 1
        // minute. The leftover second is dropped.
        for (int i = 0; i < precision; i++) {
            if (millis >= unitLen[i]) {
                long mok = millis / unitLen[i];
                millis -= mok * unitLen[i];
                sb.append(mok).append(UNITS[i]);
            }
        }
        return sb.toString();
    }

}
