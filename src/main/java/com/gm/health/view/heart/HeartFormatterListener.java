/*
 * Receives the segmented heart-rate entries, their total point count and the maximum rate from
 * createLineData.
 */
package com.gm.health.view.heart;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface HeartFormatterListener {

    void onFormatterCallBack(List<List<Entry>> mMarker, int size, int maxRate);
}
