/*
 * Labels chart x-axis indices as "month/day" for the month that DateUtils.long2M takes from the
 * given time. Index i shows day i+1, and indices at or beyond max get a blank label.
 */
package com.gm.health.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gm.prizeutils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthAxisValueFormatter extends ValueFormatter {
    private String month = "";
    private List<Integer> formatter = new ArrayList<>();

    public MonthAxisValueFormatter(long time, int max) {
        super();
        this.month = DateUtils.long2M(time);
        for (int i = 1; i <= max; i++) {
            formatter.add(i);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        String s = " ";
        try {
            // With max 30, a value of 29.6 truncates to 29 and shows day 30, while 30 is blank. A
            // value of -1 passes this test but fails in get, and the caught exception leaves the
            // blank.
            if (value < formatter.size()) {
                s = String.format("%s/%d", month, formatter.get((int) value));
            }
        } catch (Exception ignore) {

        }
        return s;
    }
}
