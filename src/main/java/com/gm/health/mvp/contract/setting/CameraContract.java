/*
 * Declares the camera contract: View adds two parameterless actions to BaseView, while Presenter
 * and Model add no methods of their own.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;

public class CameraContract {

    public interface View extends BaseView {
        public void takePicture();
        public void exitCamera();
    }

    public interface Presenter {
    }

    public interface Model extends BaseModel {
    }
}
