/*
 * Declares the main screen contract, in which View and Model declare the same five callbacks with
 * identical signatures: a class to start, the user, the weather, an app version, and a device
 * update flag.
 */
package com.gm.health.mvp.contract.main;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.tray.bean.home.AppVersionBean;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;

public class MainContract {
    public interface View extends BaseView {
        public void startActivity(Class<?> c);
        public void onUser(PrizeUserBean bean);
        public void onWeather(PrizeWeather bean);
        /**
         * AppVersionBean is a method with the same name as its parameter type, so calls read
         * AppVersionBean(bean).
         */
        public void AppVersionBean(AppVersionBean bean);
        public void onDeviceUpdate(boolean isUpdate);
    }

    /**
     * Declares no methods, so this contract asks nothing of a presenter.
     */
    public interface Presenter {
    }

    public interface Model extends BaseModel {
        public void startActivity(Class<?> c);
        public void onUser(PrizeUserBean bean);
        public void onWeather(PrizeWeather bean);
        public void AppVersionBean(AppVersionBean bean);
        public void onDeviceUpdate(boolean isUpdate);
    }
}
