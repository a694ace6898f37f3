/*
 * Declares the do-not-disturb contract around PrizeDeviceConfigBean, in which the Presenter saves
 * a bean and View and Model declare the same three callbacks.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceConfigBean;

public class NotDisturbContract {
    public interface View extends BaseView {
        public void onData(PrizeDeviceConfigBean bean);
        public void saveSuccess();
        /**
         * Unlike the alarm clock and screen contracts, upData is declared on View as well as
         * Model, so every View implementer must provide it.
         */
        public void upData(PrizeDeviceConfigBean bean);
    }

    public interface Presenter {
        public void saveData(PrizeDeviceConfigBean bean);
    }

    public interface Model extends BaseModel {
        public void onData(PrizeDeviceConfigBean bean);
        public void saveSuccess();
        public void upData(PrizeDeviceConfigBean bean);

    }
}
