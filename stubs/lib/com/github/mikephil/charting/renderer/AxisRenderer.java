/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. The paints an axis is drawn with; callers may restyle them (e.g. a
 * dashed axis line).
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;

public class AxisRenderer {
    private final AxisBase axis;
    private final Paint paintAxisLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintGrid = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLabels = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(AxisBase axis) {
        this.axis = axis;
        paintAxisLine.setStyle(Paint.Style.STROKE);
        paintAxisLine.setStrokeWidth(1f);
        paintGrid.setStyle(Paint.Style.STROKE);
    }

    public AxisBase getAxis() {
        return axis;
    }

    /** The axis line paint with the axis' colour and, if it has one, its dash. */
    public Paint getPaintAxisLine() {
        paintAxisLine.setColor(axis.getAxisLineColor());
        if (axis.getAxisLineDashPathEffect() != null) {
            paintAxisLine.setPathEffect(axis.getAxisLineDashPathEffect());
        }
        return paintAxisLine;
    }

    public Paint getPaintGrid() {
        paintGrid.setColor(axis.getGridColor());
        paintGrid.setStrokeWidth(axis.getGridLineWidth());
        paintGrid.setPathEffect(axis.getGridDashPathEffect());
        return paintGrid;
    }

    public Paint getPaintAxisLabels() {
        paintLabels.setColor(axis.getTextColor());
        paintLabels.setTextSize(axis.getTextSize());
        return paintLabels;
    }
}
