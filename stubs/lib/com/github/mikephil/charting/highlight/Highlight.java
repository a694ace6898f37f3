/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. A selected value: its x and y, its data set and, in a stacked bar, the
 * segment (stack index; -1 when none).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private int stackIndex = -1;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
        this(x, y, dataSetIndex);
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }

    public boolean equalTo(Highlight h) {
        return h != null && h.dataSetIndex == dataSetIndex && h.x == x && h.stackIndex == stackIndex;
    }
}
