/*
 * Declares a female health reminder contract with the same members as FemaleHealthContract: one
 * save action, plus onData and saveSuccess on both View and Model.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;

public class FemaleHealthRemindContract {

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
