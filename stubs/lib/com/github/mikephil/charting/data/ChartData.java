/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. The data sets of one chart and their common bounds.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private float xMin, xMax, yMin, yMax;

    ChartData(List<T> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<>();
        notifyDataChanged();
    }

    /** Bounds are read again from the sets, after their entries changed. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T set : dataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    /** The entry a highlight points at: the closest x in its data set. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
