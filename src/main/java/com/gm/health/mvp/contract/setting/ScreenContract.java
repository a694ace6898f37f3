/*
 * Declares the screen setting contract around PrizeScreenBean, in which the Presenter saves a bean
 * and View and Model share onData and saveSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeScreenBean;

public class ScreenContract {
    public interface View extends BaseView {
        public void onData(PrizeScreenBean bean);
        public void saveSuccess();
    }

    public interface Presenter {
        public void saveData(PrizeScreenBean bean);
    }

    public interface Model extends BaseModel {
        public void onData(PrizeScreenBean bean);
        public void saveSuccess();
        /**
         * upData appears on Model only; View declares just onData and saveSuccess.
         */
        public void upData(PrizeScreenBean bean);
    }
}
