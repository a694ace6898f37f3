/*
 * Three int codes, 0 to 2, selecting how a segmented bar side is drawn.
 */
package com.gm.health.view.sleep;

public class SegmentedBarViewSideStyle {

    /**
     * 普通模式
     */
    public static final int NORMAL = 0;

    /**
     * 圆角模式
     */
    public static final int ROUNDED = 1;

    /**
     * 直角模式
     */
    public static final int ANGLE = 2;
}
