/*
 * Coordinates a language screen that needs two inputs: device language data as a PrizeDeviceBean,
 * and a downloadable language list from HTTP as an UpgradeFontResponseBean. Loading is shown on
 * attach and stays until both callbacks have arrived, which two flags track. User actions are
 * forwarded to SettingLanguageModel: auto mode, starting an upgrade and downloading a language.
 * The model reports upgrade state through ota and completion through saveSuccess.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.adapter.bean.LanguageAdapterBean;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.SettingLanguageContract;
import com.gm.health.mvp.model.setting.SettingLanguageModel;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.bean.response.UpgradeFontResponseBean;

public class SettingLanguagePresenter extends BasePresenter<SettingLanguageContract.View> implements SettingLanguageContract.Presenter, SettingLanguageContract.Model {
    private SettingLanguageModel model;
    /**
     * Set by onCloudLanguage. onHttpLanguage reads it to tell whether the device data is already
     * in, and isHttp plays the mirror role.
     */
    private boolean isDevice = false;
    private boolean isHttp = false;

    @Override
    public void attachView(ComponentActivity activity, SettingLanguageContract.View view) {
        super.attachView(activity, view);
        mView.showLoading();
        model = new SettingLanguageModel(this, activity);
    }

    @Override
    public void ota(UpgradeBean dfuModel) {
        if (mView == null) {
            return;
        }
        mView.ota(dfuModel);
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
    public void onHttpLanguage(UpgradeFontResponseBean bean) {
        if (mView == null) {
            return;
        }
        // Whichever callback arrives second hides loading. For example, HTTP first sets isHttp and
        // keeps loading. The device callback then sees isHttp true and hides it.
        isHttp = true;
        if (isDevice) {
            mView.hideLoading();
        }
        mView.onHttpLanguage(bean);
    }

    @Override
    public void onCloudLanguage(PrizeDeviceBean deviceBean) {
        if (mView == null) {
            return;
        }
        isDevice = true;
        if (isHttp) {
            mView.hideLoading();
        }
        mView.onCloudLanguage(deviceBean);
    }

    @Override
    public void setAuto(boolean auto) {
        // These forwarders skip the view check and rely on attachView having created the model.
        model.setAuto(auto);
    }

    @Override
    public void startOta(LanguageAdapterBean languageBean) {
        model.startOta(languageBean);
    }

    @Override
    public void onDownload(UpgradeFontResponseBean.Language language) {
        model.onDownload(language);
    }
}
