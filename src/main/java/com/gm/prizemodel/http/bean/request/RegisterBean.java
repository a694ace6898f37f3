/*
 * The constructor fixes the Register path, so a caller only sets email, verifyCode and password
 * before sending. The setters store values without checking them, and each value stays null until
 * its setter runs.
 */
package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Creates an e-mail account; verifyCode is the code the server mailed for SendVerifyCodeType.Register.
 */
public class RegisterBean extends HttpBean {
    private String email;
    private String verifyCode;
    private String password;

    public RegisterBean() {
        super(PrizePathsEnum.Register);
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
