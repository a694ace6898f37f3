/*
 * Turns HTTP responses into typed result beans and hands them to an
 * HttpManager.HttpManagerListener. The JSON overload first reads the common ResponseBean status
 * code and matches it against HttpCode. Only on Success does it deserialize the json again, into
 * the bean type chosen by the request's path enum. Other codes become onFail, and a Logout code on
 * a request carrying a token also broadcasts a DataEvent. The byte overload parses protobuf bodies
 * for day-based step, sleep, SpO2 and heart-rate history, pairing the records with one time bean
 * per day in the requested range. Both methods are synchronized on the instance and share one
 * Gson.
 */
package com.gm.prizemodel.http;

import android.content.Context;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.event.DataEvent;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.ActivityHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.HeartRateHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SleepHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.Spo2HistoryTimeBean;
import com.gm.prizemodel.http.bean.request.HttpBean;
import com.gm.prizemodel.http.bean.request.proto.ProtoGetBean;
import com.gm.prizemodel.http.bean.response.DeviceCusInfoResponseBean;
import com.gm.prizemodel.http.bean.response.FaceDetailResponseBean;
import com.gm.prizemodel.http.bean.response.FaceListResponseBean;
import com.gm.prizemodel.http.bean.response.FaceModuleMainResponseBean;
import com.gm.prizemodel.http.bean.response.HttpTextResponseBean;
import com.gm.prizemodel.http.bean.response.LoginResponseBean;
import com.gm.prizemodel.http.bean.response.PackageInfoResponseBean;
import com.gm.prizemodel.http.bean.response.ProtoGetResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.SportDetailHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.SportHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.UpLoadImgUserResponseBean;
import com.gm.prizemodel.http.bean.response.UpgradeCheckResponseBean;
import com.gm.prizemodel.http.bean.response.UpgradeFontResponseBean;
import com.gm.prizemodel.http.bean.response.UserSyncResponseBean;
import com.gm.prizemodel.http.bean.response.WeatherResponseBean;
import com.gm.prizemodel.http.bean.response.history.ActivityHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.history.HeartRateHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.history.SleepHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.history.Spo2HistoryResponseBean;
import com.gm.prizeutils.LogUtils;
import com.gm.watch.user.model.dto.HeartRateProto;
import com.gm.watch.user.model.dto.SleepProto;
import com.gm.watch.user.model.dto.Spo2Proto;
import com.gm.watch.user.model.dto.StepProto;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

/**
 * @Describe 返回信息解析
 */
class HttpAnalyzeManager {

    /**
     * Used only to send the broadcast when a token-bearing request gets the Logout code.
     */
    private final Context context;

    public HttpAnalyzeManager(Context context) {
        this.context = context;
    }

    /**
     * One Gson is reused by every JSON parse; the synchronized methods keep calls on one instance
     * from running at the same time.
     */
    private final Gson gson=new Gson();

    /**
     * Normally ends in one listener callback: onSuccess with a parsed bean, or onFail with an
     * HttpCode. On success the json is parsed twice, once as ResponseBean for the status and once
     * as the path-specific bean, so each response bean is read from the same JSON text. Exceptions
     * thrown while parsing, or by the listener itself, land in the catch and produce
     * onFail(NetworkError), so a listener that throws inside onSuccess also receives onFail.
     */
    public synchronized void analyze(HttpBean httpBean, String json, HttpManager.HttpManagerListener listener) {
        try {
            switch (httpBean.getPathsEnum()) {
                // Other paths are reported as a network error without looking at json.
                case Other:
                    listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
                    break;
                default:
                    // 解析状态是否成功
                    ResponseBean responseBean = gson.fromJson(json, ResponseBean.class);
                    // Fallback when no HttpCode has the response's code, including a missing code:
                    // equals on null is false, so the value stays NetworkError.
                    HttpCode httpCode = HttpCode.NetworkError;
                    // values() runs in declaration order and the first match wins; "900002"
                    // belongs to both PasswordLengthError and PasswordDifferentError, so it always
                    // resolves to PasswordLengthError.
                    for (HttpCode code : HttpCode.values()) {
                        if (code.getCode().equals(responseBean.getCode())) {
                            httpCode = code;
                            break;
                        }
                    }
                    switch (httpCode) {
                        case Success:
                            LogUtils.e("prizePathsEnum=" + httpBean.getPathsEnum());
                            switch (httpBean.getPathsEnum()) {

                                // Each Success case re-reads the full json into its own bean type;
                                // a path not listed here falls to the default and gets the bare
                                // ResponseBean.
                                case UploadImg:
                                    UpLoadImgUserResponseBean imgUserResponseBean = gson.fromJson(json, UpLoadImgUserResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), imgUserResponseBean);
                                    break;

                                case UserLogin:
                                    LoginResponseBean loginResponseBean = gson.fromJson(json, LoginResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), loginResponseBean);
                                    break;
                                case UpgradeCheck:
                                    UpgradeCheckResponseBean upgradeCheckResponseBean = gson.fromJson(json, UpgradeCheckResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), upgradeCheckResponseBean);
                                    break;
                                case UpgradeFont:
                                    UpgradeFontResponseBean upgradeFontResponseBean = gson.fromJson(json, UpgradeFontResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), upgradeFontResponseBean);
                                    break;
                                case PackageInfo:
                                    PackageInfoResponseBean packageInfoResponseBean = gson.fromJson(json, PackageInfoResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), packageInfoResponseBean);
                                    break;
                                // These four paths share one response shape, so they all yield
                                // FaceListResponseBean.
                                case FaceModuleList:
                                case FaceList:
                                case FaceEntry:
                                case FaceInfo:
                                    FaceListResponseBean faceListResponseBean = gson.fromJson(json, FaceListResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), faceListResponseBean);
                                    break;
                                case FaceModuleMain:
                                    FaceModuleMainResponseBean faceModuleMainResponseBean = gson.fromJson(json, FaceModuleMainResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), faceModuleMainResponseBean);
                                    break;
                                case FaceDetail:
                                    FaceDetailResponseBean faceDetailResponseBean = gson.fromJson(json, FaceDetailResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), faceDetailResponseBean);
                                    break;
                                case WeatherRealTime:
                                    WeatherResponseBean weatherResponseBean = gson.fromJson(json, WeatherResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), weatherResponseBean);
                                    break;
                                case ActivityList:
                                    SportHistoryResponseBean sportHistoryResponseBean = gson.fromJson(json, SportHistoryResponseBean.class);
                                    // Only ProtoGetBean requests carry a start and end; attaching
                                    // the request lets the consumer see which query produced this
                                    // history. Plain HttpBean requests leave it unset.
                                    if (httpBean instanceof ProtoGetBean) {
                                        sportHistoryResponseBean.setProtoGetBean((ProtoGetBean) httpBean);
                                    }
                                    listener.onSuccess(httpBean.getPathsEnum(), sportHistoryResponseBean);
                                    break;
                                case ActivityDetail:
                                    SportDetailHistoryResponseBean sportDetailHistoryResponseBean = gson.fromJson(json, SportDetailHistoryResponseBean.class);
                                    if (httpBean instanceof ProtoGetBean) {
                                        sportDetailHistoryResponseBean.setProtoGetBean((ProtoGetBean) httpBean);
                                    }
                                    listener.onSuccess(httpBean.getPathsEnum(), sportDetailHistoryResponseBean);
                                    break;
                                case CusInfo:
                                    DeviceCusInfoResponseBean deviceCusInfoResponseBean = gson.fromJson(json, DeviceCusInfoResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), deviceCusInfoResponseBean);
                                    break;
                                case UserSync:
                                    UserSyncResponseBean userSyncResponseBean = gson.fromJson(json, UserSyncResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), userSyncResponseBean);
                                    break;
                                case GuideList:
                                case Related:
                                    HttpTextResponseBean httpTextResponseBean = gson.fromJson(json, HttpTextResponseBean.class);
                                    listener.onSuccess(httpBean.getPathsEnum(), httpTextResponseBean);
                                    break;
                                default:
                                    // Unlisted paths succeed with the status bean already parsed
                                    // above, with no second parse.
                                    listener.onSuccess(httpBean.getPathsEnum(), responseBean);
                                    break;
                            }
                            break;
                        case Logout:
                            // Only a request that carried a token means the session expired
                            if (gson.toJson(httpBean).contains("token")) {
                                // Broadcasts DataEvent(1000) through DataBroadcastManager with the
                                // stored context before the Logout code reaches the listener.
                                DataBroadcastManager.sendBroadcast(context,
                                        new DataEvent(1000));
                                listener.onFail(httpBean.getPathsEnum(), httpCode);
                            } else {
                                // Without a token, the Logout code is reported to the listener as
                                // NetworkError instead.
                                listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
                            }
                            break;
                        default:
                            // Every other matched code goes straight to onFail, so the listener
                            // can look up its text through getTextId.
                            listener.onFail(httpBean.getPathsEnum(), httpCode);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            // Malformed JSON, a null status bean or an exception from the listener all end here.
            LogUtils.e("Exception=" + e.getMessage());
            listener.onFail(httpBean.getPathsEnum(), HttpCode.NetworkError);
        }
    }


    /**
     * Unlike the JSON overload, this one has no catch: a body that is not valid protobuf makes
     * parseFrom throw, and the IOException reaches the caller without any listener callback. No
     * status code is checked, so every path that parses ends in onSuccess.
     */
    public synchronized void analyze(ProtoGetBean httpBean, byte[] body, HttpManager.HttpManagerListener listener)
            throws IOException {
        LogUtils.e("httpBean.getPathsEnum()=" + httpBean.getPathsEnum());
        switch (httpBean.getPathsEnum()) {
            case StepGetByDay:
                ArrayList<ActivityHistoryBean> activityHistoryBeans = new ArrayList<>();
                // An empty body parses to a message with no details, giving an empty record list
                // while the day list below is still filled.
                StepProto.Step step = StepProto.Step.parseFrom(body);
                if (step != null && step.getDetailList() != null && !step.getDetailList().isEmpty()) {

                    // Every record built from this response takes the message's single mac value.
                    String macAddress = step.getMac();
                    for (StepProto.StepDetail stepDetail : step.getDetailList()) {
                        activityHistoryBeans.add(new ActivityHistoryBean(stepDetail, macAddress));
                    }
                }
                ArrayList<ActivityHistoryTimeBean> activityHistoryTimeBeans = new ArrayList<>();
                // getStart and getEnd are treated as seconds, and multiplying by 1000L gives long
                // milliseconds. The loop adds one time bean per 86400000 ms day, starting at
                // start, while below end; start 0 and end 172800 give beans at 0 and 86400000, and
                // an end at or before start gives none.
                long start = httpBean.getStart() * 1000L;
                while (start < httpBean.getEnd() * 1000L) {
                    activityHistoryTimeBeans.add(new ActivityHistoryTimeBean(start));
                    start += 86400000L;
                }
                ActivityHistoryResponseBean activityHistoryResponseBean = new ActivityHistoryResponseBean();
                activityHistoryResponseBean.setActivityHistoryBeans(activityHistoryBeans);
                activityHistoryResponseBean.setActivityHistoryTimeBeans(activityHistoryTimeBeans);
                listener.onSuccess(httpBean.getPathsEnum(), activityHistoryResponseBean);
                break;
            // Same steps as the step branch: parse, collect records tagged with the message mac,
            // then build one time bean per day.
            case SleepGetByDay:
                ArrayList<SleepHistoryBean> sleepHistoryBeans = new ArrayList<>();
                SleepProto.Sleep sleep = SleepProto.Sleep.parseFrom(body);
                if (sleep != null && sleep.getDetailList() != null && !sleep.getDetailList().isEmpty()) {
                    String macAddress1 = sleep.getMac();
                    for (SleepProto.SleepDetail stepDetail : sleep.getDetailList()) {
                        sleepHistoryBeans.add(new SleepHistoryBean(stepDetail, macAddress1));
                    }
                }
                ArrayList<SleepHistoryTimeBean> sleepHistoryTimeBeans = new ArrayList<>();
                // A range that does not end on a day boundary still gets a bean for its last
                // partial day: start 0 and end 90000 give beans at 0 and 86400000.
                long start1 = httpBean.getStart() * 1000L;
                while (start1 < httpBean.getEnd() * 1000L) {
                    sleepHistoryTimeBeans.add(new SleepHistoryTimeBean(start1));
                    start1 += 86400000L;
                }
                SleepHistoryResponseBean sleepHistoryResponseBean = new SleepHistoryResponseBean();
                sleepHistoryResponseBean.setSleepHistoryBeans(sleepHistoryBeans);
                sleepHistoryResponseBean.setSleepHistoryTimeBeans(sleepHistoryTimeBeans);
                listener.onSuccess(httpBean.getPathsEnum(), sleepHistoryResponseBean);
                break;
            // Same parse, tag and day-stepping sequence, producing SpO2 records and time beans.
            case Spo2GetByDay:
                ArrayList<Spo2HistoryBean> spo2HistoryBeans = new ArrayList<>();
                Spo2Proto.Spo2 spo2 = Spo2Proto.Spo2.parseFrom(body);
                if (spo2 != null && spo2.getDetailList() != null && !spo2.getDetailList().isEmpty()) {
                    String macAddress2 = spo2.getMac();
                    for (Spo2Proto.Spo2Detail spo2Detail : spo2.getDetailList()) {
                        spo2HistoryBeans.add(new Spo2HistoryBean(spo2Detail, macAddress2));
                    }
                }
                ArrayList<Spo2HistoryTimeBean> spo2HistoryTimeBeans = new ArrayList<>();
                long start2 = httpBean.getStart() * 1000L;
                while (start2 < httpBean.getEnd() * 1000L) {
                    spo2HistoryTimeBeans.add(new Spo2HistoryTimeBean(start2));
                    start2 += 86400000L;
                }
                Spo2HistoryResponseBean spo2HistoryResponseBean = new Spo2HistoryResponseBean();
                spo2HistoryResponseBean.setSpo2HistoryBeans(spo2HistoryBeans);
                spo2HistoryResponseBean.setSpo2HistoryTimeBeans(spo2HistoryTimeBeans);
                listener.onSuccess(httpBean.getPathsEnum(), spo2HistoryResponseBean);
                break;
            // Same sequence again, producing heart-rate records and time beans.
            case HrGetByDay:
                ArrayList<HeartRateHistoryBean> heartRateHistoryBeans = new ArrayList<>();
                HeartRateProto.HeartRate heartRate = HeartRateProto.HeartRate.parseFrom(body);
                if (heartRate != null && heartRate.getDetailList() != null && !heartRate.getDetailList().isEmpty()) {
                    String macAddress3 = heartRate.getMac();
                    for (HeartRateProto.HeartRateDetail stepDetail : heartRate.getDetailList()) {
                        heartRateHistoryBeans.add(new HeartRateHistoryBean(stepDetail, macAddress3));
                    }
                }
                ArrayList<HeartRateHistoryTimeBean> heartRateHistoryTimeBeans = new ArrayList<>();
                long start3 = httpBean.getStart() * 1000L;
                while (start3 < httpBean.getEnd() * 1000L) {
                    heartRateHistoryTimeBeans.add(new HeartRateHistoryTimeBean(start3));
                    start3 += 86400000L;
                }
                HeartRateHistoryResponseBean heartRateHistoryResponseBean = new HeartRateHistoryResponseBean();
                heartRateHistoryResponseBean.setHeartRateHistoryBeans(heartRateHistoryBeans);
                heartRateHistoryResponseBean.setHeartRateHistoryTimeBeans(heartRateHistoryTimeBeans);
                listener.onSuccess(httpBean.getPathsEnum(), heartRateHistoryResponseBean);
                break;
            // Any other proto path reports success with a ProtoGetResponseBean carrying the
            // requested start and end, whatever body holds.
            default:
                ProtoGetResponseBean protoGetResponseBean = new ProtoGetResponseBean();
                protoGetResponseBean.setStart(httpBean.getStart());
                protoGetResponseBean.setEnd(httpBean.getEnd());
                listener.onSuccess(httpBean.getPathsEnum(), protoGetResponseBean);
                break;
        }
    }

}
