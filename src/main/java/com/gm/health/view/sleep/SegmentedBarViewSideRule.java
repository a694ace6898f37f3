/*
 * Two int mode codes, 0 and 1, for a segmented bar side rule.
 */
package com.gm.health.view.sleep;

public class SegmentedBarViewSideRule {

    /**
     * 权重模式
     */
    public static final int SCALE = 0;

    /**
     * 平均模式
     */
    public static final int AVERAGE = 1;
}
