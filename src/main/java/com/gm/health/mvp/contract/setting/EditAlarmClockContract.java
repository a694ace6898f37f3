/*
 * Declares the alarm clock edit contract, whose members match AlarmClockContract exactly; View and
 * Model share onData and saveSuccess, and the Presenter saves one PrizeAlarmClockBean.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeAlarmClockBean;

public class EditAlarmClockContract {

    public interface View extends BaseView {
        public void onData(PrizeAlarmClockBean bean);
        public void saveSuccess();
    }

    public interface Presenter {
        public void saveData(PrizeAlarmClockBean bean);
    }

    public interface Model extends BaseModel {
        public void onData(PrizeAlarmClockBean bean);
        public void saveSuccess();

        /**
         * Only Model declares upData, so View implementers do not have to handle it.
         */
        public void upData(PrizeAlarmClockBean bean);
    }
}
