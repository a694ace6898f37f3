/*
 * Declares the watch face install contract, in which View and Model share three callbacks: a
 * FaceDetailResponseBean, an UpgradeBean for ota, and one nested
 * PrizeDeviceWatchFaceBean.WatchFace entry.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.bean.response.FaceDetailResponseBean;

public class WatchFaceInstallContract {
    public interface View extends BaseView {
        public void onFaceDetail(FaceDetailResponseBean bean);
        public void ota(UpgradeBean upgradeBean);
        public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean.WatchFace bean);
    }

    public interface Presenter {
        /**
         * initData takes a PrizeDialBean.DialBean, while install takes nothing, so install can
         * only act on state the implementation already holds, such as what an earlier initData
         * call supplied.
         */
        public void initData(PrizeDialBean.DialBean bean);
        public void install();
    }

    public interface Model extends BaseModel {
        public void onFaceDetail(FaceDetailResponseBean bean);
        public void ota(UpgradeBean upgradeBean);
        public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean.WatchFace bean);
    }
}
