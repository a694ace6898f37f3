/*
 * Carries one location fix's quality readings, including a trust level, accuracy, bearing,
 * satellite data and provider name, through plain accessors. Its toString renders every field on
 * its own line for logging, with the time formatted by DateUtils.long2Time and inline notes on how
 * the locationType and conScenario codes read.
 */
package com.gm.prizemodel.map;

import com.gm.prizeutils.DateUtils;

public class GoogleMapTrustedLevelBean {
    private int trustedLevel;
    private long time;
    private float accuracy;
    /**
     * Codes per the toString note: 1 GPS, 2 previous fix, 4 cached, 5 Wifi, 6 cell tower; other
     * values print bare.
     */
    private int locationType;
    private float bearing;
    /**
     * Per the toString note, 1 to 100 means indoor, -100 to -1 outdoor, and 0 undetermined.
     */
    private int conScenario;
    private int gpsAccuracyStatus;
    private int satellites;
    /**
     * Provider name, printed in toString; the only field this bean has beyond MapTrustedLevelBean.
     */
    private String mProvider;

    @Override
    public String toString() {
        // A null provider prints as null; time goes through DateUtils.long2Time, so its unit must
        // match what that helper expects.
        return "GoogleMapTrustedLevelBean{" +
                "," +"\n时间=" + DateUtils.long2Time(time) +
                ", \n信号等级=" + trustedLevel +
                ", \n提供程序的名称=" + mProvider +
                ", \n精度=" + accuracy +
                ", \n定位类型=" + locationType + "\n(1.GPS定位结果 2.前次定位结果 4.缓存定位结果 5.Wifi定位结果 6.基站定位结果)" +
                ", \n角度=" + bearing +
                ", \n信任值=" + conScenario + "\n(室内外置信度 室内：且置信度取值在[1 ～ 100]，值越大在在室内的可能性越大室外：且置信度取值在[-100 ～ -1] ,值越小在在室内的可能性越大 无法识别室内外：置信度返回值为 0)" +
                ", \n卫星信号强度=" + gpsAccuracyStatus +
                ", \n获取当前可用卫星数量=" + satellites +
                '}';
    }

    public int getTrustedLevel() {
        return trustedLevel;
    }

    public void setTrustedLevel(int trustedLevel) {
        this.trustedLevel = trustedLevel;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public int getConScenario() {
        return conScenario;
    }

    public void setConScenario(int conScenario) {
        this.conScenario = conScenario;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public void setGpsAccuracyStatus(int gpsAccuracyStatus) {
        this.gpsAccuracyStatus = gpsAccuracyStatus;
    }

    public int getSatellites() {
        return satellites;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    public String getmProvider() {
        return mProvider;
    }

    public void setmProvider(String mProvider) {
        this.mProvider = mProvider;
    }
}
