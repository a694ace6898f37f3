/*
 * Checks a registration request, or a request for a registration verification code, on the device
 * and sends it through the HttpManager singleton with this object as the listener. A failed check
 * and a failed request both come out of model.onFail with the Register or SendVerifyCode path. A
 * success on either path is mapped to registerSuccess or getCodeSuccess.
 */
package com.gm.health.mvp.model.user;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.contract.user.RegisterContract;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.RegisterBean;
import com.gm.prizemodel.http.bean.request.SendVerifyCodeBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.type.SendVerifyCodeType;
import com.gm.prizeutils.StringUtils;

public class RegisterModel implements HttpManager.HttpManagerListener {
    private RegisterContract.Model model;

    public RegisterModel(RegisterContract.Model model, ComponentActivity appCompatActivity) {
        this.model = model;
    }

    /**
     * The checks run in order: email, password rule, confirmation match, code. Only the first
     * failure is reported; for example, a valid email with a short password gives
     * PasswordLengthError, even if the code is also wrong.
     */
    public void register(String email, String Password, String PasswordS, String verifyCode) {
        if (!StringUtils.isEmail(email)) {
            model.onFail(PrizePathsEnum.Register, HttpCode.EmailError);
            return;
        }
        if (!StringUtils.isPassword(Password)) {
            model.onFail(PrizePathsEnum.Register, HttpCode.PasswordLengthError);
            return;
        }
        // The confirmation is only compared here, exactly and case-sensitively, and is never sent.
        if (!Password.equals(PasswordS)) {
            model.onFail(PrizePathsEnum.Register, HttpCode.PasswordDifferentError);
            return;
        }
        if (!StringUtils.isVerifyCode(verifyCode)) {
            model.onFail(PrizePathsEnum.Register, HttpCode.CodeError);
            return;
        }
        RegisterBean registerBean = new RegisterBean();
        registerBean.setEmail(email);
        registerBean.setVerifyCode(verifyCode);
        registerBean.setPassword(Password);
        HttpManager.getInstance().request(registerBean, this);
    }

    public void getCode(String email) {
        if (!StringUtils.isEmail(email)) {
            model.onFail(PrizePathsEnum.SendVerifyCode, HttpCode.EmailError);
            return;
        }
        SendVerifyCodeBean sendVerifyCodeBean = new SendVerifyCodeBean();
        sendVerifyCodeBean.setEmail(email);
        // The Register type is what sets this code request apart from the reset request built the
        // same way elsewhere.
        sendVerifyCodeBean.setType(SendVerifyCodeType.Register);
        HttpManager.getInstance().request(sendVerifyCodeBean, this);
    }

    @Override
    public void onSuccess(PrizePathsEnum path, ResponseBean responseBean) {
        // Successes on other paths are ignored and produce no callback.
        switch (path) {
            case Register:
                model.registerSuccess();
                break;
            case SendVerifyCode:
                model.getCodeSuccess();
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum path, HttpCode httpCode) {
        // Server and network failures are passed on with their original path and code.
        model.onFail(path, httpCode);
    }
}
