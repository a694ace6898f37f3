package com.gm.prizemodel.greendao.bean.device;

/**
 * Today's totals and the last heart rate the watch reported, kept as JSON in
 * PrizeDeviceBean.PrizeBaseDataJson. Filled by Gson from ReadBaseDataBean, whose field names it
 * shares.
 */
public class PrizeBaseDataBean {
    private long steps;
    private long calories;
    private long distance;
    private int heartRate;

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
