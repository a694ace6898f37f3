/*
 * Shows the signed-in user and saves edits to it. The user comes from the application object; when
 * none exists, the screen is closed. A broadcast listener reloads the user when a matching data
 * event arrives, and onDestroy unregisters it. There are two save entries: one uploads a picture
 * file and stores the returned URL, the other sends profile fields. For a user where isLocality is
 * true, both skip the network and write the database at once. Every completed save calls
 * saveSuccess with its path, so the view can tell which save finished.
 */
package com.gm.health.mvp.model.user;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.contract.user.UserInfoContract;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.UpLoadImgUserBean;
import com.gm.prizemodel.http.bean.request.UpdateProfileUserBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.UpLoadImgUserResponseBean;

import java.io.File;

public class UserInfoModel implements HttpManager.HttpManagerListener {
    private UserInfoContract.Model model;
    private ComponentActivity appCompatActivity;
    private PrizeUserBean userBean;
    private DataBroadcastManager dataBroadcastManager;

    public UserInfoModel(UserInfoContract.Model model, ComponentActivity appCompatActivity) {
        this.model = model;
        this.appCompatActivity = appCompatActivity;
        // The first load runs before the broadcast manager exists, so the user is shown without
        // waiting for an event.
        upUser();
        dataBroadcastManager = new DataBroadcastManager(appCompatActivity);
        // Reload the user when a data event of type 1001 arrives
        dataBroadcastManager.setListener(dataEvent -> {
            if (dataEvent.getDataType() == 1001) {
                upUser();
            }
        });
    }

    private MyApplication getApplication() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    /**
     * Runs at construction and on each broadcast reload. A null user closes the screen, and the
     * model gets no onUser call.
     */
    private void upUser() {
        userBean = getApplication().getUser_2();
        if (userBean == null) {
            appCompatActivity.onBackPressed();
            return;
        }
        model.onUser(userBean);
    }

    public void saveUser(PrizeUserBean userBean, File file) {
        // The field is replaced before any request so that onSuccess updates and stores this same
        // instance.
        this.userBean = userBean;
        if (userBean.isLocality()) {
            // For a local user, the picture URL is the file's absolute path on the device; the
            // server route stores the URL the server returns instead.
            userBean.setPicUrl(file.getAbsolutePath());
            getApplication().insertDB(userBean);
            model.saveSuccess(PrizePathsEnum.UploadImg);
        } else {
            UpLoadImgUserBean upLoadImgUserBean = new UpLoadImgUserBean();
            upLoadImgUserBean.setToken(userBean.getToken());
            // The file is sent together with a bean that carries only the token.
            HttpManager.getInstance().requestFile(upLoadImgUserBean, file,this);
        }
    }

    public void saveUser(PrizeUserBean userBean) {
        this.userBean = userBean;
        if (userBean.isLocality()) {
            getApplication().insertDB(userBean);
            model.saveSuccess(PrizePathsEnum.UpdateProfile);
        } else {
            UpdateProfileUserBean updateProfileUserBean = new UpdateProfileUserBean();
            updateProfileUserBean.setToken(userBean.getToken());
            updateProfileUserBean.setBirthday(String.valueOf(userBean.getBirthday()));
            updateProfileUserBean.setGender(String.valueOf(userBean.getGender()));
            updateProfileUserBean.setHeight(String.valueOf(userBean.getHeight()));
            updateProfileUserBean.setNickName(String.valueOf(userBean.getNickName()));
            updateProfileUserBean.setWeight(String.valueOf(userBean.getWeight()));
            HttpManager.getInstance().request(updateProfileUserBean, this);
        }
    }

    /**
     * Has an empty body, like onCreate in InitUserInfoModel.
     */
    public void onCreate() {
    }

    /**
     * Pairs with the manager created in the constructor, so the broadcast listener stops calling
     * upUser once the screen ends.
     */
    public void onDestroy() {
        dataBroadcastManager.unregisterReceiver();
    }

    @Override
    public void onSuccess(PrizePathsEnum path, ResponseBean responseBean) {
        // The database write happens before saveSuccess. A success on any other path skips the
        // write but still reaches saveSuccess.
        switch (path) {
            case UpdateProfile:
                getApplication().insertDB(userBean);
                break;
            case UploadImg:
                UpLoadImgUserResponseBean bean = (UpLoadImgUserResponseBean) responseBean;
                // The server's image URL replaces whatever picture URL the user had before it is
                // stored.
                userBean.setPicUrl(bean.getData().getImgUrl());
                getApplication().insertDB(userBean);
                break;
        }
        model.saveSuccess(path);
    }

    @Override
    public void onFail(PrizePathsEnum path, HttpCode httpCode) {
        // On failure nothing is written to the database; the error goes to the model with its
        // path.
        model.onFail(path, httpCode);
    }
}
