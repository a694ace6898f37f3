/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. On/off switch and text style of a chart part (axis, legend, description).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = Utils.convertDpToPixel(10f);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Size in dp, as the callers give it. */
    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }

    public float getTextSize() {
        return textSize;
    }
}
