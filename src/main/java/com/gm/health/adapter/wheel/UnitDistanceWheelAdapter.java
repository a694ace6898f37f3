package com.gm.health.adapter.wheel;

import android.content.Context;

import com.gm.health.R;

import java.util.Arrays;

/**
 * Row 0 is metric and row 1 imperial: the row index is PrizeUserBean's disType value.
 */
public class UnitDistanceWheelAdapter extends TextWheelAdapter {

    public UnitDistanceWheelAdapter(Context context) {
        super(Arrays.asList(context.getString(R.string.metric), context.getString(R.string.imperial_standard)));
    }
}
