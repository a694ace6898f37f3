package com.gm.prizemodel.http.bean.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.type.FeedbackType;

/**
 * A feedback message. Besides what the user typed, it carries the app version and the phone model
 * and Android version, taken from the Context when the bean is made; the watch's model (cusId),
 * firmware and address are added when a watch is bound.
 */
public class MessageFeedbackBean extends HttpBean {
    private String email;
    private FeedbackType type;
    private String content;
    private String cusId;
    private String firmware;
    private String mac;
    private String token;
    private String appVersion;
    private String phoneModel;
    private String systemVersion;

    public MessageFeedbackBean(Context context) {
        super(PrizePathsEnum.messageFeedback);
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        phoneModel = Build.MANUFACTURER + " " + Build.MODEL;
        systemVersion = Build.VERSION.RELEASE;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public FeedbackType getType() {
        return type;
    }

    public void setType(FeedbackType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
