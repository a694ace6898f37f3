/*
 * Shows and saves the user's time, temperature and distance unit choices. The user is loaded when
 * the model is built and reloaded on each data broadcast of type 1001. saveUser writes a local
 * user straight to the database; otherwise it sends the three unit settings with the user's token
 * to the server and stores the bean only once the server replies with success. Failures are passed
 * to the model unchanged.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.UnitContract;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.UpdateUnitConfigUserBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizeutils.LogUtils;

public class UnitModel implements HttpManager.HttpManagerListener {
    private ComponentActivity appCompatActivity;
    private UnitContract.Model model;
    /**
     * Holds the bean from the last saveUser call until the server answers, so a second save before
     * the reply replaces it.
     */
    private PrizeUserBean userBean;
    private DataBroadcastManager dataBroadcastManager;

    public UnitModel(UnitContract.Model model, ComponentActivity appCompatActivity) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;
        upUser();
        dataBroadcastManager = new DataBroadcastManager(appCompatActivity);
        dataBroadcastManager.setListener(event -> {
            if (event.getDataType() == 1001){
                upUser();
            }
        });
    }

    public void onCreate() {

    }

    private MyApplication getApplication() {
        return ((MyApplication) appCompatActivity.getApplication());
    }

    public void saveUser(PrizeUserBean userBean) {
        this.userBean = userBean;
        if (userBean.isLocality()) {
            getApplication().insertDB(userBean);
            model.saveSuccess();
        } else {
            UpdateUnitConfigUserBean bean = new UpdateUnitConfigUserBean();
            bean.setToken(userBean.getToken());
            // Each unit setting is sent as its String.valueOf text.
            bean.setTimeType(String.valueOf(userBean.getTimeType()));
            bean.setTempType(String.valueOf(userBean.getTempType()));
            bean.setDisType(String.valueOf(userBean.getDisType()));
            HttpManager.getInstance().request(bean, this);
        }
    }

    private void upUser() {
        PrizeUserBean userBean = getApplication().getUser_2();
        // The user bean carries the session token, so only its presence is logged
        LogUtils.e("userBean loaded=" + (userBean != null));
        if (userBean == null) {
            // With no stored user the screen cannot show anything, so it is closed.
            appCompatActivity.onBackPressed();
        } else {
            model.onUser(userBean);
        }
    }

    public void onDestroy() {
        dataBroadcastManager.unregisterReceiver();
    }


    @Override
    public void onSuccess(PrizePathsEnum prizePathsEnum, ResponseBean responseBean) {
        // The local copy is updated only after the server accepts it, so a failed request leaves
        // the database unchanged.
        getApplication().insertDB(userBean);
        model.saveSuccess();
    }

    @Override
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode httpCode) {
        model.onFail(prizePathsEnum, httpCode);
    }


}
