/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. Entries drawn as bars; a stacked bar takes one colour per segment.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] stackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }
}
