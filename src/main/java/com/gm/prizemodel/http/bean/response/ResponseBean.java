package com.gm.prizemodel.http.bean.response;

/**
 * The envelope of every server reply: code "00000" is success, any other names the failure (see
 * HttpCode); msg is the server's own text for it. The beans of the single paths extend this with
 * their data.
 */
public class ResponseBean {
    private String code;
    private String msg;

    public ResponseBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
