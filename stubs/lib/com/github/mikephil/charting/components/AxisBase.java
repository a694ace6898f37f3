/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. What an axis draws (line, grid, labels), its range and its label format.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stores the axis drawing options, range and label settings as plain fields that the chart reads.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private DashPathEffect axisLineDashEffect;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private DashPathEffect gridDashEffect;
    private Float axisMinimum;
    private Float axisMaximum;
    private float granularity = 0f;
    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineDashedLine(DashPathEffect effect) {
        axisLineDashEffect = effect;
    }

    public DashPathEffect getAxisLineDashPathEffect() {
        return axisLineDashEffect;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return Utils.convertDpToPixel(gridLineWidth);
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashEffect;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void resetAxisMinimum() {
        axisMinimum = null;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The fixed minimum, or null when the chart takes it from the data. */
    public Float getAxisMinimum() {
        // Gives null when no minimum is fixed, unlike the library, whose getter returns a float
        // computed from the data.
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        // Clamps to 0..25, whereas the library clamps to 2..25, so counts below 2 pass through
        // here.
        labelCount = Math.max(0, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }
}
