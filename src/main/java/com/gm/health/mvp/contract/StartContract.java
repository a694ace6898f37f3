/*
 * Declares the start screen contract: a View with four parameterless steps on top of BaseView, and
 * a Presenter with one confirmation action.
 */
package com.gm.health.mvp.contract;

import com.gm.health.mvp.base.BaseView;

public class StartContract {
    public interface View extends BaseView {
        public void userAgreement();
        public void startPermission();
        public void startLogin();
        public void startMain();
    }

    public interface Presenter {
        public void userAgreementSure();
    }
}
