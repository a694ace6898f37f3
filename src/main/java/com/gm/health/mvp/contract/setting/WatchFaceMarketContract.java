/*
 * Declares the watch face market contract, in which View and Model share three callbacks: the
 * device's PrizeDeviceWatchFaceBean, installSuccess and deleteSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;

public class WatchFaceMarketContract {
    public interface View extends BaseView {
        public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean bean);
        public void installSuccess();
        public void deleteSuccess();
    }

    public interface Presenter {
        /**
         * Install and delete each take a single nested WatchFace entry, while
         * onDeviceWatchFaceBean delivers the whole enclosing PrizeDeviceWatchFaceBean.
         */
        public void install(PrizeDeviceWatchFaceBean.WatchFace bean);
        public void delete(PrizeDeviceWatchFaceBean.WatchFace bean);
    }

    public interface Model extends BaseModel {
        public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean bean);
        public void installSuccess();
        public void deleteSuccess();
    }
}
