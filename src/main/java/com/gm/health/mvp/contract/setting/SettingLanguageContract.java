/*
 * Declares the language setting contract, in which View and Model share four callbacks: a device
 * bean, a font response, an UpgradeBean for ota, and saveSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.adapter.bean.LanguageAdapterBean;
import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.bean.response.UpgradeFontResponseBean;

public class SettingLanguageContract {
    public interface View extends BaseView {
        public void onCloudLanguage(PrizeDeviceBean bean);
        public void onHttpLanguage(UpgradeFontResponseBean bean);
        public void ota(UpgradeBean upgradeBean);
        public void saveSuccess();
    }

    /**
     * Each Presenter action takes a different input: a boolean for setAuto, a LanguageAdapterBean
     * for startOta, and the nested UpgradeFontResponseBean.Language for onDownload.
     */
    public interface Presenter {
        public void setAuto(boolean auto);
        public void startOta(LanguageAdapterBean bean);
        public void onDownload(UpgradeFontResponseBean.Language bean);
    }

    public interface Model extends BaseModel {
        public void onCloudLanguage(PrizeDeviceBean bean);
        /**
         * The signature matches View's onHttpLanguage, and only the parameter name differs, which
         * has no effect on implementers.
         */
        public void onHttpLanguage(UpgradeFontResponseBean upgradeFont);
        public void ota(UpgradeBean upgradeBean);
        public void saveSuccess();
    }
}
