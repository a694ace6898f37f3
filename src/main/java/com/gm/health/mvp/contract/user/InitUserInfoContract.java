/*
 * Declares the interfaces for setting up a user's profile: the presenter saves a PrizeUserBean,
 * and model and view both receive the loaded user and a save-success callback.
 */
package com.gm.health.mvp.contract.user;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;

public class InitUserInfoContract
{
    public interface View extends BaseView
    {
        void onUser(PrizeUserBean bean);

        void saveSuccess();
    }

    public interface Model extends BaseModel
    {
        void onUser(PrizeUserBean bean);

        void saveSuccess();
    }

    public interface Presenter
    {
        void saveUser(PrizeUserBean bean);
    }
}
