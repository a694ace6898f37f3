/*
 * Declares the sedentary reminder contract around PrizeSedentaryBean, in which the Presenter saves
 * a bean and View and Model share two callbacks, onData and saveSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;

public class SedentaryContract {

    public interface View extends BaseView {
        public void onData(PrizeSedentaryBean bean);
        public void saveSuccess();
    }

    public interface Presenter {
        public void saveData(PrizeSedentaryBean bean);
    }

    public interface Model extends BaseModel {
        public void onData(PrizeSedentaryBean bean);
        public void saveSuccess();
    }
}
