package com.gm.prizemodel.tray.bean.map;

/**
 * The phone's last known position, cached by TrayManager: when it was taken (date, epoch
 * milliseconds, 0 for never), where, the city found for it and whether it lies in China (which
 * picks the map provider).
 */
public class PrizeMapLocation {
    private long date;
    private double latitude;
    private double longitude;
    private String city;
    private boolean inCN;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isInCN() {
        return inCN;
    }

    public void setInCN(boolean inCN) {
        this.inCN = inCN;
    }
}
