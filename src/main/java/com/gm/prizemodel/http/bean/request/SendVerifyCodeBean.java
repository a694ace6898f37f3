package com.gm.prizemodel.http.bean.request;

import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.type.SendVerifyCodeType;

/**
 * Asks the server to mail a verification code; type (sent as its name) says what it is for.
 */
public class SendVerifyCodeBean extends HttpBean {
    private String email;
    private SendVerifyCodeType type;

    public SendVerifyCodeBean() {
        super(PrizePathsEnum.SendVerifyCode);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SendVerifyCodeType getType() {
        return type;
    }

    public void setType(SendVerifyCodeType type) {
        this.type = type;
    }
}
