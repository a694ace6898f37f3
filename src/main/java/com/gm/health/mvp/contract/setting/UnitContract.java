/*
 * Declares the unit setting contract, which has the same shape as TargetContract: a Presenter
 * saveUser taking PrizeUserBean, plus onUser and saveSuccess on both View and Model.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;

public class UnitContract {
    public interface View extends BaseView {
        public void onUser(PrizeUserBean bean);
        public void saveSuccess();
    }

    public interface Presenter {
        public void saveUser(PrizeUserBean bean);
    }

    public interface Model extends BaseModel {
        public void onUser(PrizeUserBean bean);
        public void saveSuccess();
    }
}
