/*
 * Password-reset screen that hands the email, both password fields and the verification code as
 * raw strings to ForgetPasswordPresenter, which does the request and calls back into this view.
 * The code button sends only the email. A failed SendVerifyCode request resets that button, and a
 * successful reset leaves the screen.
 */
package com.gm.health.mvp.view.user;

import android.view.LayoutInflater;

import com.gm.health.databinding.ActivityForgetPasswordBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.user.ForgetPasswordContract;
import com.gm.health.mvp.presenter.user.ForgetPasswordPresenter;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding, ForgetPasswordPresenter> implements
        ForgetPasswordContract.View {
    @Override
    public ActivityForgetPasswordBinding initBinding() {
        return ActivityForgetPasswordBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, true);
        // Field text is read when the button is clicked, so the presenter gets whatever is typed
        // at that moment, possibly empty; any checking is left to the presenter.
        binding.btCode.setOnClickListener(v -> presenter.getCode(binding.edEmail.getText().toString()));
        binding.btForget.setOnClickListener(v -> {
            presenter.forgetPassword(binding.edEmail.getText().toString(),
                    binding.edPassword.getText().toString(),
                    binding.edPasswordAgain.getText().toString(),
                    binding.edCode.getText().toString());
        });
    }

    @Override
    public void attachView() {
        presenter = new ForgetPasswordPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        super.onFail(ppe, code);
        // Only SendVerifyCode failures get extra handling here; failures on other paths get just
        // the base class handling.
        switch (ppe) {
            case SendVerifyCode:
                binding.btCode.Cancel();
                break;
        }
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void forgetPasswordSuccess() {
        // Leaves the screen once the reset succeeds, returning to whichever screen opened it.
        onBackPressed();
    }
}
