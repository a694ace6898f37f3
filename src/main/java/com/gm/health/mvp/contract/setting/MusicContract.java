/*
 * Declares the music setting contract around one boolean: the Presenter saves it, and View and
 * Model both declare onMusic for it along with saveSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;

public class MusicContract {
    public interface View extends BaseView {
        public void onMusic(boolean enabled);
        public void saveSuccess();
    }

    public interface Presenter {
        public void save(boolean enabled);
    }

    public interface Model extends BaseModel {
        public void onMusic(boolean enabled);
        public void saveSuccess();
    }
}
