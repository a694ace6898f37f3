/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. A data set holding its entries and their bounds.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a set's entries and their bounds.
 */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {
    private List<T> values;
    private float xMin, xMax, yMin, yMax;

    DataSet(List<T> values, String label) {
        super(label);
        this.values = values != null ? values : new ArrayList<>();
        calcMinMax();
    }

    public void setValues(List<T> values) {
        this.values = values != null ? values : new ArrayList<>();
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * A linear scan that keeps the first entry with the closest x, whereas the library
     * binary-searches entries sorted by x.
     */
    @Override
    public T getEntryForXValue(float x) {
        T best = null;
        for (T e : values) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }
}
