package com.gm.health.view.sleep;

/**
 * One coloured piece of a sleep bar, from minValue to maxValue on the bar's scale. text and the
 * times time1/time2 (ms) tell what the piece covers; level is a SegmentedBarViewSideLevel value
 * (1 deep, 2 light, 3 awake, 0 none) and picks the row SegmentedBarView2 draws it in.
 */
public class Segment {
    private float minValue;
    private float maxValue;
    private String text;
    private int color;
    private int level = SegmentedBarViewSideLevel.level_0;
    private long time1;//开始时间
    private long time2;//结束时间

    public Segment(float minValue, float maxValue, int color) {
        this(minValue, maxValue, null, color);
    }

    public Segment(float minValue, float maxValue, String text, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.text = text;
        this.color = color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTime1() {
        return time1;
    }

    public void setTime1(long time1) {
        this.time1 = time1;
    }

    public long getTime2() {
        return time2;
    }

    public void setTime2(long time2) {
        this.time2 = time2;
    }
}
