/*
 * Turns a weather response into a small record of city, condition code and temperatures, stamped
 * with the time it was built. It maps the code string both to an image resource and to a short
 * number. Both mappings use the same case-sensitive code strings and fall back to sun or 0 for
 * empty or unknown codes. The no-argument constructor leaves every field at its default, to be
 * filled through the setters.
 */
package com.gm.prizemodel.tray.bean.map;

import android.text.TextUtils;

import com.gm.prizemodel.R;
import com.gm.prizemodel.http.bean.response.WeatherResponseBean;

public class PrizeWeather {
    private long utc;
    private String cityName;
    private String code;
    private float temp;
    private float maxTemp;
    private float minTemp;

    /**
     * Reads only the real-time block of the response. The bean, its data and that block must be
     * non-null, or this throws NullPointerException.
     */
    public PrizeWeather(WeatherResponseBean bean) {
        WeatherResponseBean.Weather weather = bean.getData().getRealTime();

        this.setCityName(weather.getCityName());
        this.setCode(weather.getCode());
        this.setMaxTemp(weather.getMaxTemp());
        this.setMinTemp(weather.getMinTemp());
        this.setTemp(weather.getTemp());
        // utc is the local clock in milliseconds at construction, not a time taken from the
        // response.
        utc = System.currentTimeMillis();
    }

    public PrizeWeather() {

    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    /**
     * Returns the sun image for a null or empty code and for any code not listed, so "rain" in
     * lower case also gives the sun image.
     */
    public int getCodeImageId() {
        int weather_sun = R.mipmap.weather_sun;
        // The guard is needed because a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(code))
            return weather_sun;

        switch (code) {
            case "SUN":
                weather_sun = R.mipmap.weather_sun;
                break;
            // OVERCAST and CLOUDY fall through to one shared image.
            case "OVERCAST":
            case "CLOUDY":
                weather_sun = R.mipmap.weather_overcast;
                break;
            case "RAIN":
                weather_sun = R.mipmap.weather_rain;
                break;
            case "HAZE":
                weather_sun = R.mipmap.weather_haze;
                break;
            case "SNOW":
                weather_sun = R.mipmap.weather_snow;
                break;
            case "DUST":
                weather_sun = R.mipmap.weather_dust;
                break;
            case "WINDY":
                weather_sun = R.mipmap.weather_windy;
                break;
            case "FOGGY":
                weather_sun = R.mipmap.weather_foggy;
                break;
        }

        return weather_sun;
    }

    /**
     * Maps the same codes as getCodeImageId to numbers. For example, "CLOUDY" gives 4 like
     * "OVERCAST", while null or an unknown code gives 0, the same value as "SUN".
     */
    public short getCodeValue() {
        short shortCode = 0;
        if (TextUtils.isEmpty(code))
            return shortCode;
        switch (code) {
            case "SUN":
                shortCode = 0;
                break;
            case "OVERCAST":
            case "CLOUDY":
                shortCode = 4;
                break;
            case "HAZE":
                shortCode = 5;
                break;
            case "RAIN":
                shortCode = 8;
                break;
            case "FOGGY":
                shortCode = 12;
                break;
            case "SNOW":
                shortCode = 13;
                break;
            case "DUST":
                shortCode = 17;
                break;
            case "WINDY":
                shortCode = 19;
                break;
        }
        return shortCode;
    }
}
