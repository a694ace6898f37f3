/*
 * Declares the find phone contract, which carries a single boolean; the Presenter saves it, and
 * View and Model both receive it through onNotDisturb and both declare saveSuccess.
 */
package com.gm.health.mvp.contract.setting;

import com.gm.health.mvp.base.BaseModel;
import com.gm.health.mvp.base.BaseView;

public class FindPhoneContract {
    public interface View extends BaseView {
        public void onNotDisturb(boolean enabled);
        public void saveSuccess();
    }

    public interface Presenter {
        public void save(boolean enabled);
    }

    public interface Model extends BaseModel {
        public void onNotDisturb(boolean enabled);
        public void saveSuccess();
    }
}
