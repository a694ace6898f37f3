/*
 * Closes the camera screen or makes it take a picture in response to device events. The presenter
 * registers with DeviceEventUtils in onCreate and unregisters in onDestroy. Between those calls,
 * onEvent runs on the main thread and maps a device disconnect or certain OtherEvent states to
 * view actions. The CameraModel receives this presenter but no activity.
 */
package com.gm.health.mvp.presenter.setting;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.contract.setting.CameraContract;
import com.gm.health.mvp.model.setting.CameraModel;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.bean.EventBean;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraPresenter extends BasePresenter<CameraContract.View> implements CameraContract.Presenter, CameraContract.Model {

    private CameraModel model;

    @Override
    public void attachView(ComponentActivity activity, CameraContract.View view) {
        super.attachView(activity, view);
        model = new CameraModel(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DeviceEventUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceEventUtils.unregister(this);
    }


    /**
     * Because the subscription is sticky, the last sticky-posted event of a matching type is
     * delivered right after registering, so an earlier disconnect can close the screen at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        if (eventBean == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        if (eventBean instanceof ChangesDeviceEvent) {
            ChangesDeviceEvent changesEvent = (ChangesDeviceEvent) eventBean;
            // Only Disconnect leads to an action; other connection states are ignored.
            switch (changesEvent.getStatusBean().getState()) {
                case Disconnect:
                    mView.exitCamera();
                    break;
            }
        } else if (eventBean instanceof OtherEvent) {
            // State 8000 exits the camera and 8003 takes a picture; any other state does nothing.
            switch (((OtherEvent) eventBean).getState()) {
                case 8000:
                    mView.exitCamera();
                    break;
                case 8003:
                    mView.takePicture();
                    break;
            }
        }
    }
}
