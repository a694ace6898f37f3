/*
 * Drives installing one watch face. initData hands the chosen PrizeDialBean.DialBean to
 * WatchFaceInstallModel, and install asks the model to install it. The model reports back through
 * onFaceDetail, onDeviceWatchFaceBean and ota with an UpgradeBean. Each callback is dropped while
 * no view is attached. onDestroy forwards to the model after the base presenter, so the model's
 * own teardown also runs.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.WatchFaceInstallContract;
import com.gm.health.mvp.model.setting.WatchFaceInstallModel;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.bean.response.FaceDetailResponseBean;

public class WatchFaceInstallPresenter extends BasePresenter<WatchFaceInstallContract.View> implements WatchFaceInstallContract.Presenter, WatchFaceInstallContract.Model {
    private WatchFaceInstallModel model;
    private boolean isDevice = false;
    private boolean isHttp = false;

    @Override
    public void attachView(ComponentActivity activity, WatchFaceInstallContract.View view) {
        super.attachView(activity, view);
        // The model gets this presenter as its callback target for the face detail, watch face and
        // ota replies.
        model = new WatchFaceInstallModel(this, activity);

    }

    @Override
    public void onFaceDetail(FaceDetailResponseBean bean) {
        if (mView == null) {
            return;
        }
        mView.onFaceDetail(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public void ota(UpgradeBean dfuModel) {
        if (mView == null) {
            return;
        }
        mView.ota(dfuModel);
    }

    @Override
    public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
        if (mView == null) {
            return;
        }
        mView.onDeviceWatchFaceBean(watchFace);
    }

    @Override
    public void initData(PrizeDialBean.DialBean dialBean) {
        if (mView == null) {
            return;
        }
        // The view is checked even though the call goes to the model, so setup is skipped when no
        // view is attached.
        model.initData(dialBean);
    }

    @Override
    public void install() {
        // No view check here: the request goes to the model regardless.
        model.install();
    }
}
