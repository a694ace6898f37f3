package com.gm.prizemodel.http;

public class PrizeHttpPaths {

    /**
     * Full URL, used only by a path with the OTHER_GET state, which skips the host prefix. Any
     * other state would prepend the service host to it.
     */
    public static final String google_maps_geocode = "https://maps.google.cn/maps/api/geocode/json";
    //图片上传路径 - 上传图片到服务器
    public static final String user_UploadImg = "user/uploadImg";
    //消息模块
    public static final String message_feedback = "message/feedback";
    //用户模块 - 用户登录
    public static final String user_login = "user/login";
    //用户模块 - 用户注销
    public static final String user_clean = "user/clean";
    //用户模块 - 获取验证码
    public static final String user_sendVerifyCode = "user/sendVerifyCode";
    //用户模块 - 忘记密码
    public static final String user_resetPassword = "user/resetPassword";
    //用户模块 - 注册用户到服务器
    public static final String user_register = "user/register";
    //用户模块 - 同步
    public static final String user_Sync = "user/sync";
    //用户模块 - 设置单位配置
    public static final String user_UpdateUnitConfig = "user/updateUnitConfig";
    //用户模块 - 更新用户信息到服务器
    public static final String user_UpdateProfile = "user/updateProfile";
    //用户模块 - 更新目标信息
    public static final String user_UpdateTarget = "user/updateTarget";

    //系统模块 - 相关设置
    public static final String system_Related = "system/related/v1";
    //系统模块 - 引导页面
    public static final String system_GuideList = "system/guideList/v1";
    //系统模块 - 推送客户信息到服务器
    public static final String system_CusInfo = "system/cusInfo";
    //系统模块 - 客户端下发自己的包具体信息
    public static final String system_PackageInfo = "system/packageInfo";

    //健康数据模块 - 上传步数
    public static final String user_step_upload = "user/step/upload";
    //健康数据模块 - 上传HR
    public static final String user_hr_upload = "user/hr/upload";
    //健康数据模块 - 上传睡眠
    public static final String user_sleep_upload = "user/sleep/upload";
    //健康数据模块 - 上传血氧数据
    public static final String user_spo2_upload = "user/spo2/upload";
    //健康数据模块 - 上传活动数据
    public static final String user_activity_upload = "activity/upload";

    //健康数据模块 - 获取当天数据
    public static final String user_hr_getByDay = "user/hr/getByDay";
    //健康数据模块 - 获取睡眠数据,根据日期段获取
    public static final String user_sleep_getByDay = "user/sleep/getByRange";
    //健康数据模块 - 获取血氧数据,根据日期段获取
    public static final String user_spo2_getByDay = "user/spo2/getByRange";
    //健康数据模块 - 获取步数数据,根据日期段获取
    public static final String user_step_getByDay = "user/step/getByRange";
    //健康数据模块 - 获取活动锻炼数据,根据日期段获取
    public static final String user_activity_list = "activity/list";
    //健康数据模块 - 查看指定活动锻炼的详细数据
    public static final String user_activity_detail = "activity/detail";

    //表盘模块 - 获取表盘列表
    public static final String face_list = "face/list";
    //表盘模块 - 查询表盘详情
    public static final String face_detail = "face/detail";
    //表盘模块 - 查询表盘元件列表
    public static final String face_info = "face/info";
    //表盘模块 - 获取表盘大类列表
    public static final String face_moduleList = "face/moduleList";
    //表盘模块 - 查出表盘大类下属列表
    public static final String face_moduleMain = "face/moduleMain";
    //表盘模块 - 获取用户最新表盘
    public static final String face_entry = "face/entry";

    //天气模块 - 获取实时天气
    public static final String weather_realTime = "weather/realTime";

    //升级模块 - 升级接口
    public static final String upgrade_Check = "upgrade/check/v1";
    //升级模块 - 更新接口升级字库
    public static final String upgrade_font = "upgrade/font";

}
