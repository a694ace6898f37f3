/*
 * Receives each location QuickLocation reports, whether cached or geocoded.
 */
package com.gm.prizemap;

import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;

/**
 * 功能：快速定位回调
 */
public interface QuickLocationListener {

    void onLocation(PrizeMapLocation prizeMapLocation);
}
