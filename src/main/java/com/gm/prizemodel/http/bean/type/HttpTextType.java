package com.gm.prizemodel.http.bean.type;

/**
 * The text pages the app shows from the server (see HttpTextBean for which are lists).
 */
public enum HttpTextType {
    PRIZE_PRIVACY_TYPE,//隐私政策
    PRIZE_BLUETOOTH_TYPE,//配对指南
    PRIZE_FAQ_TYPE,//常见问题
    PRIZE_AUTHORITY_TYPE,//用户权限
    PRIZE_GUIDE_TYPE,//后台运行
    PRIZE_ELECTRONIC_INSTRUCTIONS//电子说明书
}
