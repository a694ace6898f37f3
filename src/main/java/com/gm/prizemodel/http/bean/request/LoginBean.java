package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;

/**
 * Base of the login requests (UserLogin). loginType is left out of the body while null, which is
 * how the server tells an e-mail login from a Google or Facebook one.
 */
public class LoginBean extends HttpBean {
    private String loginType;

    public LoginBean() {
        super(PrizePathsEnum.UserLogin);
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
