/*
 * Serves health history (heart rate, blood oxygen, sleep, steps and sport sessions) to one
 * listener. It reads from the local store through DeviceBinderUtils when stored fetched-day
 * markers cover the requested range, and otherwise asks the server through PrizeProtoUtils. A
 * request enters through getHistoryToUI, getHistory or getWeekHistory, each of which records it in
 * getHistoryDBBean and week. A server reply lands in onSuccess, which stores the rows and markers
 * and then replays the recorded request so it can read them locally; onFail replays it against
 * whatever is already stored. Results reach the listener through a main-looper Handler, except in
 * getHistoryToUI, which calls the listener directly.
 */
package com.gm.health.history;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.gm.health.application.MyApplication;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HeartRateHistoryDBBean;
import com.gm.health.history.bean.HistoryDBBean;
import com.gm.health.history.bean.SleepHistoryDBBean;
import com.gm.health.history.bean.Spo2HistoryDBBean;
import com.gm.health.history.bean.Spo2WeekHistoryDBBean;
import com.gm.health.history.bean.SportDBBean;
import com.gm.health.history.bean.StepsDBBean;
import com.gm.health.history.bean.week.Spo2WeekBean;
import com.gm.health.history.bean.week.WeekFormatter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportDetailHistoryTimeBean;
import com.gm.prizemodel.greendao.bean.device.history.time.SportHistoryTimeBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.proto.ProtoGetBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.response.SportDetailHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.SportHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.history.ActivityHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.history.HeartRateHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.history.SleepHistoryResponseBean;
import com.gm.prizemodel.http.bean.response.history.Spo2HistoryResponseBean;
import com.gm.prizemodel.proto.PrizeProtoUtils;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizepresenter.device.binder.DeviceBinderUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own HttpManager listener: every server request it starts passes this as the
 * callback, so replies arrive in onSuccess or onFail. They carry no per-request context beyond the
 * shared getHistoryDBBean and week fields.
 */
public class HistoryUtils implements HttpManager.HttpManagerListener {
    /**
     * Used to reach MyApplication for the user and DeviceBinderUtils, and as the context for
     * WeekFormatter.
     */
    private ComponentActivity appCompatActivity;
    /**
     * Used only to serialize the incoming request for logging.
     */
    private Gson gson = new Gson();
    /**
     * May be null. The handler checks it at delivery time and drops the result if no listener is
     * set.
     */
    private onHistoryListener listener;
    /**
     * True while the recorded request came from getWeekHistory. onSuccess and onFail use it to
     * choose the week replay or the plain replay, and it is read and written together with
     * getHistoryDBBean under synchronized(this).
     */
    private boolean week = false;

    public onHistoryListener getListener() {
        return listener;
    }

    public void setListener(onHistoryListener listener) {
        this.listener = listener;
    }

    /**
     * Receives a HistoryDBBean whose concrete type depends on the request: HeartRateHistoryDBBean,
     * SportDBBean, StepsDBBean, SleepHistoryDBBean, Spo2HistoryDBBean, Spo2WeekHistoryDBBean, or a
     * plain bean marked nullData.
     */
    public interface onHistoryListener {
        void onHistoryBean(HistoryDBBean HistoryDBBean);
    }

    /**
     * Bound to the main looper, so results computed on the executor thread reach the listener on
     * the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                // msg.obj must hold a HistoryDBBean, and every message this class posts sets it to
                // one.
                HistoryDBBean historyDBBean = (HistoryDBBean) msg.obj;
                listener.onHistoryBean(historyDBBean);
            }
        }
    };

    /**
     * Stops delivery, not work. Tasks already queued on the executor and server replies still in
     * flight keep running and may post later, but those messages then find a null listener and are
     * ignored.
     */
    public void unregister() {
        // A null token removes every pending callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    /**
     * Captured once in the constructor. A null user makes getHistoryToUI, getHistory and
     * getWeekHistory return without any callback, and an empty token keeps every request on the
     * local path.
     */
    private PrizeUserBean prizeUserBean;

    public HistoryUtils(ComponentActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
        // The reference is fetched only here, so a different user object set on the application
        // later is not picked up by this instance.
        prizeUserBean = getApplication().getUser_2();
    }

    private MyApplication getApplication() {
        return (MyApplication) appCompatActivity.getApplication();
    }

    /**
     * Every local read and every insert in this class goes through this application-wide helper.
     */
    private DeviceBinderUtils getDeviceBinderUtils() {
        return getApplication().getDeviceBinderUtils();
    }


    /**
     * Holds only the most recent request. onSuccess and onFail replay it, so if two requests
     * overlap, a reply to the first replays the second.
     */
    private GetHistoryDBBean getHistoryDBBean;

    /**
     * Makes the same local-or-server choice as getHistory, but on the caller's thread, and passes
     * any local result straight to the listener instead of posting it. A listener must therefore
     * be set whenever a local result is produced. When the server is asked instead, nothing is
     * delivered now; onSuccess later replays the request through getHistory, so that result
     * arrives through the handler.
     */
    public void getHistoryToUI(GetHistoryDBBean getHistoryDB_2Bean) {
        if (prizeUserBean == null) {
            return;
        }
        // Records the request and clears week under the lock, so onSuccess and onFail read a
        // matching pair.
        synchronized (this) {
            getHistoryDBBean = getHistoryDB_2Bean;
            LogUtils.e("getHistoryDBBean="  + gson.toJson(getHistoryDBBean));
            week = false;
        }
        HistoryDBBean historyDBBean = null;
        // The data type decides which marker table is counted and which server call is made.
        switch (getHistoryDB_2Bean.getDataSyncs()) {
            case fiveSecHeart:
            case fiveMinHeart:
                // An empty token skips the marker check and the server; the result is whatever is
                // stored for the range.
                if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                    historyDBBean = onGetHistory(getHistoryDB_2Bean);
                } else {
                    // Marker rows are stored per fetched day inside the range. Their count is
                    // compared with the number of days the range spans.
                    List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                            .getHeartRateHistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                    // Inclusive day count. Start 00:00:00.000 and end 23:59:59.999 of the same day
                    // differ by 86399999 ms, which divides to 0, giving 1 day. Monday 00:00 to
                    // Sunday 23:59:59.999 gives 6 + 1 = 7, and an end exactly at the next midnight
                    // gives 8.
                    int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                    LogUtils.e("dayNumber=" + dayNumber);
                    // Enough markers leads to a local read. Otherwise the server is asked and
                    // historyDBBean stays null, so nothing is delivered now.
                    if (dayNumber <= heartRateHistoryTimeBean.size()) {
                        LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                        // The reply comes back as HrGetByDay in onSuccess, or in onFail.
                        PrizeProtoUtils.getHrHistory(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                    }
                }
                break;
            case spo2:
                if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                    historyDBBean = onGetHistory(getHistoryDB_2Bean);
                } else {
                    List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                            .getSpo2HistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                    int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                    LogUtils.e("dayNumber=" + dayNumber);
                    if (dayNumber <= heartRateHistoryTimeBean.size()) {
                        LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                        PrizeProtoUtils.getSpo2History(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                    }
                }
                break;
            case sport:
                if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                    historyDBBean = onGetHistory(getHistoryDB_2Bean);
                } else {
                    // isLocal forces a local read even when a token is present. This sport case
                    // has no detail branch, so a non-local detail request goes through the range
                    // marker count.
                    if (getHistoryDB_2Bean.isLocal()) {
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                                .getSportHistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                        int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                        if (dayNumber <= heartRateHistoryTimeBean.size()) {
                            LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                            historyDBBean = onGetHistory(getHistoryDB_2Bean);
                        } else {
                            LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                            PrizeProtoUtils.getSportHistory(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                        }
                    }
                }

                break;
            case sleep:
                if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                    historyDBBean = onGetHistory(getHistoryDB_2Bean);
                } else {
                    // Sleep uses its own bounds for both the marker count and the server request,
                    // while the local read in onGetHistory uses getStartTime and getEndTime.
                    List<?> heartRateHistoryTimeBean = getDeviceBinderUtils().getSleepHistoryTimeBean(getHistoryDB_2Bean.getSleepStartTime(), getHistoryDB_2Bean.getSleepEndTime());
                    int dayNumber = (int) ((getHistoryDB_2Bean.getSleepEndTime() - getHistoryDB_2Bean.getSleepStartTime()) / 86400000L) + 1;
                    LogUtils.e("dayNumber=" + dayNumber);
                    if (dayNumber <= heartRateHistoryTimeBean.size()) {
                        LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                        PrizeProtoUtils.getSleepHistory(getHistoryDB_2Bean.getSleepStartTime(), getHistoryDB_2Bean.getSleepEndTime(), prizeUserBean.getToken(), this);
                    }
                }
                break;
            case steps:
                if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                    historyDBBean = onGetHistory(getHistoryDB_2Bean);
                } else {
                    List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                            .getActivityHistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                    int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                    LogUtils.e("dayNumber=" + dayNumber);
                    if (dayNumber <= heartRateHistoryTimeBean.size()) {
                        LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                        PrizeProtoUtils.getStepHistory(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                    }
                }
                break;
        }
        // Null here means the server was asked, or the data type matched no case.
        if (historyDBBean != null) {
            listener.onHistoryBean(historyDBBean);
        }
    }

    /**
     * Records the request, then, on the SQLSingleThreadExecutor, chooses between a local read and
     * a server request for each data type, and posts any local result to the main-thread handler.
     * It is also the replay target of onSuccess for non-week requests: after a reply is stored,
     * the same request runs again and reads locally once the stored markers cover the day count.
     */
    public void getHistory(GetHistoryDBBean getHistoryDB_2Bean) {
        if (prizeUserBean == null) {
            return;
        }
        synchronized (this) {
            getHistoryDBBean = getHistoryDB_2Bean;
            LogUtils.e("getHistoryDBBean=" + gson.toJson(getHistoryDBBean));
            week = false;
        }
        // The task reads the parameter, not the shared field, so a later request that replaces
        // getHistoryDBBean does not change what this task computes.
        SQLSingleThreadExecutor.getInstance().execute(() -> {
            HistoryDBBean historyDBBean = null;
            // The cases match getHistoryToUI, except that sport adds a branch for a single-session
            // detail.
            switch (getHistoryDB_2Bean.getDataSyncs()) {
                case fiveSecHeart:
                case fiveMinHeart:
                    if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                                .getHeartRateHistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                        int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                        LogUtils.e("dayNumber=" + dayNumber);
                        if (dayNumber <= heartRateHistoryTimeBean.size()) {
                            LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                            historyDBBean = onGetHistory(getHistoryDB_2Bean);
                        } else {
                            LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                            PrizeProtoUtils.getHrHistory(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                        }
                    }
                    break;
                case spo2:
                    if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                                .getSpo2HistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                        int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                        LogUtils.e("dayNumber=" + dayNumber);
                        if (dayNumber <= heartRateHistoryTimeBean.size()) {
                            LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                            historyDBBean = onGetHistory(getHistoryDB_2Bean);
                        } else {
                            LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                            PrizeProtoUtils.getSpo2History(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                        }
                    }
                    break;
                case sport:
                    if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        if (getHistoryDB_2Bean.isLocal()) {
                            historyDBBean = onGetHistory(getHistoryDB_2Bean);
                        } else {
                            // Detail request for one session. A server ID of 0 is never sent to
                            // the server; the stored detail rows are read instead.
                            if (getHistoryDB_2Bean.isDetail()) {
                                if (getHistoryDB_2Bean.getServerID() == 0) {
                                    historyDBBean = onGetHistory(getHistoryDB_2Bean);
                                } else {
                                    long startTime = getHistoryDB_2Bean.getStartTime();
                                    // Detail marker keyed by the session start time. onSuccess
                                    // writes it from the start time returned with the server
                                    // reply, multiplied by 1000.
                                    SportDetailHistoryTimeBean sportDetailHistoryTimeBean = getDeviceBinderUtils().getSportDetailHistoryTimeBean(startTime);
                                    if (sportDetailHistoryTimeBean != null) {
                                        LogUtils.e("获取本地");
                                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                                    } else {
                                        LogUtils.e("获取网络");
                                        // Asks by start time and server ID. The reply arrives as
                                        // ActivityDetail in onSuccess.
                                        PrizeProtoUtils.getSportDetailHistory(startTime, getHistoryDB_2Bean.getServerID(), prizeUserBean.getToken(), this);
                                    }
                                }
                            } else {
                                List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                                        .getSportHistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                                int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                                if (dayNumber <= heartRateHistoryTimeBean.size()) {
                                    LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                                    historyDBBean = onGetHistory(getHistoryDB_2Bean);
                                } else {
                                    LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                                    PrizeProtoUtils.getSportHistory(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                                }
                            }

                        }
                    }

                    break;
                case sleep:
                    if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        // Sleep bounds again, as in getHistoryToUI.
                        List<?> heartRateHistoryTimeBean = getDeviceBinderUtils().getSleepHistoryTimeBean(getHistoryDB_2Bean.getSleepStartTime(), getHistoryDB_2Bean.getSleepEndTime());
                        int dayNumber = (int) ((getHistoryDB_2Bean.getSleepEndTime() - getHistoryDB_2Bean.getSleepStartTime()) / 86400000L) + 1;
                        LogUtils.e("dayNumber=" + dayNumber);
                        if (dayNumber <= heartRateHistoryTimeBean.size()) {
                            LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                            historyDBBean = onGetHistory(getHistoryDB_2Bean);
                        } else {
                            LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                            PrizeProtoUtils.getSleepHistory(getHistoryDB_2Bean.getSleepStartTime(), getHistoryDB_2Bean.getSleepEndTime(), prizeUserBean.getToken(), this);
                        }
                    }
                    break;
                case steps:
                    if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                        historyDBBean = onGetHistory(getHistoryDB_2Bean);
                    } else {
                        List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                                .getActivityHistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                        int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                        LogUtils.e("dayNumber=" + dayNumber);
                        if (dayNumber <= heartRateHistoryTimeBean.size()) {
                            LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                            historyDBBean = onGetHistory(getHistoryDB_2Bean);
                        } else {
                            LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                            PrizeProtoUtils.getStepHistory(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                        }
                    }
                    break;
            }
            // Posts through the main-looper handler. A null result, meaning the server was asked,
            // posts nothing.
            if (historyDBBean != null) {
                Message message = new Message();
                message.obj = historyDBBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Week view for blood oxygen only. It records the request with week set to true, decides
     * between local and server as getHistory does, and builds the per-day summary with
     * getSpo2Week. Any other data type leaves historyDBBean null and posts nothing.
     */
    public void getWeekHistory(GetHistoryDBBean getHistoryDB_2Bean) {
        if (prizeUserBean == null) {
            return;
        }
        synchronized (this) {
            getHistoryDBBean = getHistoryDB_2Bean;
            // With week true, a later reply is replayed through getWeekHistory, and a failure
            // through getWeekHistoryLocal.
            week = true;
        }
        SQLSingleThreadExecutor.getInstance().execute(() -> {
            HistoryDBBean historyDBBean = null;
            switch (getHistoryDB_2Bean.getDataSyncs()) {
                case spo2:
                    if (StringUtils.isEmpty(prizeUserBean.getToken())) {
                        historyDBBean = getSpo2Week(getHistoryDB_2Bean);
                    } else {
                        List<?> heartRateHistoryTimeBean = getDeviceBinderUtils()
                                .getSpo2HistoryTimeBean(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime());
                        int dayNumber = (int) ((getHistoryDB_2Bean.getEndTime() - getHistoryDB_2Bean.getStartTime()) / 86400000L) + 1;
                        LogUtils.e("dayNumber=" + dayNumber);
                        if (dayNumber <= heartRateHistoryTimeBean.size()) {
                            LogUtils.e("获取本地=" + heartRateHistoryTimeBean.size());
                            historyDBBean = getSpo2Week(getHistoryDB_2Bean);
                        } else {
                            LogUtils.e("获取网络=" + heartRateHistoryTimeBean.size());
                            // This is the same server call as the daily spo2 path; only the week
                            // flag makes the replay rebuild the week summary.
                            PrizeProtoUtils.getSpo2History(getHistoryDB_2Bean.getStartTime(), getHistoryDB_2Bean.getEndTime(), prizeUserBean.getToken(), this);
                        }
                    }
                    break;
            }
            if (historyDBBean != null) {
                Message message = new Message();
                message.obj = historyDBBean;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Builds the week summary straight from the store, with no user, token or marker check, and
     * without recording the request; onFail uses it for week requests. Only spo2 posts a result,
     * and it posts even when the day list comes back empty.
     */
    public void getWeekHistoryLocal(GetHistoryDBBean getHistoryDB_2Bean) {
        SQLSingleThreadExecutor.getInstance().execute(() -> {
            HistoryDBBean historyDBBean = null;
            switch (getHistoryDB_2Bean.getDataSyncs()) {
                case spo2:
                    historyDBBean = getSpo2Week(getHistoryDB_2Bean);
                    Message message = new Message();
                    message.obj = historyDBBean;
                    handler.sendMessage(message);
                    break;
            }
        });
    }


    /**
     * Builds the result bean from stored rows only, synchronously on the calling thread. Each data
     * type fills start, end and a list read between those bounds. Any type not matched by the
     * switch returns a HistoryDBBean marked nullData, so this method never returns null.
     */
    public HistoryDBBean onGetHistory(GetHistoryDBBean getHistoryDBBean) {
        switch (getHistoryDBBean.getDataSyncs()) {
            case fiveSecHeart:
            case fiveMinHeart:
                HeartRateHistoryDBBean heartRateHistoryDBBean = new HeartRateHistoryDBBean();
                heartRateHistoryDBBean.setStartTime(getHistoryDBBean.getStartTime());
                heartRateHistoryDBBean.setEndTime(getHistoryDBBean.getEndTime());
                heartRateHistoryDBBean.setList(getDeviceBinderUtils().getHeartRateHistoryBean(getHistoryDBBean.getStartTime(), getHistoryDBBean.getEndTime()));
                return heartRateHistoryDBBean;
            case sport:
                SportDBBean sportDBBean = new SportDBBean();
                // The detail query is keyed by start time alone. The end time is copied onto the
                // bean but not used to read.
                if (getHistoryDBBean.isDetail()) {
                    sportDBBean.setStartTime(getHistoryDBBean.getStartTime());
                    sportDBBean.setEndTime(getHistoryDBBean.getEndTime());
                    sportDBBean.setSportDetailHistoryBeans(getDeviceBinderUtils().getSportDetailHistoryBean(getHistoryDBBean.getStartTime()));
                } else {
                    sportDBBean.setStartTime(getHistoryDBBean.getStartTime());
                    sportDBBean.setEndTime(getHistoryDBBean.getEndTime());
                    // A null sport type reads every type in the range; otherwise rows are filtered
                    // by the enum constant's name.
                    if (getHistoryDBBean.getSportType() == null) {
                        sportDBBean.setList(getDeviceBinderUtils().getSportHistoryBean(getHistoryDBBean.getStartTime(), getHistoryDBBean.getEndTime()));
                    } else {
                        sportDBBean.setList(getDeviceBinderUtils().getSportHistoryBean2TypeName(getHistoryDBBean.getStartTime(), getHistoryDBBean.getEndTime(), getHistoryDBBean.getSportType().name()));
                    }
                    // Totals over the sessions. For two sessions with durations 600 and 900,
                    // calories 30.5 and 40.0, and distances 1000 and 2500, the bean gets size 2,
                    // time 1500, cal 70.5 and distance 3500. An empty list gives size 0 and zero
                    // totals.
                    sportDBBean.setSize(sportDBBean.getList().size());
                    long ss = 0;
                    double cal = 0;
                    long ll = 0;
                    for (SportHistoryBean n : sportDBBean.getList()) {
                        ss += n.getDuration();
                        cal += n.getCal();
                        ll += n.getDistance();
                    }
                    sportDBBean.setTime(ss);
                    sportDBBean.setCal(cal);
                    sportDBBean.setDistance(ll);
                }
                return sportDBBean;
            case steps:
                StepsDBBean stepsDBBean = new StepsDBBean();
                stepsDBBean.setStartTime(getHistoryDBBean.getStartTime());
                stepsDBBean.setEndTime(getHistoryDBBean.getEndTime());
                stepsDBBean.setList(getDeviceBinderUtils().getActivityHistoryBean(getHistoryDBBean.getStartTime(), getHistoryDBBean.getEndTime()));
                return stepsDBBean;
            case sleep:
                SleepHistoryDBBean sleepHistoryDBBean = new SleepHistoryDBBean();
                sleepHistoryDBBean.setStartTime(getHistoryDBBean.getStartTime());
                sleepHistoryDBBean.setEndTime(getHistoryDBBean.getEndTime());
                sleepHistoryDBBean.setList(getDeviceBinderUtils().getSleepHistoryBean(getHistoryDBBean.getStartTime(), getHistoryDBBean.getEndTime()));
                return sleepHistoryDBBean;
            case spo2:
                Spo2HistoryDBBean spo2HistoryDBBean = new Spo2HistoryDBBean();
                spo2HistoryDBBean.setStartTime(getHistoryDBBean.getStartTime());
                spo2HistoryDBBean.setEndTime(getHistoryDBBean.getEndTime());
                spo2HistoryDBBean.setList(getDeviceBinderUtils().getSpo2HistoryBean(getHistoryDBBean.getStartTime(), getHistoryDBBean.getEndTime()));
                return spo2HistoryDBBean;
        }
        return new HistoryDBBean(DeviceDataSyncs.nullData);
    }

    /**
     * 获取血氧周数据
     */
    private HistoryDBBean getSpo2Week(GetHistoryDBBean getHistoryDB_2Bean) {
        // Builds the overall max and min over the whole range, plus one entry per day with that
        // day's max and min, its start time and a label. Only spo2 is handled; any other type
        // returns a nullData bean.
        LogUtils.e("getSpo2Week");
        if (getHistoryDB_2Bean.getDataSyncs() == DeviceDataSyncs.spo2) {
            Spo2WeekHistoryDBBean spo2WeekHistoryDBBean = new Spo2WeekHistoryDBBean();
            spo2WeekHistoryDBBean.setStartTime(getHistoryDB_2Bean.getStartTime());
            spo2WeekHistoryDBBean.setEndTime(getHistoryDB_2Bean.getEndTime());
            int max = getDeviceBinderUtils().getSpo2HistoryBeanMax(
                    spo2WeekHistoryDBBean.getStartTime(),
                    spo2WeekHistoryDBBean.getEndTime());
            int min = getDeviceBinderUtils().getSpo2HistoryBeanMin(
                    spo2WeekHistoryDBBean.getStartTime(),
                    spo2WeekHistoryDBBean.getEndTime());
            List<Spo2WeekBean> spo2WeekBeanList = new ArrayList<>();
            // A max or min of 0 is treated as no data: the day list stays empty and the overall
            // max and min are left unset on the bean.
            if (max != 0 && min != 0) {
                WeekFormatter weekFormatter = new WeekFormatter(appCompatActivity);
                int textWeek = 0;
                // Steps one day at a time while i is before the end. For a start at midnight and
                // an end of start plus 7 days minus 1 ms, i takes seven values and textWeek runs
                // from 0 to 6. The last day's window [i, i + 86400000) reaches 1 ms past the end.
                for (long i = spo2WeekHistoryDBBean.getStartTime(); i < spo2WeekHistoryDBBean.getEndTime(); i += 86400000L) {
                    int max_ = getDeviceBinderUtils().getSpo2HistoryBeanMax(i, i + 86400000L);
                    int min_ = getDeviceBinderUtils().getSpo2HistoryBeanMin(i, i + 86400000L);
                    Spo2WeekBean spo2WeekBean = new Spo2WeekBean();
                    spo2WeekBean.setMax(max_);
                    spo2WeekBean.setMin(min_);
                    spo2WeekBean.setUtcTime(i);
                    // The label is chosen by position in the list, counting from 0 at the range
                    // start, not by the date.
                    spo2WeekBean.setTextWeek(weekFormatter.getFormattedValue(textWeek));
                    textWeek++;
                    spo2WeekBeanList.add(spo2WeekBean);
                }
                spo2WeekHistoryDBBean.setMax(max);
                spo2WeekHistoryDBBean.setMin(min);
            }
            spo2WeekHistoryDBBean.setList(spo2WeekBeanList);
            return spo2WeekHistoryDBBean;
        }
        return new HistoryDBBean(DeviceDataSyncs.nullData);
    }


    /**
     * Runs on the executor. It stores the rows and fetched-day markers carried by the reply, then
     * replays the recorded request so that request can read them locally. Each path case casts
     * responseBean to its own response type, and paths not listed still trigger the replay.
     */
    @Override
    public void onSuccess(PrizePathsEnum ppe, ResponseBean responseBean) {
        SQLSingleThreadExecutor.getInstance().execute(() -> {
            switch (ppe) {
                case Spo2GetByDay:
                    Spo2HistoryResponseBean spo2HistoryResponseBean = ((Spo2HistoryResponseBean) responseBean);
                    getDeviceBinderUtils().insertSpo2HistoryBeanList(spo2HistoryResponseBean.getSpo2HistoryBeans());
                    getDeviceBinderUtils().insertSpo2HistoryTimeBeanList(spo2HistoryResponseBean.getSpo2HistoryTimeBeans());
                    break;
                case HrGetByDay:
                    HeartRateHistoryResponseBean heartRateHistoryResponseBean = (HeartRateHistoryResponseBean) responseBean;
                    getDeviceBinderUtils().insertHeartRateHistoryTimeBeanList(heartRateHistoryResponseBean.getHeartRateHistoryTimeBeans());
                    getDeviceBinderUtils().insertHeartRateHistoryBeanList(heartRateHistoryResponseBean.getHeartRateHistoryBeans());
                    break;
                case SleepGetByDay:
                    SleepHistoryResponseBean sleepHistoryResponseBean = (SleepHistoryResponseBean) responseBean;
                    getDeviceBinderUtils().insertSleepHistoryBeanList(sleepHistoryResponseBean.getSleepHistoryBeans());
                    getDeviceBinderUtils().insertSleepHistoryTimeBeanList(sleepHistoryResponseBean.getSleepHistoryTimeBeans());
                    break;
                case StepGetByDay:
                    ActivityHistoryResponseBean activityHistoryResponseBean = (ActivityHistoryResponseBean) responseBean;
                    getDeviceBinderUtils().insertActivityHistoryBeanList(activityHistoryResponseBean.getActivityHistoryBeans());
                    getDeviceBinderUtils().insertActivityHistoryTimeBeanList(activityHistoryResponseBean.getActivityHistoryTimeBeans());
                    break;
                case ActivityList:
                    SportHistoryResponseBean sportHistoryResponseBean = (SportHistoryResponseBean) responseBean;
                    // Markers are written only when the reply carries its request bounds. Without
                    // them the sessions are stored, but no day counts as fetched.
                    if (sportHistoryResponseBean.getProtoGetBean() != null) {
                        ProtoGetBean protoGetBean = sportHistoryResponseBean.getProtoGetBean();
                        ArrayList<SportHistoryTimeBean> sportHistoryTimeBeans = new ArrayList<>();
                        // Mark every day of the requested range as fetched
                        long date = protoGetBean.getStart() * 1000L;
                        // Request bounds come in seconds and become milliseconds. Start 1000 and
                        // end 173800 give markers at 1000000 and 87400000 ms, and the end instant
                        // itself is excluded.
                        while (date < protoGetBean.getEnd() * 1000L) {
                            sportHistoryTimeBeans.add(new SportHistoryTimeBean(date));
                            date += 86400000L;
                        }
                        getDeviceBinderUtils().insertSportHistoryTimeBeanList(sportHistoryTimeBeans);
                    }
                    // The server's integer is used as an ordinal into SportType. An index outside
                    // 0 to length minus 1 leaves the type unset instead of throwing.
                    SportType[] sportTypes = SportType.values();
                    for (SportHistoryBean n : sportHistoryResponseBean.getData().getList()) {
                        int type = n.getType();
                        if (type >= 0 && type < sportTypes.length) {
                            n.setSportType(sportTypes[type]);
                        }
                        // Flags each row as uploaded and converts its start and end from seconds
                        // to milliseconds before storage, matching the millisecond bounds used by
                        // the local queries.
                        n.setUploaded(true);
                        n.setStartTime(n.getStartTime() * 1000L);
                        n.setEndTime(n.getEndTime() * 1000L);
                    }
                    getDeviceBinderUtils().insertSportHistoryBeanList(sportHistoryResponseBean.getData().getList());
                    break;

                case ActivityDetail:
                    SportDetailHistoryResponseBean sportDetailHistoryResponseBean = (SportDetailHistoryResponseBean) responseBean;
                    if (sportDetailHistoryResponseBean.getProtoGetBean() != null) {
                        ProtoGetBean protoGetBean = sportDetailHistoryResponseBean.getProtoGetBean();
                        SportDetailHistoryTimeBean sportDetailHistoryTimeBean = new SportDetailHistoryTimeBean();
                        // The marker time is the request start in milliseconds, which getHistory
                        // looks up by session start time. Each kept detail row is given the same
                        // start so getSportDetailHistoryBean can find them by it.
                        long l = protoGetBean.getStart() * 1000L;
                        sportDetailHistoryTimeBean.setUtcTime(l);
                        getDeviceBinderUtils().insertSportDetailHistoryTimeBean(sportDetailHistoryTimeBean);
                        ArrayList<SportDetailHistoryBean> sportDetailHistoryBeans = new ArrayList<>();
                        // list holds the time of each kept bean at the same index as
                        // sportDetailHistoryBeans, so indexOf finds the bean to merge into. For
                        // entries with times 5, 5 and 6, two beans are kept, and the second time-5
                        // entry is passed to the first one's upDataBean.
                        ArrayList<Long> list = new ArrayList<>();
                        // Merge detail entries that share the same time point
                        for (SportDetailHistoryBean n : sportDetailHistoryResponseBean.getData().getDetail()) {
                            n.setStartTime(l);
                            if (list.contains(n.getTime())) {
                                try {
                                    sportDetailHistoryBeans.get(list.indexOf(n.getTime())).upDataBean(n);
                                } catch (Exception e) {
                                    LogUtils.e("Exception=" + e.getMessage());
                                }
                            } else {
                                list.add(n.getTime());
                                sportDetailHistoryBeans.add(n);
                            }
                        }
                        getDeviceBinderUtils().insertSportDetailHistoryBeanList(sportDetailHistoryBeans);
                    }
                    break;
            }
            // Reads the request and its week flag under the same lock the request methods write
            // them with.
            GetHistoryDBBean request;
            boolean isWeek;
            synchronized (this) {
                request = getHistoryDBBean;
                isWeek = week;
            }
            // Stops if no request was ever recorded. The replay queues a new executor task, which
            // reads locally only if the stored markers now cover the day count; otherwise it asks
            // the server again.
            if (request != null) {
                if (isWeek) {
                    getWeekHistory(request);
                } else {
                    getHistory(request);
                }
            }
        });
    }

    /**
     * Falls back to whatever is stored for the recorded request. A week request reuses the
     * executor through getWeekHistoryLocal. A plain request calls onGetHistory on the thread that
     * delivers this callback and posts the non-null result, so the listener still receives a bean
     * after the request fails.
     */
    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        GetHistoryDBBean request;
        boolean isWeek;
        synchronized (this) {
            request = getHistoryDBBean;
            isWeek = week;
        }
        if (request != null) {
            if (isWeek) {
                getWeekHistoryLocal(request);
            } else {
                HistoryDBBean historyDBBean = onGetHistory(request);
                Message message = new Message();
                message.obj = historyDBBean;
                handler.sendMessage(message);
            }
        }
    }


}
