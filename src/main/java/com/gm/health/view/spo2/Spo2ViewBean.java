/*
 * Holds one bar's horizontal span and timestamp with either a min–max range or an average,
 * depending on the constructor; fields the chosen constructor skips stay 0, which Spo2MonthView
 * treats as no data.
 */
package com.gm.health.view.spo2;

/**
 * 显示格式
 */
public class Spo2ViewBean {
    public float left;
    public float right;
    public float max;
    public float min;
    public float average;
    public long utcTime;

    public Spo2ViewBean(float left, float right, float max, float min, long utcTime) {
        this.left = left;
        this.right = right;
        this.max = max;
        this.min = min;
        this.utcTime = utcTime;
    }

    public Spo2ViewBean(float left, float right, float average, long utcTime) {
        this.left = left;
        this.right = right;
        this.average = average;
        this.utcTime = utcTime;
    }
}
