/*
 * Validates a password-reset request, or a request for a reset verification code, on the device
 * and then sends it through the shared HttpManager singleton, with this object as the listener.
 * Failed checks and failed requests both go to the same model.onFail callback, tagged with the
 * path they belong to, so the contract side has one error channel. When a request succeeds,
 * onSuccess maps the returned path to the matching success callback.
 */
package com.gm.health.mvp.model.user;

import androidx.activity.ComponentActivity;

import com.gm.health.mvp.contract.user.ForgetPasswordContract;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.ForgetPasswordBean;
import com.gm.prizemodel.http.bean.request.SendVerifyCodeBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.type.SendVerifyCodeType;
import com.gm.prizeutils.StringUtils;

public class ForgetPasswordModel implements HttpManager.HttpManagerListener {
    private ForgetPasswordContract.Model model;

    public ForgetPasswordModel(ForgetPasswordContract.Model model, ComponentActivity appCompatActivity) {
        this.model = model;
    }

    /**
     * The checks run in a fixed order: email format, password rule, confirmation match, then
     * verify code. The first one that fails reports and returns, so each call gives at most one
     * error. For example, a bad email together with mismatched passwords reports only EmailError.
     */
    public void forgetPassword(String email, String Password, String PasswordS, String verifyCode) {
        if (!StringUtils.isEmail(email)) {
            model.onFail(PrizePathsEnum.ForgetPassword, HttpCode.EmailError);
            return;
        }
        if (!StringUtils.isPassword(Password)) {
            model.onFail(PrizePathsEnum.ForgetPassword, HttpCode.PasswordLengthError);
            return;
        }
        // The comparison is exact and case-sensitive, so "abc" against "ABC" reports
        // PasswordDifferentError.
        if (!Password.equals(PasswordS)) {
            model.onFail(PrizePathsEnum.ForgetPassword, HttpCode.PasswordDifferentError);
            return;
        }
        if (!StringUtils.isVerifyCode(verifyCode)) {
            model.onFail(PrizePathsEnum.ForgetPassword, HttpCode.CodeError);
            return;
        }
        // Only the first password goes into the request; the confirmation copy is used only for
        // the match check above.
        ForgetPasswordBean forgetPasswordBean = new ForgetPasswordBean();
        forgetPasswordBean.setEmail(email);
        forgetPasswordBean.setVerifyCode(verifyCode);
        forgetPasswordBean.setPassword(Password);
        HttpManager.getInstance().request(forgetPasswordBean, this);
    }

    public void getCode(String email) {
        if (!StringUtils.isEmail(email)) {
            model.onFail(PrizePathsEnum.SendVerifyCode, HttpCode.EmailError);
            return;
        }
        SendVerifyCodeBean sendVerifyCodeBean = new SendVerifyCodeBean();
        sendVerifyCodeBean.setEmail(email);
        // The ForgetPassword type marks the code as one for a reset. Registration builds the same
        // bean with the Register type.
        sendVerifyCodeBean.setType(SendVerifyCodeType.ForgetPassword);
        HttpManager.getInstance().request(sendVerifyCodeBean, this);
    }

    @Override
    public void onSuccess(PrizePathsEnum path, ResponseBean responseBean) {
        // Any other path is ignored, so a success on it reaches the model through no callback.
        switch (path) {
            case ForgetPassword:
                model.forgetPasswordSuccess();
                break;
            case SendVerifyCode:
                model.getCodeSuccess();
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum path, HttpCode httpCode) {
        // Network failures are passed on unchanged, with the path that failed.
        model.onFail(path, httpCode);
    }
}
