/*
 * Runs as an Android service that drives two background jobs: uploading wristband history through
 * UpDataUtils, and fetching real-time weather for the current location. onCreate builds both
 * helpers and starts a first upload pass. Later start intents from PhoneBinderUtils can re-trigger
 * the upload and the location lookup, start the device service, or pass on a locale change. A
 * location fix becomes a weather request; on success the result is stored in TrayManager with the
 * stored city name and announced by broadcast.
 */
package com.gm.prizepresenter.phone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gm.prizemap.QuickLocation;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.event.DataEvent;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.WeatherBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.WeatherResponseBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;
import com.gm.prizepresenter.phone.binder.PhoneBinder;
import com.gm.prizepresenter.phone.updata.UpDataUtils;
import com.gm.prizeutils.LogUtils;

public class PhoneService extends Service implements HttpManager.HttpManagerListener {

    private PhoneBinder phoneBinder;

    private UpDataUtils upDataUtils;

    private QuickLocation quickLocation;

    public PhoneService() {
        phoneBinder = new PhoneBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return phoneBinder;
    }

    @Override
    public void onCreate() {
        // The helpers are built here rather than in the constructor because both take this service
        // as their Context, which is only attached by the time onCreate runs; onStartCommand
        // relies on them being set.
        super.onCreate();
        //上传数据的工具类
        upDataUtils = new UpDataUtils(this);
        //定位 天气
        quickLocation = new QuickLocation(this, location -> {
            // Each location fix becomes a WeatherBean carrying latitude and longitude as strings,
            // and this service is the listener, so the answer arrives in onSuccess below.
            WeatherBean weatherBean = new WeatherBean();
            weatherBean.setLatitude(String.valueOf(location.getLatitude()));
            weatherBean.setLongitude(String.valueOf(location.getLongitude()));
            HttpManager.getInstance().request(weatherBean, PhoneService.this);
        });

        //可以启动上传数据了
        upDataUtils.startUp();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can hand a restarted service a null intent, so only non-null intents are
        // dispatched.
        if (intent != null) {
            String action = intent.getAction();
            // The action strings match those sent by PhoneBinderUtils; CONNECT_ACTION_START has no
            // case here and only makes sure the service is running.
            switch (action) {
                case "CONNECT_ACTION_SYNC"://同步手环数据 和 天气定位
                    // startUp returns at once while a previous pass is unfinished, so repeated
                    // sync intents do not stack up passes.
                    upDataUtils.startUp();
                    quickLocation.getLocation();
                    break;
                case "CONNECT_ACTION_Device"://启动手环的AIDL
                    DeviceBinderUtils.startService(this);
                    break;
                case "CONNECT_LOCALE_CHANGED"://切换了系统语言
                    quickLocation.localeChanged();
                    break;

            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        quickLocation.onDestroy();
        DeviceBinderUtils.startServicePhone(this);
    }

    @Override
    public void onSuccess(PrizePathsEnum prizePathsEnum, ResponseBean responseBean) {
        switch (prizePathsEnum) {
            case WeatherRealTime:
                WeatherResponseBean weatherResponseBean = (WeatherResponseBean) responseBean;
                LogUtils.e("weatherResponseBean1=" + weatherResponseBean.getData().getRealTime().getCityName());
                //设置地址
                PrizeMapLocation mapLocation = TrayManager.getInstance().getMapLocation();
                // When a map location is stored, its city replaces the city name from the weather
                // reply; otherwise the reply's own name is kept.
                if (mapLocation!=null){
                    weatherResponseBean.getData().getRealTime().setCityName(mapLocation.getCity());
                }
                LogUtils.e("weatherResponseBean2=" + weatherResponseBean.getData().getRealTime().getCityName());
                PrizeWeather prizeWeather = new PrizeWeather(weatherResponseBean);
                //设置天气信息
                TrayManager.getInstance().setWeather(prizeWeather);

                //发送广播
                DataEvent dataEvent = new DataEvent(1008);
                // Sent after setWeather, so the stored weather is already updated when event 1008
                // goes out.
                DataBroadcastManager.sendBroadcast(this, dataEvent);
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode httpCode) {

    }
}
