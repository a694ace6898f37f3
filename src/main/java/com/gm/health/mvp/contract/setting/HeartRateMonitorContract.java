/*
 * Declares the heart rate monitor contract, in which View and Model share onHR and saveSuccess,
 * and the Presenter saves a PrizeHeartRateMonitorBean.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeHeartRateMonitorBean;

public class HeartRateMonitorContract {

    public interface View extends BaseView {
        /**
         * The parameter named bean is a plain int, not a bean, so the value read back through onHR
         * has a different type from the one passed to saveHeartRate.
         */
        public void onHR(int bean);
        public void saveSuccess();
    }

    public interface Presenter {
        public void saveHeartRate(PrizeHeartRateMonitorBean bean);
    }

    public interface Model extends BaseModel {
        public void onHR(int bean);

        public void saveSuccess();
    }
}
