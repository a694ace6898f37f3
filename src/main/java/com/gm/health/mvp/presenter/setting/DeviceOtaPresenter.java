/*
 * Runs the device firmware update screen. The view shows loading as soon as it is attached, device
 * details arrive through onDevice, and ota hides loading and hands over the upgrade information.
 * downLoadFile and startOta pass the user's actions straight to the model, and onDestroy is passed
 * on to it as well.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.DeviceOtaContract;
import com.gm.health.mvp.model.setting.DeviceOtaModel;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;

public class DeviceOtaPresenter extends BasePresenter<DeviceOtaContract.View> implements DeviceOtaContract.Presenter, DeviceOtaContract.Model {
    private DeviceOtaModel model;

    @Override
    public void attachView(ComponentActivity activity, DeviceOtaContract.View view) {
        super.attachView(activity, view);
        // mView is already set by the base attachView, so it can be used here before the model is
        // created.
        mView.showLoading();
        model = new DeviceOtaModel(this, activity);
    }

    @Override
    public void saveSuccess() {
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        mView.saveSuccess();
    }

    @Override
    public void onDevice(PrizeDeviceBean prizeDeviceBean) {
        if (mView == null) {
            return;
        }
        mView.onDevice(prizeDeviceBean);
    }

    @Override
    public void ota(UpgradeBean upgradeBean) {
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        mView.ota(upgradeBean);
    }

    @Override
    public void downLoadFile() {
        // Unlike the callbacks, these methods do not check for an attached view.
        model.downLoadFile();
    }

    @Override
    public void startOta() {
        model.startOta();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }
}
