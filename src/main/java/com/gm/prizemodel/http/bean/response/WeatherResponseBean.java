/*
 * Holds a parsed real-time weather reply: data wraps one Weather under realTime, with the city
 * name, a condition code string and three float temperatures. Values are kept as given, with no
 * unit conversion and no check that minTemp does not exceed maxTemp.
 */
package com.gm.prizemodel.http.bean.response;

/**
 * Reply of WeatherRealTime: the weather now at the asked position.
 */
public class WeatherResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The current weather.
     */
    public static class Data {
        /**
         * Null when the reply has no realTime object.
         */
        private Weather realTime;

        public Weather getRealTime() {
            return realTime;
        }

        public void setRealTime(Weather realTime) {
            this.realTime = realTime;
        }
    }

    /**
     * City, condition code (SUN, CLOUDY, RAIN ...) and temperatures in degrees Celsius.
     */
    public static class Weather {
        private String cityName;
        /**
         * This code names the weather condition, not the outcome of the reply, which is the
         * inherited ResponseBean code.
         */
        private String code;
        /**
         * Floats keep fractional degrees; a temperature missing from the reply reads as 0.0, the
         * same as a real zero.
         */
        private float temp;
        private float maxTemp;
        private float minTemp;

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
    }
}
