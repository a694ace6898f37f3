/*
 * Backs a watch face list. WatchFaceMarketModel delivers the device's watch face set through
 * onDeviceWatchFaceBean and confirms actions through installSuccess and deleteSuccess. install and
 * delete pass a chosen face to the model. onResume forwards to the model after the base presenter,
 * so the model gets its resume hook each time the presenter resumes.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.WatchFaceMarketContract;
import com.gm.health.mvp.model.setting.WatchFaceMarketModel;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;

public class WatchFaceMarketPresenter extends BasePresenter<WatchFaceMarketContract.View> implements WatchFaceMarketContract.Presenter, WatchFaceMarketContract.Model {

    private WatchFaceMarketModel model;

    @Override
    public void attachView(ComponentActivity activity, WatchFaceMarketContract.View view) {
        super.attachView(activity, view);
        model = new WatchFaceMarketModel(this, activity);
    }

    @Override
    public void deleteSuccess() {
        if (mView == null) {
            return;
        }
        mView.deleteSuccess();
    }

    @Override
    public void installSuccess() {
        if (mView == null) {
            return;
        }
        mView.installSuccess();
    }

    @Override
    public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean watchFaceBean) {
        if (mView == null) {
            return;
        }
        mView.onDeviceWatchFaceBean(watchFaceBean);
        // Loading is hidden only after the view has the list, and no method in this presenter
        // shows it.
        mView.hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        model.onResume();
    }

    @Override
    public void install(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
        // Forwards without a view check, and the outcome returns through installSuccess or
        // deleteSuccess.
        model.install(watchFace);
    }

    @Override
    public void delete(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
        model.delete(watchFace);
    }
}
