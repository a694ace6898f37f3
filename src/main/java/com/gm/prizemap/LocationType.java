/*
 * Decides from a location result code whether the location is accepted; codes 1, 5 and 8 pass, and
 * so does any code not listed.
 */
package com.gm.prizemap;

/**
 * 功能：地图定位方式
 */
public class LocationType {

    /**
     * 错误码
     * <ul>
     *     <li>0：定位失败</li>
     *     <li>1：GPS 定位结果</li>
     *     <li>2：前次定位结果</li>
     *     <li>4：缓存定位结果</li>
     *     <li>5：Wifi 定位结果</li>
     *     <li>6：基站定位结果</li>
     *     <li>9：最后位置缓存;</li>
     *     <li>8：离线定位结果</li>
     * </ul>
     */

    private static final int Fail = 0;
    private static final int GPS = 1;
    private static final int Last = 2;
    private static final int Cache = 4;
    private static final int Wifi = 5;
    private static final int BaseStation = 6;
    private static final int Offline = 8;
    private static final int AtLast = 9;


    /**
     * Rejects failure, previous, cached, base-station and last-position codes; unlisted codes
     * reach the final return true.
     */
    public static boolean filter(int type){
        switch (type){
            case Fail:
                return false;
            case GPS:
                return true;
            case Last:
                return false;
            case Cache:
                return false;
            case Wifi:
                return true;
            case BaseStation:
                return false;
            case Offline:
                return true;
            case AtLast:
                return false;
        }
        return true;
    }
}
