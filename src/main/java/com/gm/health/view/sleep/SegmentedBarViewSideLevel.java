/*
 * Integer constants level_0 to level_3, holding values 0 through 3.
 */
package com.gm.health.view.sleep;

public class SegmentedBarViewSideLevel {

    public static final int level_0 = 0;

    public static final int level_1 = 1;

    public static final int level_2 = 2;

    public static final int level_3 = 3;
}
