/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. Turns an axis or data value into its label; subclasses override
 * getFormattedValue. The default shows whole numbers without decimals and others with one.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
