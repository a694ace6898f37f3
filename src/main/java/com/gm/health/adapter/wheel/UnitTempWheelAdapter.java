package com.gm.health.adapter.wheel;

import android.content.Context;

import com.gm.health.R;

import java.util.Arrays;

/**
 * Row 0 is Celsius and row 1 Fahrenheit: the row index is PrizeUserBean's tempType value.
 */
public class UnitTempWheelAdapter extends TextWheelAdapter {

    public UnitTempWheelAdapter(Context context) {
        super(Arrays.asList(context.getString(R.string.centigrade), context.getString(R.string.degrees_Fahrenheit)));
    }
}
