/*
 * Fetches a server text for a web page screen and hands the outcome back to the contract's model
 * callback. getHttpText builds the request, tags it with the bound device's project id in one
 * case, and submits it through the shared HttpManager with this object as listener. onSuccess and
 * onFail then relay the result to the callback given at construction.
 */
package com.gm.health.mvp.model.webpage;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.webpage.WebPageContract;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.HttpTextBean;
import com.gm.prizemodel.http.bean.response.HttpTextResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;

public class WebPageModel implements HttpManager.HttpManagerListener {
    private ComponentActivity appCompatActivity;
    private WebPageContract.Model model;


    public WebPageModel(WebPageContract.Model model, ComponentActivity activity) {
        this.model = model;
        this.appCompatActivity = activity;

    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    public void getHttpText(HttpTextType type) {
        HttpTextBean bean = new HttpTextBean(appCompatActivity, type);
        // Only the electronic-instructions text carries a customer id, and only when the
        // application holds a device event with a device bean; otherwise the request goes out
        // without it.
        if (type == HttpTextType.PRIZE_ELECTRONIC_INSTRUCTIONS && getApp().getDeviceEvent() != null && getApp().getDeviceEvent().getDeviceBean() != null) {
            bean.setCusId(String.valueOf(getApp().getDeviceEvent().getDeviceBean().getProjectId()));
        }
        HttpManager.getInstance().request(bean, this);
    }

    @Override
    public void onSuccess(PrizePathsEnum pathsEnum, ResponseBean bean) {
        // The response is cast because the only request this listener submits is the text request
        // built in getHttpText.
        model.onSuccess(pathsEnum, (HttpTextResponseBean) bean);
    }

    @Override
    public void onFail(PrizePathsEnum pathsEnum, HttpCode code) {
        model.onFail(pathsEnum, code);
    }
}
