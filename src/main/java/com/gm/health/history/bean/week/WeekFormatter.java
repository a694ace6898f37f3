/*
 * Turns a chart axis value into a weekday label from the week_days_z string array.
 */
package com.gm.health.history.bean.week;

import android.content.Context;

import com.gm.health.R;

public class WeekFormatter {

    private Context context;

    public WeekFormatter(Context context) {
        this.context = context;
    }

    public String getFormattedValue(float value) {

        // The float is truncated toward zero, so 2.9 picks index 2 and -0.5 picks index 0. Each
        // case reads the array from resources again, and any value outside 0..6 falls through to a
        // single space.
        switch ((int) value) {

            case 0:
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
