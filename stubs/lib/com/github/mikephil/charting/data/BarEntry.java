/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. A bar; a stacked bar keeps its segments and its y is their sum.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        yVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float s = 0;
        if (vals != null) {
            for (float v : vals) {
                s += v;
            }
        }
        return s;
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }
}
