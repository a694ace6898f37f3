/*
 * Lists the server status codes the app recognizes, each paired with a string resource for its
 * user message. HttpAnalyzeManager finds a response's entry by comparing getCode with the response
 * code, scanning in declaration order, so the first of two entries with equal codes wins.
 */
package com.gm.prizemodel.http;

import com.gm.prizemodel.R;

/**
 * 返回状态码的管理类<BR>
 *
 */
public enum HttpCode {
    /**
     * Success carries 0 instead of a string resource.
     */
    Success("00000", 0),//成功
    ParamError1("10000",R.string.param_error),
    Logout("10006",R.string.text_login_again),
    EmailExist("10001",R.string.email_exist),
    CodeError("10002",R.string.error_code),
    PasswordError("10003",R.string.password_error),
    UserNotFound("10004",R.string.user_not_found),
    EmailError("900001", R.string.please_input_correct_emal),
    PasswordLengthError("900002",R.string.password_len_above_seix),
    GoogleError("900003",R.string.google_error),
    FaceBookError("900004",R.string.facebook_error),
    PasswordDifferentError("900002",R.string.different_password),

    /**
     * Fallback for unmatched codes, the Other path and failed parsing.
     */
    NetworkError("999999", R.string.net_error);

    private String code;
    private int textId;

    private HttpCode(String code, int textId) {
        this.code = code;
        this.textId = textId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }
}
