package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Asks for the current weather at a position, both values as decimal degrees in strings.
 */
public class WeatherBean extends HttpBean {
    private String latitude;
    private String longitude;

    public WeatherBean() {
        super(PrizePathsEnum.WeatherRealTime);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
