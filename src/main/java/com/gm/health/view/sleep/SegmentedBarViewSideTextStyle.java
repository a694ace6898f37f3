/*
 * Two int codes, 0 and 1, selecting where segmented bar side text sits.
 */
package com.gm.health.view.sleep;

public class SegmentedBarViewSideTextStyle {

    /**
     * 只有一个文字说明在两个背景之间的
     */
    public static final int ONE_SIDED = 0;

    /**
     * 有两个文字说明在两个背景的两侧
     */
    public static final int TWO_SIDED = 1;
}
