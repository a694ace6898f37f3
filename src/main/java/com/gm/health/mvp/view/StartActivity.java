/*
 * A start screen that lets StartPresenter choose the next step: the presenter calls
 * startPermission, startLogin or startMain to navigate, or userAgreement to show the agreement
 * dialog. Confirming the dialog reports userAgreementSure to the presenter and then cancels the
 * dialog. The dialog is built in initView, so userAgreement depends on initView having run first.
 */
package com.gm.health.mvp.view;

import android.view.LayoutInflater;

import com.gm.health.databinding.ActivityStartBinding;
import com.gm.health.dialog.TipAgreementDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.StartContract;
import com.gm.health.mvp.presenter.StartPresenter;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.LoginActivity;
import com.gyf.barlibrary.ImmersionBar;

public class StartActivity extends BaseActivity<ActivityStartBinding, StartPresenter> implements StartContract.View {
    private TipAgreementDialog dialog;

    @Override
    public ActivityStartBinding initBinding() {
        // Window setup runs before inflation: swipe-back is turned off and the status bar uses
        // dark text.
        setSwipeBackEnable(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        return ActivityStartBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        dialog = TipAgreementDialog.getInstance(this).setSureClickListener(view -> {
            presenter.userAgreementSure();
            dialog.cancel();
        });
    }

    @Override
    public void attachView() {
        // The presenter is created here and bound to this activity as both its host and its view.
        presenter = new StartPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void startPermission() {
        GoToActivity(PermissionActivity.class, true);
    }

    @Override
    public void startLogin() {
        GoToActivity(LoginActivity.class, true);
    }

    @Override
    public void startMain() {
        GoToActivity(MainActivity.class, true);
    }

    @Override
    public void userAgreement() {
        dialog.show();
    }
}
