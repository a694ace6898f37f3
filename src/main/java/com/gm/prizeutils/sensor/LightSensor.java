/*
 * Passes ambient-light readings in lux to a single callback supplied by the caller. The
 * constructor looks up the default light sensor. registerListener stores the callback and
 * registers the internal SensorEventListener at SENSOR_DELAY_UI, and unregisterListener clears the
 * callback before unregistering. Each reading is kept in mLightQuantity and then forwarded to the
 * callback.
 */
package com.gm.prizeutils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * desc : 亮度传感器管理类
 */
public class LightSensor {

    private float mLightQuantity;

    private SensorManager mSensorManager;

    //获取亮度Sensor
    private Sensor mLightSensor;

    public LightSensor(Context context) {
        mSensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        mLightSensor = mSensorManager
                .getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    private LightSensorListener lightSensorListener;

    /**
     * Calling this again replaces the stored callback, and the same internal listener is
     * registered each time.
     */
    public void registerListener(LightSensorListener lightSensorListener) {
        this.lightSensorListener = lightSensorListener;
        mSensorManager.registerListener(listener, mLightSensor,
                SensorManager.SENSOR_DELAY_UI);
    }

    public void unregisterListener() {
        this.lightSensorListener = null;
        mSensorManager.unregisterListener(listener);
    }

    SensorEventListener listener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent sensorevent) {
            // 获取光的强度 lux
            mLightQuantity = sensorevent.values[0];
            // The null check drops readings that arrive while no callback is set, such as after
            // unregisterListener has cleared it.
            if (lightSensorListener != null) {
                lightSensorListener.onLightQuantity(mLightQuantity);
            }
        }
    };

    public interface LightSensorListener {
        void onLightQuantity(float lightQuantity);
    }
}
