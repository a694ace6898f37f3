/*
 * Map helpers: whether Google Play services may be used (not when the cached location is flagged
 * as in China), an accuracy-based trust level, and the AMap display language.
 */
package com.gm.prizemap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.gm.prizemodel.map.MapTrustedLevelBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

/**
 * 功能：地图工具
 */
public class MapUtils {

    //运动最小的时间间隔
    public static long sportMinSeconds = 75;


    /**
     * 检查googleplayService是否可用
     * 并且 不是再中国
     *
     * @param context
     * @return
     */
    public static boolean checkGooglePlayServicesAvailable(Context context){
        // The cached location's China flag is checked first, so a location in China returns false
        // without querying Play services.
        PrizeMapLocation mapLocation = TrayManager.getInstance().getMapLocation();
        if(mapLocation!=null && mapLocation.isInCN()){
            return false;
        }

        //经过缓存检测之后
        if(!isGooglePlayServicesAvailable(context)){
            return false;
        }

        return true;
    }

    /**
     * 检查是否可以使用googleplayservice
     *
     * @param context
     * @return
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        // Any result other than SUCCESS returns false; the listed cases only document codes that
        // end up at default.
        final int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (code != ConnectionResult.SUCCESS) {
            switch (code) {
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.SERVICE_DISABLED:
                case ConnectionResult.SIGN_IN_REQUIRED:
                case ConnectionResult.SERVICE_INVALID:
                default:
                    return false;
            }
        } else {
            return true;
        }
    }

    public static int getLevel(MapTrustedLevelBean bean){
        // Lower accuracy values give higher levels: 10 gives 5, 20 gives 4, 50 gives 2, and
        // anything above 60 gives 1.
        if (bean.getAccuracy() <= 15) {//强GPS条件优秀 可信度最高
            return 5;
        } else if (bean.getAccuracy() <= 30) {//强GPS条件良好
            return 4;
        } else if (bean.getAccuracy() <= 45) {//强GPS质量一般
            return 3;
        } else if (bean.getAccuracy() <= 60) {//最低标准
            return 2;
        }

        return 1;
    }

    /**
     * The language AMap draws its map in (AMap.setMapLanguage): Chinese when the phone's language
     * is Chinese, else English.
     */
    public static String getLanguageServiceSettings(Context context){
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale != null && "zh".equals(locale.getLanguage())) {
            return AMap.CHINESE;
        }
        return AMap.ENGLISH;
    }

}
