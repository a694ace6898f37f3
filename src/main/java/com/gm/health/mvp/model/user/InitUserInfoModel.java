/*
 * Finishes first-time user setup. The constructor loads a pending user from TrayManager and hands
 * it to the contract. Saving either writes that user straight to the local database or pushes it
 * to the server in three steps. On the server route, upUnit's success starts upTarget, upTarget's
 * success starts upUserInfo, and upUserInfo's success writes the database and calls saveSuccess.
 * Every step reads the shared userBean field. Each request starts only after the one before it
 * succeeds, so a failure at any step stops the chain and reports that step's path.
 */
package com.gm.health.mvp.model.user;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.user.InitUserInfoContract;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.UpdateProfileUserBean;
import com.gm.prizemodel.http.bean.request.UpdateTargetUserBean;
import com.gm.prizemodel.http.bean.request.UpdateUnitConfigUserBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.tray.TrayManager;

public class InitUserInfoModel implements HttpManager.HttpManagerListener {
    private InitUserInfoContract.Model model;
    private ComponentActivity appCompatActivity;
    private PrizeUserBean userBean;

    public InitUserInfoModel(InitUserInfoContract.Model model, ComponentActivity appCompatActivity) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;
        upUser();
    }

    /**
     * When no pending user exists, the screen is closed through onBackPressed and the model gets
     * no onUser call.
     */
    private void upUser() {
        userBean = TrayManager.getInstance().getInitUser();
        if (userBean == null) {
            appCompatActivity.onBackPressed();
            return;
        }
        model.onUser(userBean);
    }

    private MyApplication getApplication() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    /**
     * The local branch stores the argument passed in. The server chain instead reads the userBean
     * field set by upUser, not this parameter.
     */
    public void saveUser(PrizeUserBean userBean) {
        if (userBean.isLocality()) {
            getApplication().insertDB(userBean);
            model.saveSuccess();
            return;
        }
        upUnit();
    }

    private void upUnit() {
        UpdateUnitConfigUserBean updateUnitConfigUserBean = new UpdateUnitConfigUserBean();
        updateUnitConfigUserBean.setToken(userBean.getToken());
        // Unit settings are sent as their String.valueOf text; for example, a disType of 1 goes as
        // "1".
        updateUnitConfigUserBean.setDisType(String.valueOf(userBean.getDisType()));
        updateUnitConfigUserBean.setTempType(String.valueOf(userBean.getTempType()));
        updateUnitConfigUserBean.setTimeType(String.valueOf(userBean.getTimeType()));
        HttpManager.getInstance().request(updateUnitConfigUserBean, this);
    }

    private void upTarget() {
        UpdateTargetUserBean updateTargetUserBean = new UpdateTargetUserBean();
        updateTargetUserBean.setToken(userBean.getToken());
        // Target values are turned into strings in the same way as the unit settings above.
        updateTargetUserBean.setCal(String.valueOf(userBean.getCal()));
        updateTargetUserBean.setDistance(String.valueOf(userBean.getDistance()));
        updateTargetUserBean.setSteps(String.valueOf(userBean.getSteps()));
        HttpManager.getInstance().request(updateTargetUserBean, this);
    }

    private void upUserInfo() {
        UpdateProfileUserBean updateProfileUserBean = new UpdateProfileUserBean();
        updateProfileUserBean.setToken(userBean.getToken());
        // Every profile field is sent as text through String.valueOf, whatever its stored type.
        updateProfileUserBean.setBirthday(String.valueOf(userBean.getBirthday()));
        updateProfileUserBean.setGender(String.valueOf(userBean.getGender()));
        updateProfileUserBean.setHeight(String.valueOf(userBean.getHeight()));
        updateProfileUserBean.setNickName(String.valueOf(userBean.getNickName()));
        updateProfileUserBean.setWeight(String.valueOf(userBean.getWeight()));
        HttpManager.getInstance().request(updateProfileUserBean, this);
    }

    @Override
    public void onSuccess(PrizePathsEnum path, ResponseBean responseBean) {
        // Each success starts the next request. Paths not listed here are ignored.
        switch (path) {
            case UpdateUnitConfig:
                upTarget();
                break;
            case UpdateTarget:
                upUserInfo();
                break;
            case UpdateProfile:
                // The database write happens only after the last step succeeds, so a chain that
                // fails partway leaves the local database untouched.
                getApplication().insertDB(userBean);
                model.saveSuccess();
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum path, HttpCode httpCode) {
        model.onFail(path, httpCode);
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
