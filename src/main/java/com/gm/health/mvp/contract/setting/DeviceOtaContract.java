/*
 * Declares the device OTA contract, in which View and Model share three callbacks: a device bean,
 * an UpgradeBean handed to ota, and saveSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;

public class DeviceOtaContract {
    public interface View extends BaseView {
        public void onDevice(PrizeDeviceBean bean);
        public void ota(UpgradeBean upgradeBean);

        public void saveSuccess();
    }

    public interface Presenter {
        /**
         * Both Presenter actions take no arguments, so an implementation can only act on state it
         * already holds.
         */
        public void startOta();
        public void downLoadFile();
    }

    public interface Model extends BaseModel {
        public void onDevice(PrizeDeviceBean bean);
        public void ota(UpgradeBean upgradeBean);

        public void saveSuccess();
    }
}
