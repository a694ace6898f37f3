/*
 * Declares the interfaces for editing user info: the presenter saves a PrizeUserBean either alone
 * or together with a logo file, and model and view receive the user plus a save success tagged
 * with a PrizePathsEnum.
 */
package com.gm.health.mvp.contract.user;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.PrizePathsEnum;

import java.io.File;

public class UserInfoContract
{
    public interface View extends BaseView
    {
        void onUser(PrizeUserBean bean);

        /**
         * The PrizePathsEnum argument lets a single callback serve both save overloads, each of
         * which may complete through a different request path.
         */
        void saveSuccess(PrizePathsEnum ppe);
    }

    public interface Model extends BaseModel
    {
        void onUser(PrizeUserBean bean);

        void saveSuccess(PrizePathsEnum ppe);
    }

    public interface Presenter
    {
        void saveUser(PrizeUserBean bean);

        void saveUser(PrizeUserBean bean, File logoFile);
    }
}
