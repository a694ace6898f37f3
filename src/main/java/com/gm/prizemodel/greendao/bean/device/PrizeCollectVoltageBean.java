/*
 * Holds one battery reading as a timestamp, a raw battery value and a percentage, with plain
 * getters and setters.
 */
package com.gm.prizemodel.greendao.bean.device;

public class PrizeCollectVoltageBean {

    /**
     * Defaults to the creation time in epoch milliseconds until setUtc replaces it.
     */
    private long utc = System.currentTimeMillis();
    private int battery;
    private int percentage;

    public long getUtc() {
        return this.utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public int getBattery() {
        return this.battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getPercentage() {
        return this.percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
