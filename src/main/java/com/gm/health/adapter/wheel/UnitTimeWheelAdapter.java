package com.gm.health.adapter.wheel;

import android.content.Context;

import com.gm.health.R;

import java.util.Arrays;

/**
 * Row 0 is 24-hour and row 1 12-hour: the row index is PrizeUserBean's timeType value.
 */
public class UnitTimeWheelAdapter extends TextWheelAdapter {

    public UnitTimeWheelAdapter(Context context) {
        super(Arrays.asList(context.getString(R.string.twenty_four_mode), context.getString(R.string.twelvehour_mode)));
    }
}
