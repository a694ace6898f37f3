/*
 * Declares the auto sport setting contract around PrizeDeviceConfigBean, in which the Presenter
 * saves a bean and View and Model share the same two callbacks, onData and saveSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

public class AutoSportContract {
    public interface View extends BaseView {
        public void onData(PrizeDeviceConfigBean bean);
        public void saveSuccess();
    }

    public interface Presenter {
        public void saveData(PrizeDeviceConfigBean bean);
    }

    public interface Model extends BaseModel {
        public void onData(PrizeDeviceConfigBean bean);
        public void saveSuccess();
    }
}
