/*
 * Registration screen with the same flow as password reset. The email, both passwords and the code
 * go as raw strings to RegisterPresenter.register. A failed SendVerifyCode request resets the code
 * button, and a successful registration returns to the previous screen.
 */
package com.gm.health.mvp.view.user;

import android.view.LayoutInflater;

import com.gm.health.databinding.ActivityRegisterBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.user.RegisterContract;
import com.gm.health.mvp.presenter.user.RegisterPresenter;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterPresenter> implements
        RegisterContract.View {

    @Override
    public ActivityRegisterBinding initBinding() {
        return ActivityRegisterBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, true);
        // Requesting a code needs only the email; the other fields are not read until the register
        // button is clicked.
        binding.btCode.setOnClickListener(v -> presenter.getCode(binding.edEmail.getText().toString()));
        binding.btRegister.setOnClickListener(v -> {
            presenter.register(binding.edEmail.getText().toString(),
                    binding.edPassword.getText().toString(),
                    binding.edPasswordAgain.getText().toString(),
                    binding.edCode.getText().toString());
        });
    }

    @Override
    public void attachView() {
        presenter = new RegisterPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        super.onFail(ppe, code);
        switch (ppe) {
            // Only SendVerifyCode failures get extra handling here; register failures get just the
            // base class handling.
            case SendVerifyCode:
                binding.btCode.Cancel();
                break;
        }
    }

    @Override
    public void registerSuccess() {
        // Returns to the previous screen once registration succeeds.
        onBackPressed();
    }
}
