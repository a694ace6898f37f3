/*
 * Sends the watch's health history to and from the server: queries by time range or activity id,
 * and uploads that turn stored history beans into protobuf messages used as request bodies. Each
 * public method builds a ProtoGetBean or ProtoBaseBean tagged with a path from PrizePathsEnum,
 * sets the token, and passes it with the listener to the HttpManager singleton. Results come back
 * only through that listener. Each upload folds a list of records into one message, and a private
 * helper converts each record into a detail message. The heart rate, sleep, SpO2 and step helpers
 * divide millisecond UTC times by 1000 to get seconds. No state is kept between calls.
 */
package com.gm.prizemodel.proto;

import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.proto.ProtoBaseBean;
import com.gm.prizemodel.http.bean.request.proto.ProtoGetBean;
import com.gm.prizeutils.LogUtils;
import com.gm.watch.user.model.dto.ActivityProto;
import com.gm.watch.user.model.dto.HeartRateProto;
import com.gm.watch.user.model.dto.SleepProto;
import com.gm.watch.user.model.dto.Spo2Proto;
import com.gm.watch.user.model.dto.StepProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 手表传过来的数据处理类转换类
 */
public class PrizeProtoUtils {


    /**
     * 获取运动详情记录
     *
     * @param utcTime  utc时间
     * @param activity 获取详情的运动ID
     */
    public static void getSportDetailHistory(long utcTime, long activity, String token, HttpManager.HttpManagerListener listener) {
        // The detail query is keyed by a start time plus the activity id. No end time is set,
        // unlike the range queries below.
        ProtoGetBean bean = new ProtoGetBean(PrizePathsEnum.ActivityDetail);
        bean.setStart(utcTime);
        bean.setId(activity);
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }


    /**
     * 获取运动记录
     *
     * @param localStart 开始时间
     * @param localEnd   结束时间
     */
    public static void getSportHistory(long localStart, long localEnd, String token, HttpManager.HttpManagerListener listener) {
        // A range query: start and end are passed through exactly as given, with no unit
        // conversion.
        ProtoGetBean bean = new ProtoGetBean(PrizePathsEnum.ActivityList);
        bean.setStart(localStart);
        bean.setEnd(localEnd);
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }

    /**
     * 上传运动数据
     *
     * @param historyBean 运动汇总数据
     * @param list        运动详情数据列表
     */
    public static void uploadSportHistory(SportHistoryBean historyBean, List<SportDetailHistoryBean> list, String token, HttpManager.HttpManagerListener listener) {
        // The upload message holds exactly one record: this summary, with all of its detail points
        // attached.
        ActivityProto.Activity.Builder builder = ActivityProto.Activity.newBuilder();
        ActivityProto.ActivityRecord.Builder recordBuilder = ActivityProto.ActivityRecord.newBuilder();
        ProtoBaseBean bean = new ProtoBaseBean(PrizePathsEnum.ActivityUpload);
        // The stored sport type name must match an ActivityType constant name exactly. Enum
        // valueOf throws IllegalArgumentException for any other string and NullPointerException
        // for null, so the request is never sent.
        recordBuilder.setType(ActivityProto.ActivityRecord.ActivityType.valueOf(historyBean.getSportTypeName()));
        recordBuilder.setDistance(historyBean.getDistance());
        recordBuilder.setCal(historyBean.getCal());
        recordBuilder.setDuration(historyBean.getDuration());
        recordBuilder.setSteps(historyBean.getSteps());
        // Millisecond times become whole seconds by integer division, e.g. 1500000000999 ms
        // becomes 1500000000 s. The remainder is dropped, not rounded.
        recordBuilder.setStartTime(historyBean.getStartTime() / 1000L);
        recordBuilder.setEndTime(historyBean.getEndTime() / 1000L);
        recordBuilder.setMaxPace(historyBean.getMaxPace());
        recordBuilder.setFastestPace(historyBean.getFastestPace());
        recordBuilder.setKmPace(historyBean.getKmPace());
        recordBuilder.setAvgStrideFreq(historyBean.getAvgStrideFreq());
        recordBuilder.setAvgStride(historyBean.getAvgStride());
        recordBuilder.setAvgHr(historyBean.getAvgHr());
        // The detail list is converted in its given order. It must not be null, because the size
        // is also read for the log line below.
        recordBuilder.addAllDetail(getActivityDetail(list));
        LogUtils.e("list=" + list.size());
        LogUtils.e("list=" + recordBuilder.getDetailList().size());
        // The record is added after it is fully filled in, so it carries every field set above.
        builder.addRecord(recordBuilder);
        // The device MAC is set once on the outer message, taken from the summary rather than from
        // the detail points.
        builder.setMac(historyBean.getAddress());
        // The message is serialized to raw protobuf bytes, and those bytes are sent as the request
        // body.
        bean.setRequestBody(builder.build().toByteArray());
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }

    /**
     * 运动详情
     */
    private static List<ActivityProto.ActivityDetail> getActivityDetail(List<SportDetailHistoryBean> list) {
        // Builds one detail message per bean, keeping the order. Unlike the other helpers, the
        // time is copied unchanged, with no division by 1000.
        List<ActivityProto.ActivityDetail> protoList = new ArrayList<>();
        for (SportDetailHistoryBean bean : list) {
            ActivityProto.ActivityDetail.Builder builder = ActivityProto.ActivityDetail.newBuilder();
            builder.setTime(bean.getTime());
            builder.setCal(bean.getCal());
            builder.setLat(bean.getLat());
            builder.setLon(bean.getLon());
            builder.setSpeed(bean.getSpeed());
            builder.setPace(bean.getPace());
            builder.setHr(bean.getHr());
            builder.setDistance(bean.getDistance());
            protoList.add(builder.build());
        }
        return protoList;
    }

    /**
     * 获取心率数据
     *
     * @param localStart 开始时间
     * @param localEnd   结束时间
     */
    public static void getHrHistory(long localStart, long localEnd, String token, HttpManager.HttpManagerListener listener) {
        // Same range query pattern, pointed at the heart rate path.
        ProtoGetBean bean = new ProtoGetBean(PrizePathsEnum.HrGetByDay);
        bean.setStart(localStart);
        bean.setEnd(localEnd);
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }

    /**
     * 上传心率数据
     *
     * @param list 心率数据列表
     */
    public static void uploadHrHistory(List<HeartRateHistoryBean> list, String token, HttpManager.HttpManagerListener listener) {
        // setMac is called once per bean, so the address of the last bean in the list is the one
        // sent. An empty list sends a message with no MAC and no details.
        HeartRateProto.HeartRate.Builder hrBuilder = HeartRateProto.HeartRate.newBuilder();
        for (HeartRateHistoryBean bean : list) {
            hrBuilder.setMac(bean.getAddress());
            hrBuilder.addDetail(getHeartRateDetail(bean));
        }
        ProtoBaseBean bean = new ProtoBaseBean(PrizePathsEnum.HrUpload);
        // The logged count equals the number of beans, because each loop pass adds one detail.
        LogUtils.e("hrBuilder=" + hrBuilder.getDetailCount());
        bean.setRequestBody(hrBuilder.build().toByteArray());
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }

    /**
     * 心率详情
     */
    private static HeartRateProto.HeartRateDetail getHeartRateDetail(HeartRateHistoryBean bean) {
        HeartRateProto.HeartRateDetail.Builder builder = HeartRateProto.HeartRateDetail.newBuilder();
        // The heart rate field is read directly from the bean, not through a getter.
        builder.setHeartRate(bean.heartRate);
        // 间隔为5000时记为0，否则记为1
        builder.setInterval(bean.interval == 5000 ? 0 : 1);
        // Milliseconds to seconds, the same truncating division used for the sport times.
        builder.setTime(bean.utcTime / 1000L);
        return builder.build();
    }

    /**
     * 获取睡眠数据
     *
     * @param localStart 开始时间
     * @param localEnd   结束时间
     */
    public static void getSleepHistory(long localStart, long localEnd, String token, HttpManager.HttpManagerListener listener) {
        // Range query for sleep, following the same pattern as heart rate.
        ProtoGetBean bean = new ProtoGetBean(PrizePathsEnum.SleepGetByDay);
        bean.setStart(localStart);
        bean.setEnd(localEnd);
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }

    /**
     * 上传睡眠数据
     *
     * @param list 睡眠数据列表
     */
    public static void uploadSleepHistory(List<SleepHistoryBean> list, String token, HttpManager.HttpManagerListener listener) {
        // Same folding as the heart rate upload: the last bean's address becomes the MAC, and each
        // bean adds one detail.
        SleepProto.Sleep.Builder sleepBuilder = SleepProto.Sleep.newBuilder();
        for (SleepHistoryBean bean : list) {
            sleepBuilder.setMac(bean.getAddress());
            sleepBuilder.addDetail(getSleepDetail(bean));
        }
        ProtoBaseBean bean = new ProtoBaseBean(PrizePathsEnum.SleepUpload);
        bean.setRequestBody(sleepBuilder.build().toByteArray());
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }


    /**
     * 睡眠详情
     */
    private static SleepProto.SleepDetail getSleepDetail(SleepHistoryBean bean) {
        SleepProto.SleepDetail.Builder builder = SleepProto.SleepDetail.newBuilder();
        // Only the time in seconds and the status value are sent for each sleep sample.
        builder.setTime(bean.utcTime / 1000L);
        builder.setStatus(bean.status);
        return builder.build();
    }

    /**
     * 获取血氧数据
     *
     * @param localStart 开始时间
     * @param localEnd   结束时间
     */
    public static void getSpo2History(long localStart, long localEnd, String token, HttpManager.HttpManagerListener listener) {
        // Range query for blood oxygen.
        ProtoGetBean bean = new ProtoGetBean(PrizePathsEnum.Spo2GetByDay);
        bean.setStart(localStart);
        bean.setEnd(localEnd);
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }

    /**
     * 上传血氧数据
     *
     * @param list 血氧数据列表
     */
    public static void uploadBoHistory(List<Spo2HistoryBean> list, String token, HttpManager.HttpManagerListener listener) {
        // Same folding as the other uploads: the MAC comes from the last bean, with one detail per
        // bean.
        Spo2Proto.Spo2.Builder builder = Spo2Proto.Spo2.newBuilder();
        for (Spo2HistoryBean bean : list) {
            builder.setMac(bean.getAddress());
            builder.addDetail(getSpo2Detail(bean));
        }
        ProtoBaseBean bean = new ProtoBaseBean(PrizePathsEnum.Spo2Upload);
        bean.setRequestBody(builder.build().toByteArray());
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }


    /**
     * 血氧详情
     */
    private static Spo2Proto.Spo2Detail getSpo2Detail(Spo2HistoryBean bean) {
        Spo2Proto.Spo2Detail.Builder builder = Spo2Proto.Spo2Detail.newBuilder();
        builder.setTime(bean.utcTime / 1000L);
        // The SpO2 reading is sent as is, paired with its time in seconds.
        builder.setValue(bean.spo2h);
        return builder.build();
    }

    /**
     * 获取计步数据
     *
     * @param localStart 开始时间
     * @param localEnd   结束时间
     */
    public static void getStepHistory(long localStart, long localEnd, String token, HttpManager.HttpManagerListener listener) {
        // Range query for step counts.
        ProtoGetBean bean = new ProtoGetBean(PrizePathsEnum.StepGetByDay);
        bean.setStart(localStart);
        bean.setEnd(localEnd);
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }

    /**
     * 上传计步数据
     *
     * @param list 计步数据列表
     */
    public static void uploadStepHistory(List<ActivityHistoryBean> list, String token, HttpManager.HttpManagerListener listener) {
        // Same folding as the other uploads, this time for step records taken from activity
        // history beans.
        StepProto.Step.Builder builder = StepProto.Step.newBuilder();
        for (ActivityHistoryBean bean : list) {
            builder.setMac(bean.getAddress());
            builder.addDetail(getStepDetail(bean));
        }
        ProtoBaseBean bean = new ProtoBaseBean(PrizePathsEnum.StepUpload);
        bean.setRequestBody(builder.build().toByteArray());
        bean.setToken(token);
        HttpManager.getInstance().request(bean, listener);
    }


    /**
     * 计步详情
     */
    private static StepProto.StepDetail getStepDetail(ActivityHistoryBean bean) {
        StepProto.StepDetail.Builder builder = StepProto.StepDetail.newBuilder();
        builder.setTime(bean.utcTime / 1000L);
        // Step, distance and calories are each narrowed to int by a cast. Any fractional part or
        // any value outside the int range does not reach the server intact.
        builder.setStep((int) bean.step);
        builder.setDistance((int) bean.distance);
        builder.setCalories((int) bean.calories);
        return builder.build();
    }


}
