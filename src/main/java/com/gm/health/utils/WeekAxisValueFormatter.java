/*
 * Labels chart x-axis indices 0 to 6 with the matching entry of the week_days_z string array;
 * every other index gets a single space.
 */
package com.gm.health.utils;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gm.health.R;

public class WeekAxisValueFormatter extends ValueFormatter {

    private Context context;

    public WeekAxisValueFormatter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value) {
        // The value is truncated, so 2.7 shows entry 2 and -0.5 shows entry 0.
        switch ((int) value) {
            case 0:
                // Each case reads the array from resources again; the array must have at least
                // seven entries.
                return context.getResources().getStringArray(R.array.week_days_z)[0];
            case 1:
                return context.getResources().getStringArray(R.array.week_days_z)[1];
            case 2:
                return context.getResources().getStringArray(R.array.week_days_z)[2];
            case 3:
                return context.getResources().getStringArray(R.array.week_days_z)[3];
            case 4:
                return context.getResources().getStringArray(R.array.week_days_z)[4];
            case 5:
                return context.getResources().getStringArray(R.array.week_days_z)[5];
            case 6:
                return context.getResources().getStringArray(R.array.week_days_z)[6];
        }
        return " ";
    }
}
