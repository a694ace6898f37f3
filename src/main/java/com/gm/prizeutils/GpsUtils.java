/*
 * Checks whether the GPS location provider is enabled, and opens the system location settings
 * screen so the user can switch it on.
 */
package com.gm.prizeutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS相关操作类
 *
 */
public class GpsUtils
{
    /**
     * 检测GPS是否打开
     *
     * @param context 上下文
     * @return true: 打开
     */
    public static boolean checkGPSIsOpen(Activity context)
    {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reports only the GPS provider; network-based location being on does not make this true.
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }
    /**
     * 跳转GPS设置
     *
     * @param context 上下文
     */
    public static void gotoGPS(Activity context)
    {
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 1 comes back to the calling activity's onActivityResult when the user
        // leaves the settings screen.
        context.startActivityForResult(intent, 1);
    }
}
