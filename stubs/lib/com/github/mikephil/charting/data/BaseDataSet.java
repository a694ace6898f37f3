/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. Label, colours and drawing switches shared by every data set.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private boolean highlightEnabled = true;

    BaseDataSet(String label) {
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    @Override
    public int getColor(int index) {
        return colors.get(Math.abs(index) % colors.size());
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Entries carry no icons here; the switch is kept for the callers. */
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
