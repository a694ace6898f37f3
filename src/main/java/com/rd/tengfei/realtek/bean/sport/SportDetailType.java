/*
 * Five constants; their ordinals follow declaration order, so hr is 0.
 */
package com.rd.tengfei.realtek.bean.sport;

/**
 * 心率、卡路里、配速、步幅、步数
 */

public enum SportDetailType {
    hr, cal,pace,stride,steps
}
