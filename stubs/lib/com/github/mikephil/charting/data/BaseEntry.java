/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. A y value with an optional object the caller attaches.
 */
package com.github.mikephil.charting.data;

public abstract class BaseEntry {
    private float y;
    private Object data;

    BaseEntry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }
}
