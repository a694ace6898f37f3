/*
 * Login screen: email/password, Google, Facebook and a local no-account mode are all handed to
 * LoginPresenter, which reports back through loginSuccess. The user can also pick the service
 * host: the choice is stored through TrayManager and shown in tvHost. Links open the reset and
 * register screens. Every activity result is forwarded to the presenter.
 */
package com.gm.health.mvp.view.user;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.health.R;
import com.gm.health.databinding.ActivityLoginBinding;
import com.gm.health.dialog.TipDialog;
import com.gm.health.dialog.wheel.HostDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.user.LoginContract;
import com.gm.health.mvp.presenter.user.LoginPresenter;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.init.InitUserInfoActivity;
import com.gm.prizemap.MapUtils;
import com.gm.prizemodel.http.ServiceHostEnum;
import com.gm.prizemodel.tray.TrayManager;
import com.gyf.barlibrary.ImmersionBar;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginPresenter> implements
        LoginContract.View {
    private HostDialog hostDialog;

    private TipDialog noAccountDialog;


    @Override
    public ActivityLoginBinding initBinding() {
        // The login screen cannot be swiped away.
        setSwipeBackEnable(false);
        return ActivityLoginBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so it also applies when the user comes
        // back from the register or reset screens.
        getMyApplication().finishOther(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.tvNoAccount)
                .statusBarDarkFont(true, 1f)
                .init();
        binding.tvNoAccount.setOnClickListener(v -> {
            // noAccountDialog is assigned only at the end of initView. That is fine because this
            // handler reads the field on click, after initView has finished.
            noAccountDialog.show();
        });

        binding.btLogin.setOnClickListener(v -> {
            presenter.loginEmail(binding.edEmail.getText().toString(),
                    binding.edPassword.getText().toString());
        });

        hostDialog = HostDialog.getInstance(this)
                .setSureClickListener(v -> {
                    ServiceHostEnum item = hostDialog.getCurrentItem();
                    TrayManager.getInstance().setServiceHost(item);
                    binding.tvHost.setText(item.getName(this));
                    hostDialog.dismiss();
                });
        binding.relHost.setOnClickListener(v -> {
            hostDialog.show(TrayManager.getInstance().getServiceHost());
        });
        // The label starts from the stored host, so it matches what the dialog will preselect.
        binding.tvHost.setText(TrayManager.getInstance().getServiceHost().getName(this));

        binding.linGoogle.setOnClickListener(v -> {
            presenter.loginGoogle();
        });
        binding.linFaceBook.setOnClickListener(v -> {
            presenter.loginFaceBook();
        });
        // Only the Google button is hidden when Play Services are unavailable; the Facebook button
        // always stays visible.
        if (!MapUtils.isGooglePlayServicesAvailable(this)) {
            binding.linGoogle.setVisibility(View.GONE);
        }
        binding.tvForgetPassword.setOnClickListener(v -> {
            GoToActivity(ForgetPasswordActivity.class, false);
        });
        binding.tvRegister.setOnClickListener(v -> {
            GoToActivity(RegisterActivity.class, false);
        });

        initPermission();

        noAccountDialog = TipDialog.getInstance(this)
                .setTips(R.string.tv_no_accoun)
                .setSureText(R.string.tv_Login_an_account)
                .setCancelText(R.string.tv_stick_using)
                .setSureClickListener(v -> {
                    noAccountDialog.dismiss();
                })
                .setCancelClickListener(v -> {
                    presenter.loginLocal();
                    noAccountDialog.dismiss();
                });
    }

    @Override
    public void attachView() {
        presenter = new LoginPresenter();
        presenter.attachView(this, this);
    }


    @Override
    public void loginSuccess(boolean needInitInfo) {
        // Users that still need profile setup go to InitUserInfoActivity first. Only the
        // MainActivity route passes true to GoToActivity.
        if (needInitInfo) {
            GoToActivity(InitUserInfoActivity.class, false);
        } else {
            GoToActivity(MainActivity.class, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter gets every result after the base class has seen it; checking the request
        // code is left to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
