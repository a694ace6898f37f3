/*
 * Declares a female health settings contract with the same members as FemaleHealthContract: a
 * Presenter save taking PrizeFemaleHealthBean, plus matching View and Model callbacks.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;

public class FemaleHealthSettingContract {

    public interface View extends BaseView {
        public void onData(PrizeFemaleHealthBean bean);
        public void saveSuccess();
    }

    public interface Presenter {
        public void saveData(PrizeFemaleHealthBean bean);
    }

    public interface Model extends BaseModel {
        public void onData(PrizeFemaleHealthBean bean);
        public void saveSuccess();
    }
}
