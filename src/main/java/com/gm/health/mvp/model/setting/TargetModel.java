/*
 * Shows and saves the user's step, distance and calorie targets. The current user is read when the
 * model is built and again whenever a data broadcast of type 1001 arrives. A local user is written
 * straight to the database; otherwise the targets go to the server with the user's token, and the
 * bean is stored only after the server accepts it.
 */
package com.gm.health.mvp.model.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.setting.TargetContract;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.UpdateTargetUserBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;

public class TargetModel implements HttpManager.HttpManagerListener {
    private ComponentActivity appCompatActivity;
    private TargetContract.Model model;
    /**
     * Bean waiting for the server reply; if saveUser runs again before the reply, the newer bean
     * is the one stored.
     */
    private PrizeUserBean userBean ;
    private  DataBroadcastManager dataBroadcastManager;
    public TargetModel(TargetContract.Model model, ComponentActivity appCompatActivity) {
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
            UpdateTargetUserBean bean = new UpdateTargetUserBean();
            bean.setToken(userBean.getToken());
            // The numeric targets are sent as their String.valueOf text.
            bean.setSteps(String.valueOf(userBean.getSteps()));
            bean.setDistance(String.valueOf(userBean.getDistance()));
            bean.setCal(String.valueOf(userBean.getCal()));
            HttpManager.getInstance().request(bean, this);
        }
    }

    private void upUser() {
        PrizeUserBean userBean = getApplication().getUser_2();
        if (userBean == null) {
            // Without a stored user there is nothing to edit, so the screen is closed.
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
        // Stored only on server success, so a failed request leaves the database unchanged.
        getApplication().insertDB(userBean);
        model.saveSuccess();
    }

    @Override
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode httpCode) {
        model.onFail(prizePathsEnum, httpCode);
    }
}
