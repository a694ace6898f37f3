/*
 * Lists each server endpoint with its path and a transport state, which HttpManager.request reads
 * through the is* checks to pick how to send it. Most paths are relative and get a host prefix;
 * the OTHER_GET entry holds a full URL. The one-argument constructor sets POST, so every constant
 * without a state is sent as a JSON post.
 */
package com.gm.prizemodel.http;

public enum PrizePathsEnum {
    /**
     * These two have an empty path and the default POST state, so request would post them to the
     * bare host. DownLoadFile is used only as the path reported by download failures.
     */
    Other(""),
    DownLoadFile(""),

    messageFeedback(PrizeHttpPaths.message_feedback),

    UserLogin(PrizeHttpPaths.user_login),
    UserClean(PrizeHttpPaths.user_clean,0),
    SendVerifyCode(PrizeHttpPaths.user_sendVerifyCode,0),
    ForgetPassword(PrizeHttpPaths.user_resetPassword),
    Register(PrizeHttpPaths.user_register),
    UserSync(PrizeHttpPaths.user_Sync,0),
    UpdateUnitConfig(PrizeHttpPaths.user_UpdateUnitConfig),
    UpdateProfile(PrizeHttpPaths.user_UpdateProfile),
    UpdateTarget(PrizeHttpPaths.user_UpdateTarget),

    /**
     * FILE state: request rejects it, so it is only sent through requestFile.
     */
    UploadImg(PrizeHttpPaths.user_UploadImg,2),

    /**
     * SYSTEM state: a GET whose signed params include the token.
     */
    Related(PrizeHttpPaths.system_Related,3),
    GuideList(PrizeHttpPaths.system_GuideList,3),
    CusInfo(PrizeHttpPaths.system_CusInfo,3),
    PackageInfo(PrizeHttpPaths.system_PackageInfo,3),
    UpgradeCheck(PrizeHttpPaths.upgrade_Check,3),
    UpgradeFont(PrizeHttpPaths.upgrade_font,3),

    FaceDetail(PrizeHttpPaths.face_detail,3),
    FaceEntry(PrizeHttpPaths.face_entry,3),
    FaceInfo(PrizeHttpPaths.face_info,3),
    FaceList(PrizeHttpPaths.face_list,3),
    FaceModuleList(PrizeHttpPaths.face_moduleList,3),
    FaceModuleMain(PrizeHttpPaths.face_moduleMain,3),

    /**
     * PROTO state: how a request is sent depends on the bean type. ProtoBaseBean beans are posted
     * as binary and ProtoGetBean beans are fetched with start, end and t.
     */
    Spo2Upload(PrizeHttpPaths.user_spo2_upload,4),
    StepUpload(PrizeHttpPaths.user_step_upload,4),
    SleepUpload(PrizeHttpPaths.user_sleep_upload,4),
    HrUpload(PrizeHttpPaths.user_hr_upload,4),
    ActivityUpload(PrizeHttpPaths.user_activity_upload,4),
    HrGetByDay(PrizeHttpPaths.user_hr_getByDay,4),
    SleepGetByDay(PrizeHttpPaths.user_sleep_getByDay,4),
    Spo2GetByDay(PrizeHttpPaths.user_spo2_getByDay,4),
    StepGetByDay(PrizeHttpPaths.user_step_getByDay,4),
    ActivityList(PrizeHttpPaths.user_activity_list,0),
    ActivityDetail(PrizeHttpPaths.user_activity_detail,0),

    WeatherRealTime(PrizeHttpPaths.weather_realTime,0),

    /**
     * OTHER_GET: the path is a full URL, so getOther uses it as it is.
     */
    googleMapsGeocode(PrizeHttpPaths.google_maps_geocode,101),
    ;

    private String url = "";
    /**
     * Matches exactly one of the constants below, so at most one is* method returns true.
     */
    private int state;
    //1为post
    private final int POST = 1;
    //0为get
    private final int GET = 0;
    //文件上传
    private final int FILE = 2;
    //proto类型上传下载，走二进制上传
    private final int PROTO = 4;
    //system 请求参数中添加公共参数sign
    private final int SYSTEM = 3;
    //走自建get
    private final int OTHER_GET = 101;

    PrizePathsEnum(String url) {
        this.url = url;
        state = POST;
    }

    PrizePathsEnum(String url, int state) {
        this.url = url;
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPost() {
        return state == POST;
    }

    public boolean isProto() {
        return state == PROTO;
    }

    public boolean isGet() {
        return state == GET;
    }

    public boolean isOtherGet(){
        return state == OTHER_GET;
    }

    public boolean isFile() {
        return state == FILE;
    }

    public boolean isSystem(){
        return state == SYSTEM;
    }
}
