package com.gm.health.adapter.wheel;

import android.content.Context;

import com.gm.health.R;

import java.util.Arrays;

/**
 * Row 0 is woman and row 1 man: the row index is PrizeUserBean's gender value.
 */
public class UnitGenderWheelAdapter extends TextWheelAdapter {

    public UnitGenderWheelAdapter(Context context) {
        super(Arrays.asList(context.getString(R.string.woman), context.getString(R.string.man)));
    }
}
