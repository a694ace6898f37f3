package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Current weather for the watch: the weather code (2 bytes, high first), the temperature, maximum
 * and minimum as signed bytes in °C, then putStringWeather's block (Unix seconds, city length,
 * UTF-8 city name).
 */
public class WriteWeatherBean extends RealtekBean {

    private String cityName = "";
    private short code;
    private int temp;
    private int maxTemp;
    private int minTemp;

    public WriteWeatherBean() {
        super(RealtekBeanEnum.WriteWeather);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write((code >> 8) & 0xff);
        baos.write(code & 0xff);
        baos.write(temp);
        baos.write(maxTemp);
        baos.write(minTemp);
        try {
            baos.write(putStringWeather(cityName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    public void setCityName(String cityName) {
        // A null name is sent as an empty one.
        this.cityName = cityName == null ? "" : cityName;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
