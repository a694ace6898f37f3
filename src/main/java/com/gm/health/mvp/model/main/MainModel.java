/*
 * Feeds the main screen with user, weather, app version and device firmware update state. Data
 * comes in from three sources: the DataBroadcastManager listener, sticky ChangesDeviceEvent
 * subscriptions registered through DeviceEventUtils, and HttpManager responses delivered to
 * onSuccess. Each source pushes its result into the MainContract.Model callbacks. The constructor
 * loads the cached data and subscribes, onResume refreshes everything, and onDestroy must be
 * called to release the receiver and the event subscription.
 */
package com.gm.health.mvp.model.main;

import androidx.activity.ComponentActivity;

import com.gm.health.R;
import com.gm.health.application.MyApplication;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.contract.main.MainContract;
import com.gm.health.mvp.view.setting.DeviceOtaActivity;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.PackageInfoBean;
import com.gm.prizemodel.http.bean.request.UpgradeCheckBean;
import com.gm.prizemodel.http.bean.response.PackageInfoResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.UpgradeCheckResponseBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.home.AppVersionBean;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainModel implements HttpManager.HttpManagerListener
{
    private MainContract.Model model;
    private ComponentActivity appCompatActivity;
    private DataBroadcastManager dataBroadcastManager;
    private Gson gson = new Gson();
    /**
     * Holds the Gson form of the last user seen, so upUser skips callbacks when nothing has
     * changed; it starts empty so that the first comparison never matches.
     */
    private String json = "";
    private PrizeUserBean userBean;
    /**
     * The upgrade request last sent by upgradeCheck; initUpgradeCheck compares its version with
     * the device's current firmware.
     */
    private UpgradeCheckBean upgradeCheckBean;
    /**
     * Created on first need and reused after that, so repeated responses show the same dialog
     * rather than stacking new ones.
     */
    private TipDialog minTipsDialog;

    public MainModel(MainContract.Model model, ComponentActivity appCompatActivity) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;

        upUser();
        dataBroadcastManager = new DataBroadcastManager(appCompatActivity);
        dataBroadcastManager.setListener(dataEvent ->
        {
            switch (dataEvent.getDataType())
            {
                // user data changed
                case 1001:
                    upUser();
                    break;
                // weather data changed
                case 1008:
                    upWeather();
                    break;

            }
        });

        DeviceEventUtils.register(this);
        upWeather();
    }

    /**
     * initUpgradeCheck runs first so it judges the device against the request from the previous
     * pass; upgradeCheck then sends a new request. On the first resume upgradeCheckBean is still
     * null, so the update flag is cleared until a response arrives.
     */
    public void onResume()
    {
        initUpgradeCheck(getApp().getDeviceEvent());
        upgradeCheck(getApp().getDeviceEvent());
        upUser();
        upAppVersion();
    }

    /**
     * Pushes the cached version at once, then asks the server for fresh package info only when a
     * user is loaded, because the request needs that user's token; the reply is handled under
     * PackageInfo in onSuccess.
     */
    private void upAppVersion()
    {
        AppVersionBean appVersion = TrayManager.getInstance().getAppVersion();
        model.AppVersionBean(appVersion);
        if (userBean != null)
        {
            PackageInfoBean bean = new PackageInfoBean();
            bean.setName(getApp().getPackageName());
            bean.setToken(userBean.getToken());
            HttpManager.getInstance().request(bean, this);
        }
    }

    /**
     * Pushes weather only when a value is cached, so an empty cache leaves the view as it was.
     */
    private void upWeather()
    {
        PrizeWeather weather = TrayManager.getInstance().getWeather();
        if (weather != null)
            model.onWeather(weather);
    }

    private MyApplication getApp()
    {
        return ((MyApplication) appCompatActivity.getApplication());
    }

    /**
     * userBean is always refreshed, but the callback fires only when the serialized form changes
     * and the user is non-null. Example: with no user, Gson returns "null", which differs from the
     * initial "", so json becomes "null" and nothing is pushed; when a user later appears, its
     * JSON differs and onUser fires once.
     */
    private void upUser()
    {
        PrizeUserBean bean = getApp().getUser_2();
        userBean = bean;
        String j = gson.toJson(bean);
        if (json.equals(j)) return;
        json = j;
        if (bean != null)
        {
            model.onUser(userBean);
        }
    }

    /**
     * Clears the update indicator when device data or a previous request is missing, when the
     * device is not authenticated, or when the firmware no longer matches the version that was
     * checked. Example: checked "1.0.2", device now reports "1.0.3", so the flag becomes false. If
     * either version is empty or the two are equal, the current flag is kept.
     */
    private void initUpgradeCheck(ChangesDeviceEvent deviceEvent)
    {
        if (deviceEvent == null || deviceEvent.getStatusBean() == null || deviceEvent.getDeviceBean() == null || upgradeCheckBean == null)
        {
            model.onDeviceUpdate(false);
        }
        else if (deviceEvent.getStatusBean().isAuthenticated())
        {
            if (StringUtils.isEmpty(upgradeCheckBean.getVersion()) || StringUtils.isEmpty(deviceEvent.getDeviceBean().getFwVersion()))
            {
            }
            else if (!upgradeCheckBean.getVersion().equals(deviceEvent.getDeviceBean().getFwVersion()))
            {
                model.onDeviceUpdate(false);
            }
        }
        else
        {
            model.onDeviceUpdate(false);
        }
    }

    /**
     * Builds a check request from the authenticated device's project id, address, UI keys and
     * firmware version, and keeps it so a later initUpgradeCheck can compare against it; the
     * answer arrives in onSuccess.
     */
    private void upgradeCheck(ChangesDeviceEvent deviceEvent)
    {
        if (deviceEvent != null && deviceEvent.getStatusBean() != null && deviceEvent.getDeviceBean() != null && deviceEvent.getStatusBean().isAuthenticated())
        {
            PrizeDeviceBean deviceBean = deviceEvent.getDeviceBean();
            upgradeCheckBean = new UpgradeCheckBean();
            upgradeCheckBean.setId(String.valueOf(deviceBean.getProjectId()));
            upgradeCheckBean.setMac(deviceBean.getAddress());
            upgradeCheckBean.setUiSign(deviceBean.getUiKeys());
            upgradeCheckBean.setVersion(deviceBean.getFwVersion());
            HttpManager.getInstance().request(upgradeCheckBean, this);
        }
    }

    /**
     * The event must carry a status bean. Authenticated only re-checks the existing state,
     * DataDeviceInfo also sends a fresh upgrade request, Disconnect and Unbind clear the flag, and
     * all other states are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event)
    {
        switch (event.getStatusBean().getState())
        {
            case Authenticated:
                initUpgradeCheck(event);
                break;
            case DataDeviceInfo:
                initUpgradeCheck(event);
                upgradeCheck(event);
                break;
            case Disconnect:
            case Unbind:
                model.onDeviceUpdate(false);
                break;
        }
    }

    public void onCreate()
    {
    }

    public void onDestroy()
    {
        dataBroadcastManager.unregisterReceiver();
        DeviceEventUtils.unregister(this);
    }

    @Override
    public void onSuccess(PrizePathsEnum ppe, ResponseBean responseBean)
    {
        switch (ppe)
        {
            case UpgradeCheck:
                UpgradeCheckResponseBean bean = (UpgradeCheckResponseBean) responseBean;
                // Any entry in the response list means an update is available, and an empty list
                // clears the flag; the list must be non-null.
                if (bean.getData().getList().size() > 0)
                {
                    model.onDeviceUpdate(true);
                }
                else
                {
                    model.onDeviceUpdate(false);
                }
                // A minimum version is shown in a dialog only while TrayManager.isMinVersionPrompt
                // allows it. Both buttons call setMinVersionPrompt before dismissing, and the
                // confirm button also opens DeviceOtaActivity.
                if (!StringUtils.isEmpty(bean.getData().getMinVersion()))
                {
                    if (TrayManager.getInstance().isMinVersionPrompt())
                    {
                        if (minTipsDialog == null)
                        {
                            minTipsDialog =

                                    TipDialog.getInstance(appCompatActivity).setTips(R.string.text_lower_version).setSureText(R.string.text_update_now).setCancelClickListener(view ->
                                    {
                                        TrayManager.getInstance().setMinVersionPrompt();
                                        minTipsDialog.dismiss();
                                    }).setSureClickListener(view ->
                                    {
                                        TrayManager.getInstance().setMinVersionPrompt();
                                        model.startActivity(DeviceOtaActivity.class);
                                        minTipsDialog.dismiss();
                                    });
                        }
                        minTipsDialog.show();
                    }
                }
                break;
            // Caches the server's version info in TrayManager so the next upAppVersion shows it at
            // once, then pushes it to the view.
            case PackageInfo:
                PackageInfoResponseBean response = (PackageInfoResponseBean) responseBean;
                AppVersionBean appVersionBean = response.getData().getInfo();
                TrayManager.getInstance().setAppVersion(appVersionBean);
                model.AppVersionBean(appVersionBean);
                break;
        }
    }

    /**
     * Failures produce no callback, so the view keeps its last update and version state.
     */
    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode httpCode)
    {

    }
}
