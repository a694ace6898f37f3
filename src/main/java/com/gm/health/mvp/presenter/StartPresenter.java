/*
 * Drives the launch screen: it waits for the user agreement, then checks after a delay that the
 * device service is bound, moves data left by the older app, and routes the view to main, login or
 * permission. attachView or userAgreementSure posts message 0 on messageHandler, and handleMessage
 * either reschedules itself or does the routing. detachView and onDestroy clear pending messages
 * so no routing fires after the screen is gone.
 */
package com.gm.health.mvp.presenter;

import android.content.Intent;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.MyHandler;
import com.gm.health.mvp.contract.StartContract;
import com.gm.health.mvp.model.StartModel;
import com.gm.health.mvp.view.SplashDeviceActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.ServiceHostEnum;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.old.WatchUtilsBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;

public class StartPresenter extends BasePresenter<StartContract.View> implements StartContract.Presenter {
    /**
     * Carries the delayed launch checks; it is replaced when the agreement is accepted.
     */
    private MyHandler<StartContract.View> messageHandler;
    private StartModel model;
    private Gson gson = new Gson();

    @Override
    public void attachView(ComponentActivity activity, StartContract.View view) {
        super.attachView(activity, view);
        messageHandler = new MyHandler<StartContract.View>(this);
        model = new StartModel(activity);
        // Without an accepted agreement nothing is scheduled, and the flow resumes only through
        // userAgreementSure.
        if (isViewAttached() && !model.isUserAgreement()) {
            mView.userAgreement();
            return;
        }
        // The first binding check runs one second after attach.
        messageHandler.sendEmptyMessageDelayed(0, 1000);
    }

    //oldapp兼容
    private void initOldApp() {
        // Copies the older app's stored user into the database. The JSON user info is parsed, and
        // the unit flags become 1 for mile, twelve-hour and Fahrenheit and 0 otherwise; the user
        // is also marked oneApp.
        String userInfo = TrayManager.getInstance().getUserInfo();
        String host = TrayManager.getInstance().getHost();
        WatchUtilsBean watchUtilsBean = TrayManager.getInstance().getWatchUtilsBean();
        LogUtils.e("A");
        // If either the host or the user info is empty there is nothing to move, and the old
        // storage is left as it is.
        if (StringUtils.isEmpty(host) || StringUtils.isEmpty(userInfo)) {
            return;
        }
        LogUtils.e("B");
        PrizeUserBean prizeUserBean = gson.fromJson(userInfo, PrizeUserBean.class);
        prizeUserBean.setDisType(watchUtilsBean.isMile() ? 1 : 0);
        prizeUserBean.setTimeType(watchUtilsBean.isTwelve() ? 1 : 0);
        prizeUserBean.setTempType(watchUtilsBean.isMFahrenheit() ? 1 : 0);
        prizeUserBean.setOneApp(true);
        // The first ServiceHostEnum whose host string contains the stored host becomes the service
        // host, and the break stops later matches from replacing it. If nothing matches, the
        // service host is not changed.
        for (ServiceHostEnum she : ServiceHostEnum.values()) {
            if (she.getHost().contains(host)) {
                TrayManager.getInstance().setServiceHost(she);
                break;
            }
        }
        getApp().insertDB(prizeUserBean);
        //删除oldapp SP
        TrayManager.getInstance().removeOldUser();
    }

    private MyApplication getApp() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // While the device service is unbound, the check retries every 1500 ms and each retry also
        // starts SplashDeviceActivity. Routing waits until binding is done.
        if (!getApp().isBindDeviceService()) {
            messageHandler.sendEmptyMessageDelayed(0, 1500);
            Intent intent = new Intent(appCompatActivity, SplashDeviceActivity.class);
            appCompatActivity.startActivity(intent);
            return;
        }
        initOldApp();
        if (isViewAttached()) {
            // Routing order: a stored user goes to main; otherwise isStartMain picks login;
            // otherwise the view goes to permission.
            if (model.hasPrizeUserBean()) {
                LogUtils.e("hasPrizeUserBean");
                mView.startMain();
            } else if (model.isStartMain()) {
                mView.startLogin();
            } else {
                mView.startPermission();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so a delayed check cannot start activities
        // after destruction.
        messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void userAgreementSure() {
        model.setUserAgreement();
        //协议已处理 初始化跳转
        messageHandler = new MyHandler<>(this);
        messageHandler.sendEmptyMessageDelayed(0, 1000);
    }


    @Override
    public void detachView() {
        super.detachView();
        messageHandler.removeCallbacksAndMessages(null);
    }

}
