package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Sets a new password for an e-mail account; verifyCode is the code the server mailed for
 * SendVerifyCodeType.ForgetPassword.
 */
public class ForgetPasswordBean extends HttpBean {
    private String email;
    private String verifyCode;
    private String password;

    public ForgetPasswordBean() {
        super(PrizePathsEnum.ForgetPassword);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
