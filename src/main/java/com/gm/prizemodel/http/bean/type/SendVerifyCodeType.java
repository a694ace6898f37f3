package com.gm.prizemodel.http.bean.type;

/**
 * What a mailed verification code is for; sent as its name.
 */
public enum SendVerifyCodeType {
    Register,
    ForgetPassword
}
