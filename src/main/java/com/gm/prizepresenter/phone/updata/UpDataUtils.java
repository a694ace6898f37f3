/*
 * Uploads wristband history to the server one request at a time, in a fixed order: blood oxygen,
 * steps, heart rate, sleep, then sport. Five volatile flags hold the pass state. startUp sets them
 * all false, and next() runs on the SQL executor and uploads the first category still false. A
 * category's flag turns true only when its query returns nothing or its upload fails. A successful
 * upload marks the records uploaded, saves them through DeviceBinderUtils, and calls next(), which
 * queries the same category again. A 180-second timer, reset before each step, frees the flags and
 * bumps round.
 */
package com.gm.prizepresenter.phone.updata;

import android.content.Context;

import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.ActivityHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.HeartRateHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.Spo2HistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.proto.PrizeProtoUtils;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.TimeOutUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import java.util.ArrayList;
import java.util.List;

public class UpDataUtils implements HttpManager.HttpManagerListener {

    private TimeOutUtils timeOutUtils;

    private DeviceBinderUtils deviceBinderUtils;

    public UpDataUtils(Context context) {
        //读取和保存手环的历史数据
        deviceBinderUtils = new DeviceBinderUtils(context);
        //告诉手环信息类去保存蓝牙部分的数据的时候不必去发送广播
        deviceBinderUtils.setBroadcast(false);
        // The timeout sets every flag true so a later startUp can begin a new pass, and increments
        // round so listener() drops any reply to the abandoned request.
        timeOutUtils = new TimeOutUtils(context, () -> {
            //防止线上接口超时
            LogUtils.e("超时");
            round++;
            spo2 = true;
            step = true;
            hr = true;
            sleep = true;
            sport = true;
        });
        //180秒后去判断有没有同步完手环数据
        timeOutUtils.setTimer(180 * 1000);
    }

    //上传的数据全部都是0到当前时间的数据，已经上传过的就不在上传了

    //血氧数据
    private List<Spo2HistoryBean> spo2HistoryBeans = new ArrayList<>();
    //步数数据
    private List<ActivityHistoryBean> stepHistoryBeans = new ArrayList<>();
    //心率数据
    private List<HeartRateHistoryBean> heartRateHistoryBeans = new ArrayList<>();
    //睡眠数据
    private List<SleepHistoryBean> sleepHistoryBeans = new ArrayList<>();

    //运动数据
    private SportHistoryBean sportHistoryBean;
    /**
     * Details of the one sport session being uploaded, looked up by that session's start time.
     */
    private List<SportDetailHistoryBean> sportDetailHistoryBeans = new ArrayList<>();


    //上传数据的状态
    private volatile boolean spo2 = true;
    private volatile boolean step = true;
    private volatile boolean hr = true;
    private volatile boolean sleep = true;
    private volatile boolean sport = true;
    //超时后递增，之前发出的请求的回调不再处理
    private volatile int round = 0;

    //this.spo2 this.step this.hr this.sleep this.sport都为true的时候才能去获取本地数据去上传
    public synchronized void startUp() {
        LogUtils.e("startUp");
        if (!isReady()) {
            LogUtils.e("startUp out");
            //如果在某个状态没有处理完成或者没有处理成功的情况下也不处理其他的方法
            return;
        }
        // Clearing all five flags claims the pass; since startUp is synchronized, two callers
        // cannot both pass isReady and start two chains.
        this.spo2 = false;
        this.step = false;
        this.hr = false;
        this.sleep = false;
        this.sport = false;
        //可以上传数据啦！！
        next();
    }

    //按顺序上传下一类未上传的数据
    private synchronized void next() {
        // The lock only covers submitting the task; the body runs later on the executor thread
        // without it, reading the volatile flags.
        SQLSingleThreadExecutor.getInstance().execute(() -> {
            //每次请求重置超时时间
            timeOutUtils.resetTime();
            PrizeUserBean userBean = deviceBinderUtils.getUser();
            LogUtils.e("hasUser=" + (userBean != null));
            // With no user or no token, every flag becomes true, so the chain below falls into its
            // final else; the upX calls therefore only ever get a non-null user with a token.
            if (userBean == null || StringUtils.isEmpty(userBean.getToken())) {
                //没有登录就不上传
                this.spo2 = true;
                this.step = true;
                this.hr = true;
                this.sleep = true;
                this.sport = true;
                timeOutUtils.cancel();
            }
            // The order of these checks fixes the upload order. A flag still false after a
            // successful save sends the same category through again, so each category repeats
            // until its query is empty. Example: oxygen records upload and are saved, next()
            // queries oxygen again, finds none, sets spo2 true and moves on to steps.
            if (!this.spo2) {
                upSpo2(userBean);
            } else if (!this.step) {
                upStep(userBean);
            } else if (!this.hr) {
                upHr(userBean);
            } else if (!this.sleep) {
                upSleep(userBean);
            } else if (!this.sport) {
                upSport(userBean);
            } else {
                //上传完成了
                timeOutUtils.cancel();
            }
        });
    }

    //数据的state全部都为true的时候才能去获取本地数据去上传
    private boolean isReady() {
        return this.spo2 && this.step && this.hr && this.sleep && this.sport;
    }

    //只把当前轮次的回调交给本类处理
    private HttpManager.HttpManagerListener listener() {
        // Captures the round at request time. Example: a request is sent in round 0 and a timeout
        // makes round 1, so the late reply (current 0) is dropped; it neither saves records nor
        // calls next(), and so cannot start a second chain beside the new pass.
        final int current = round;
        return new HttpManager.HttpManagerListener() {
            @Override
            public void onSuccess(PrizePathsEnum prizePathsEnum, ResponseBean responseBean) {
                if (current == round) UpDataUtils.this.onSuccess(prizePathsEnum, responseBean);
            }

            @Override
            public void onFail(PrizePathsEnum prizePathsEnum, HttpCode httpCode) {
                if (current == round) UpDataUtils.this.onFail(prizePathsEnum, httpCode);
            }
        };
    }

    //上传运动数据
    private void upSport(PrizeUserBean userBean) {
        //获取当前结束时间
        long endTime = System.currentTimeMillis();
        // Fetches a single session in the window from 0 to now, so sport goes up one session per
        // request.
        sportHistoryBean = deviceBinderUtils.getSportHistoryBean2Uploaded(0, endTime);
        if (sportHistoryBean != null) {
            sportDetailHistoryBeans = deviceBinderUtils.getSportDetailHistoryBean(sportHistoryBean.getStartTime());
            //能获取数据才上传
            PrizeProtoUtils.uploadSportHistory(sportHistoryBean, sportDetailHistoryBeans, userBean.getToken(), listener());
        } else {
            //不能获取数据就不往上发了
            this.sport = true;
            next();
        }
    }

    //上传成功后的本地保存
    private void saveSport() {
        LogUtils.e("sportDetailHistoryBeans=" + sportDetailHistoryBeans.size());
        // The single session is wrapped in a list because the insert method takes a list.
        if (sportHistoryBean != null) {
            sportHistoryBean.setUploaded(true);
            List<SportHistoryBean> historyBeans = new ArrayList<>();
            historyBeans.add(sportHistoryBean);
            //保存
            deviceBinderUtils.insertSportHistoryBeanList(historyBeans);
            // Clearing it before next() leaves the following upSport fetch to decide whether
            // another session remains.
            sportHistoryBean = null;
        }
        // sport stays false, so next() runs upSport again for the next session.
        next();
    }

    //上传睡眠数据
    private void upSleep(PrizeUserBean userBean) {
        sleepHistoryBeans.clear();
        //获取当前结束时间
        long endTime = System.currentTimeMillis();
        sleepHistoryBeans = deviceBinderUtils.getSleepHistoryBean2Uploaded(0, endTime);
        LogUtils.e("sleepHistoryBeans=" + sleepHistoryBeans.size());
        // Apart from a failed upload, an empty result is the only way the sleep flag turns true
        // and the chain moves on to sport.
        if (!sleepHistoryBeans.isEmpty()) {
            //能获取数据才上传
            PrizeProtoUtils.uploadSleepHistory(sleepHistoryBeans, userBean.getToken(), listener());
        } else {
            //不能获取数据就不往上发了
            this.sleep = true;
            next();
        }
    }

    //上传成功后的本地保存
    private void saveSleep() {
        LogUtils.e("sleepHistoryBeans=" + sleepHistoryBeans.size());
        if (!sleepHistoryBeans.isEmpty()) {
            for (SleepHistoryBean sleepHistoryBean : sleepHistoryBeans) {
                // Records are marked uploaded in memory, then written back through the device
                // binder so the saved rows carry the mark.
                sleepHistoryBean.uploaded = true;
            }
            //保存
            deviceBinderUtils.insertSleepHistoryBeanList(sleepHistoryBeans);
            sleepHistoryBeans.clear();
        }
        // sleep stays false, so next() queries sleep again before moving to sport.
        next();
    }

    //上传心率数据
    private void upHr(PrizeUserBean userBean) {
        heartRateHistoryBeans.clear();
        //获取当前结束时间
        long endTime = System.currentTimeMillis();
        heartRateHistoryBeans = deviceBinderUtils.getHeartRateHistoryBean2Uploaded(0, endTime);
        LogUtils.e("heartRateHistoryBeans=" + heartRateHistoryBeans.size());
        if (!heartRateHistoryBeans.isEmpty()) {
            //能获取数据才上传
            PrizeProtoUtils.uploadHrHistory(heartRateHistoryBeans, userBean.getToken(), listener());
        } else {
            //不能获取数据就不往上发了
            this.hr = true;
            next();
        }
    }

    //上传成功后的本地保存
    private void saveHr() {
        LogUtils.e("heartRateHistoryBeans=" + heartRateHistoryBeans.size());
        if (!heartRateHistoryBeans.isEmpty()) {
            for (HeartRateHistoryBean heartRateHistoryBean : heartRateHistoryBeans) {
                heartRateHistoryBean.uploaded = true;
            }
            //保存
            deviceBinderUtils.insertHeartRateHistoryBeanList(heartRateHistoryBeans);
            heartRateHistoryBeans.clear();
        }
        // hr stays false, so next() queries heart rate again before moving to sleep.
        next();
    }

    //上传步数数据
    private void upStep(PrizeUserBean userBean) {
        stepHistoryBeans.clear();
        //获取当前结束时间
        long endTime = System.currentTimeMillis();
        stepHistoryBeans = deviceBinderUtils.getActivityHistoryBean2Uploaded(0, endTime);
        LogUtils.e("stepHistoryBeans=" + stepHistoryBeans.size());
        if (!stepHistoryBeans.isEmpty()) {
            //能获取数据才上传
            PrizeProtoUtils.uploadStepHistory(stepHistoryBeans, userBean.getToken(), listener());
        } else {
            //不能获取数据就不往上发了
            this.step = true;
            next();
        }
    }

    //上传成功后的本地保存
    private void saveStep() {
        LogUtils.e("spo2HistoryBeans=" + stepHistoryBeans.size());
        if (!stepHistoryBeans.isEmpty()) {
            for (ActivityHistoryBean stepHistoryBean : stepHistoryBeans) {
                stepHistoryBean.uploaded = true;
            }
            //保存
            deviceBinderUtils.insertActivityHistoryBeanList(stepHistoryBeans);
            stepHistoryBeans.clear();
        }
        // step stays false, so next() queries steps again before moving to heart rate.
        next();
    }

    //上传血氧数据
    private void upSpo2(PrizeUserBean userBean) {
        spo2HistoryBeans.clear();
        //获取当前结束时间
        long endTime = System.currentTimeMillis();
        spo2HistoryBeans = deviceBinderUtils.getSpo2HistoryBean2Uploaded(0, endTime);
        LogUtils.e("spo2HistoryBeans=" + spo2HistoryBeans.size());
        if (!spo2HistoryBeans.isEmpty()) {
            //能获取数据才上传
            PrizeProtoUtils.uploadBoHistory(spo2HistoryBeans, userBean.getToken(), listener());
        } else {
            //不能获取数据就不往上发了
            this.spo2 = true;
            next();
        }
    }

    //上传成功后的本地保存
    private void saveSpo2() {
        LogUtils.e("spo2HistoryBeans=" + spo2HistoryBeans.size());
        if (!spo2HistoryBeans.isEmpty()) {
            for (Spo2HistoryBean spo2HistoryBean : spo2HistoryBeans) {
                spo2HistoryBean.uploaded = true;
            }
            //保存
            deviceBinderUtils.insertSpo2HistoryBeanList(spo2HistoryBeans);
            spo2HistoryBeans.clear();
        }
        // spo2 stays false, so next() queries oxygen again before moving to steps.
        next();
    }

    //网络回调处理
    @Override
    public void onSuccess(PrizePathsEnum prizePathsEnum, ResponseBean responseBean) {
        LogUtils.e("prizePathsEnum=" + prizePathsEnum.name());
        // Replies arrive here only through listener(), so they belong to the current round; each
        // upload path maps to its save step, which then calls next().
        switch (prizePathsEnum) {
            case Spo2Upload:
                saveSpo2();
                break;
            case StepUpload:
                saveStep();
                break;
            case SleepUpload:
                saveSleep();
                break;
            case HrUpload:
                saveHr();
                break;
            case ActivityUpload:
                saveSport();
                break;
        }
    }


    @Override
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode httpCode) {
        LogUtils.e("prizePathsEnum=" + prizePathsEnum.name());
        // A failed upload drops the fetched records without marking or saving them. It then sets
        // the flag true so this pass skips the category, and moves on to the next one.
        switch (prizePathsEnum) {
            case Spo2Upload:
                spo2HistoryBeans.clear();
                this.spo2 = true;
                next();
                break;
            case StepUpload:
                stepHistoryBeans.clear();
                this.step = true;
                next();
                break;
            case SleepUpload:
                sleepHistoryBeans.clear();
                this.sleep = true;
                next();
                break;
            case HrUpload:
                heartRateHistoryBeans.clear();
                this.hr = true;
                next();
                break;
            case ActivityUpload:
                // Only the session is cleared; sportDetailHistoryBeans keeps its old contents
                // until a later upSport fetches a session and replaces them.
                sportHistoryBean = null;
                this.sport = true;
                next();
                break;
        }
    }
}
