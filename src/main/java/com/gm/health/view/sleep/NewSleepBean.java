/*
 * Turns a list of sleep history records into chart data for the window from 20:00 on the day
 * before currentTime's date to 20:00 on that date. The constructor does all the work in one pass.
 * It splits the records into a night sleep of at least three hours and other sleep. It then builds
 * timeline segments, a summary bar and light, deep and awake totals from the night sleep, or from
 * the other sleep when no night sleep remains. Getters expose the results; the setters only
 * overwrite fields and recompute nothing.
 */
package com.gm.health.view.sleep;

import com.gm.health.view.CommonUtils;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSleepBean {
    /**
     * Timeline segments, one per run of consecutive intervals that share a sleep color, placed by
     * running totals of CommonUtils.getPercentData values.
     */
    private List<Segment> segments;
    /**
     * At most two bars, deep first and then light, returned by getDla.
     */
    private List<Segment> summarySegments;
    private NightSleep nightSleep;
    private NoonSleep noonSleep;
    /**
     * noonSleep split into groups, with a new group started at each status 0 record.
     */
    private ArrayList<NoonSleep> noonSleeps;
    private long currentTime;//当天的时间戳
    private String startSleep;//开始时间
    private String endSleep;//结束时间
    private String middleSleep;//中间时间
    /**
     * One day in milliseconds, used to step back from currentTime to the previous date.
     */
    private final long dayTime=24*60*60*1000;
    /**
     * Counts awake intervals, not merged segments, and only in the night branch.
     */
    private int awakeNum=0;//清醒次数
    /**
     * awake, light and deep are summed utcTime differences between consecutive records of the
     * chosen list.
     */
    private long awake=0;//清醒
    private long light=0;//浅睡
    private long deep=0;//深睡

    public ArrayList<NoonSleep> getNoonSleeps() {
        return noonSleeps;
    }

    public int getAwakeNum() {
        return awakeNum;
    }

    public long getAwake() {
        return awake;
    }

    public long getLight() {
        return light;
    }

    public long getDeep() {
        return deep;
    }

    public List<Segment> getDla() {
        return summarySegments;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    /**
     * 夜间的睡眠数据
     */
    public NightSleep getNightSleep() {
        return nightSleep;
    }

    public void setNightSleep(NightSleep nightSleep) {
        this.nightSleep = nightSleep;
    }

    /**
     * 夜间以外（8:00-20:00或不足3小时）的睡眠数据
     */
    public NoonSleep getNoonSleep() {
        return noonSleep;
    }

    public void setNoonSleep(NoonSleep noonSleep) {
        this.noonSleep = noonSleep;
    }

    /**
     * 开始入睡的时间
     */
    public String getStartSleep() {
        return startSleep;
    }

    public void setStartSleep(String startSleep) {
        this.startSleep = startSleep;
    }

    /**
     * 结束入睡的时间
     */
    public String getEndSleep() {
        return endSleep;
    }

    public void setEndSleep(String endSleep) {
        this.endSleep = endSleep;
    }

    /**
     * 中间入睡时间
     */
    public String getMiddleSleep() {
        return middleSleep;
    }

    public void setMiddleSleep(String middleSleep) {
        this.middleSleep = middleSleep;
    }

    public long getDayTime() {
        return dayTime;
    }

    /**
     * Reads list in order and treats each record as lasting until the next one. It can overwrite
     * utcTime or status on beans from the caller's list.
     */
    public NewSleepBean(List<SleepHistoryBean> list, long currentTime) {
        segments = new ArrayList();
        summarySegments=new ArrayList<>();
        nightSleep = new NightSleep();
        noonSleep = new NoonSleep();
        noonSleeps=new ArrayList<>();
        this.currentTime = currentTime;
        // For currentTime on date D, yesterday20 is D-1 20:00, morning8 is D 08:00 and today20 is
        // D 20:00.
        long yesterday20 = DateUtils.Time2Long(DateUtils.long2YMD(currentTime - dayTime) + " 20:00:00");
        long morning8 = DateUtils.Time2Long(DateUtils.long2YMD(currentTime) + " 08:00:00");
        long today20 = DateUtils.Time2Long(DateUtils.long2YMD(currentTime) + " 20:00:00");
        // Only records from a status 0 up to the next status 4 are placed; records outside such a
        // session are skipped.
        boolean sleep = false;
        boolean first20Sleep = false;//判断这一天的夜间是否从20:00开始
        boolean sleepPast20 = false;//20:00后6小时内仍有睡眠数据
        for (int i = 0; i < list.size(); i++) {
            SleepHistoryBean sleepBean = list.get(i);
            LogUtils.e("SleepHistoryBean=" + (DateUtils.long2Time(sleepBean.utcTime)) + " status=" + (sleepBean.status));
            if (sleepBean.status == 0) {//有开始入睡的标志
                // A new start while the night list doesn't end in status 4 first closes it with a
                // status 4 at the last record's time. The gap up to the new start is then drawn as
                // awake instead of continuing the earlier stage.
                if (nightSleep.size() > 0) {
                    if (nightSleep.get(nightSleep.size() - 1).status != 4) {
                        SleepHistoryBean nightSleepHistory = new SleepHistoryBean();
                        nightSleepHistory.status = 4;
                        nightSleepHistory.utcTime = nightSleep.get(nightSleep.size() - 1).utcTime;
                        nightSleep.add(nightSleepHistory);
                    }
                }
                sleep = true;
            }
            if (sleep) {//开始睡眠
                if (sleepBean.status == 4) {//睡眠结束
                    // The ending record itself is still placed below; only the records after it
                    // are skipped.
                    sleep = false;
                }
                //是否是入睡的时间段
                if (sleepBean.utcTime >= yesterday20 && sleepBean.utcTime < today20) {
                    if (sleepBean.utcTime < morning8) {//该数据是否在当天的第一次睡眠
                        if (nightSleep.size() == 0) {
                            // When the first night record comes after a light or deep record,
                            // sleep began before the window. That earlier bean is moved to
                            // yesterday20 and put first so the night starts at the boundary.
                            if (i != 0) {
                                SleepHistoryBean beforeSleepBean = list.get(i - 1);//前一条数据
                                //浅睡，深睡
                                if ((beforeSleepBean.status < 3 || beforeSleepBean.status == 12) && sleepBean.status != 0) {
                                    beforeSleepBean.utcTime = yesterday20;
                                    nightSleep.add(beforeSleepBean);
                                }
                            }
                        }
                        nightSleep.add(sleepBean);
                    } else {//20-->20
                        // A record between 8:00 and 20:00 with no night yet starts the night and
                        // sets first20Sleep.
                        if (nightSleep.size() == 0) {
                            nightSleep.add(sleepBean);
                            first20Sleep = true;
                        } else {
                            if (first20Sleep) {//第一次20-->20
                                SleepHistoryBean preSleepBean = nightSleep.get(nightSleep.size() - 1);
                                // Once the night's last record is status above 3 other than 12, a
                                // night that already meets the three-hour rule sends this record
                                // to noonSleep. Otherwise the whole night moves to noonSleep and
                                // restarts here. Adding to noonSleep leaves the night's last
                                // record as it was, so later records take this path too.
                                if (preSleepBean.status > 3 && preSleepBean.status != 12) {//清醒和未佩戴
                                    if (nightSleep.getSleep() >= (3 * 60 * 60 * 1000)) {
                                        noonSleep.add(sleepBean);
                                    } else {
                                        noonSleep.addAll(nightSleep.getList());
                                        nightSleep = new NightSleep();
                                        nightSleep.add(sleepBean);
                                    }
                                } else {//浅睡，深睡
                                    nightSleep.add(sleepBean);
                                }
                            } else {
                                SleepHistoryBean preSleepBean = nightSleep.get(nightSleep.size() - 1);
                                if (preSleepBean.status == 4 && sleepBean.status == 0) {
                                    // Example: an end at 9:00 and a start at 9:20 (20 min) stay in
                                    // the night; a start at 9:45 splits it. first20Sleep then
                                    // routes later records through the branch above.
                                    if ((sleepBean.utcTime - preSleepBean.utcTime) > 30 * 60 * 1000) {//睡眠结束30分钟后再次入睡
                                        if (nightSleep.getSleep() >= (3 * 60 * 60 * 1000)) {
                                            noonSleep.add(sleepBean);
                                        } else {
                                            noonSleep.addAll(nightSleep.getList());
                                            nightSleep = new NightSleep();
                                            nightSleep.add(sleepBean);
                                        }
                                        first20Sleep = true;
                                    } else {//睡眠结束后30分钟内入睡
                                        nightSleep.add(sleepBean);
                                    }
                                } else nightSleep.add(sleepBean);
                            }
                        }

                    }
                }
                // The first in-session record at or after 20:00 stops the loop. For example, 19:10
                // then 21:00 is 1 h 50 min apart, so sleepPast20 becomes true.
                if (sleepBean.utcTime >= today20) {//当前数据的时间在20:00后
                    if (i != 0) {
                        SleepHistoryBean beforeSleepBean = list.get(i - 1);
                        if (sleepBean.utcTime - beforeSleepBean.utcTime <= 6 * 60 * 60 * 1000) {//6小时为界限
                            sleepPast20 = true;
                        }
                    }
                    break;
                }
            }

        }
        // Applied again after the loop, because the night may never have been checked against the
        // three-hour rule.
        if (nightSleep.getSleep() < (3 * 60 * 60 * 1000)) {//睡眠时间少于3小时，不算做夜间睡眠，归入12点后面短睡眠
            noonSleep.addAll(nightSleep.getList());
            nightSleep = new NightSleep();
        }
        // A trailing light or deep record has no next record, so its stage would get no interval.
        // An awake record at 20:00 gives it an end, added to whichever list has the later last
        // record.
        if (sleepPast20) {//睡眠持续到20:00后，在20:00补一条清醒
            if (noonSleep.size()>0&&nightSleep.size()>0){
                if (noonSleep.get(noonSleep.size()-1).utcTime>nightSleep.get(nightSleep.size()-1).utcTime){
                    if (noonSleep.get(noonSleep.size()-1).status<3||noonSleep.get(noonSleep.size()-1).status==12){
                        SleepHistoryBean last = new SleepHistoryBean();
                        last.status = 3;
                        last.utcTime = today20;
                        noonSleep.add(last);
                    }

                }else {
                    if (nightSleep.get(nightSleep.size()-1).status<3||nightSleep.get(nightSleep.size()-1).status==12){
                        SleepHistoryBean last = new SleepHistoryBean();
                        last.status = 3;
                        last.utcTime = today20;
                        nightSleep.add(last);
                    }

                }

            }else if (noonSleep.size()>0){
                if (noonSleep.get(noonSleep.size()-1).status<3||noonSleep.get(noonSleep.size()-1).status==12){
                    SleepHistoryBean last = new SleepHistoryBean();
                    last.status = 3;
                    last.utcTime = today20;
                    noonSleep.add(last);
                }

            }else if (nightSleep.size()>0){
                if (nightSleep.get(nightSleep.size()-1).status<3||nightSleep.get(nightSleep.size()-1).status==12){
                    SleepHistoryBean last = new SleepHistoryBean();
                    last.status = 3;
                    last.utcTime = today20;
                    nightSleep.add(last);
                }

            }
        }
        //转换睡眠数
        LogUtils.e("ms=" + nightSleep.getSleep());
        LogUtils.e("Min=" + DateUtils.ms2min(nightSleep.getSleep()));
        LogUtils.e("H=" + DateUtils.ms2H(nightSleep.getSleep()));
        for (SleepHistoryBean sleepBean : nightSleep.getList()) {
            LogUtils.e("nightSleep=" + (DateUtils.long2Time(sleepBean.utcTime)) + " status=" + (sleepBean.status));
        }
        // Records before any status 0 go into a first group created on demand.
        NoonSleep noonSleeps1 = null;
        for (SleepHistoryBean sleepBean : noonSleep.getList()) {
            if (sleepBean.status==0){
                noonSleeps1=new NoonSleep();
                noonSleeps.add(noonSleeps1);
            }
            if (noonSleeps1==null){
                noonSleeps1=new NoonSleep();
                noonSleeps.add(noonSleeps1);
            }
            noonSleeps1.add(sleepBean);

            LogUtils.e("noonSleep=" + (DateUtils.long2Time(sleepBean.utcTime)) + " status=" + (sleepBean.status));
        }

        long ms;
        long deepPercent = 0;//深睡占比之和
        long lightPercent = 0;//浅睡占比之和
        // Intervals need pairs, so at least two night records are required.
        if (nightSleep.size() > 1) {//有夜间睡眠数据
            // Example: a night from 23:00 to 07:00 gives ms of 8 h and a middle of 03:00.
            ms = (nightSleep.get(nightSleep.size() - 1).utcTime - nightSleep.get(0).utcTime);
            startSleep = (DateUtils.millis2String(nightSleep.get(0).utcTime, "HH:mm"));
            endSleep = (DateUtils.millis2String(nightSleep.get(nightSleep.size() - 1).utcTime, "HH:mm"));
            middleSleep = (DateUtils.millis2String(nightSleep.get(0).utcTime + ms / 2, "HH:mm"));
            long percentSleep = 0;
            long ed = 0;
            for (int i = 0; i < nightSleep.size() - 1; i++) {
                SleepHistoryBean sleepBean = nightSleep.get(i);
                SleepHistoryBean sleepBean1 = nightSleep.get(i + 1);
                // A start record takes the stage of the record after it, and an end record counts
                // as awake.
                int status = sleepBean.status;
                if (status == 0) {
                    status = sleepBean1.status;
                }
                if (status==4){
                    status=3;
                }
                long endTime = sleepBean1.utcTime;
                long ts = (endTime - sleepBean.utcTime);

                // Skips zero-length intervals, such as a closing status 4 placed at the same time
                // as the record before it.
                if (ts == 0)
                    continue;
                // percentSleep is the running total that merged segments stretch to; ed tracks the
                // same total so a new segment begins where the last one ended.
                long percent1 = CommonUtils.getPercentData(ts, ms);
                percentSleep += percent1;
                boolean isAdd = false;
                if (segments.size() > 0) {
                    Segment segment = segments.get(segments.size() - 1);
                    int color2 = CommonUtils.getSleepColor(status);
                    // Adjacent intervals with the same getSleepColor result extend the last
                    // segment instead of adding one.
                    if (segment.getColor() == color2) {
                        segment.setMaxValue(percentSleep);
                        segment.setTime2(endTime);
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    long st = ed;
                    ed += percent1;
                    Segment data1 = new Segment(st, ed, DateUtils.long2HMS(sleepBean.utcTime) + "~" + DateUtils.long2HMS(endTime), CommonUtils.getSleepColor(status));
                    // Deep is level 1, light level 2 and awake level 3; other statuses leave the
                    // level unset.
                    if (status == 1 || status == 12) {
                        data1.setLevel(2);
                    } else if (status == 2)
                        data1.setLevel(1);
                    else if (status == 3)
                        data1.setLevel(3);
                    data1.setTime1(sleepBean.utcTime);
                    data1.setTime2(endTime);
                    segments.add(data1);
                }else {
                    ed +=percent1;
                }
                // Totals are counted per interval, so two awake intervals merged into one segment
                // still add 2 to awakeNum.
                if (status == 1 || status == 12) {
                    lightPercent+=percent1;
                    light+=ts;
                }else if (status==2){
                    deepPercent+=percent1;
                    deep+=ts;
                }else if (status==3){
                    awakeNum++;
                    awake+=ts;
                }
            }
        } else if (noonSleep.size()>1) {
            long ed = 0;
            NoonSleep noonSleepData = new NoonSleep();
            // Frame records at yesterday20 (status 4) and today20 (status 0) make ms span the full
            // window and put the stretches before and after the sleep on the chart.
            SleepHistoryBean sleepHistoryBean = new SleepHistoryBean();
            sleepHistoryBean.utcTime = yesterday20;
            sleepHistoryBean.status = 4;
            noonSleepData.add(sleepHistoryBean);
            noonSleepData.addAll(noonSleep.getList());
            // Forcing the last real record to status 4 changes the bean shared with noonSleep,
            // noonSleeps and the caller's list. The stretch to 20:00 is then not counted as sleep.
            if (noonSleepData.get(noonSleepData.size() - 1).status!=4){
                noonSleepData.get(noonSleepData.size() - 1).status = 4;
            }
            SleepHistoryBean sleepHistoryBean1 = new SleepHistoryBean();
            sleepHistoryBean1.utcTime = today20;
            sleepHistoryBean1.status = 0;
            noonSleepData.add(sleepHistoryBean1);
            ms = (noonSleepData.get(noonSleepData.size() - 1).utcTime - noonSleepData.get(0).utcTime);
            // Both labels come from the 20:00 frame records, and the middle lies halfway between
            // them.
            startSleep = (DateUtils.millis2String(noonSleepData.get(0).utcTime, "HH:mm"));
            endSleep = (DateUtils.millis2String(noonSleepData.get(noonSleepData.size() - 1).utcTime, "HH:mm"));
            middleSleep = (DateUtils.millis2String(noonSleepData.get(0).utcTime + ms / 2, "HH:mm"));
            long percentSleep = 0;
            for (int i = 0; i < noonSleepData.size() - 1; i++) {
                SleepHistoryBean sleepBean = noonSleepData.get(i);
                SleepHistoryBean sleepBean1 = noonSleepData.get(i + 1);
                // Status 4 is not turned into awake here. Stretches that start at an end record
                // keep getSleepColor(4), get no level and add to no total, and awakeNum is never
                // increased in this branch.
                int status = sleepBean.status;
                if (status == 0) {
                    status = sleepBean1.status;
                }
                long endTime = sleepBean1.utcTime;
                long ts = (endTime - sleepBean.utcTime);

                if (ts == 0)
                    continue;
                long percent1 = CommonUtils.getPercentData(ts, ms);
                percentSleep += percent1;
                boolean isAdd = false;
                if (segments.size() > 0) {
                    Segment segment = segments.get(segments.size() - 1);
                    int color2 = CommonUtils.getSleepColor(status);
                    if (segment.getColor() == color2) {
                        segment.setMaxValue(percentSleep);
                        segment.setTime2(endTime);
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    long st = ed;
                    ed += percent1;
                    Segment data1 = new Segment(st, ed, DateUtils.long2HMS(sleepBean.utcTime) + "~" + DateUtils.long2HMS(endTime), CommonUtils.getSleepColor(status));
                    data1.setTime1(sleepBean.utcTime);
                    data1.setTime2(endTime);
                    segments.add(data1);
                    if (status == 1 || status == 12) {
                        data1.setLevel(2);
                    } else if (status == 2)
                        data1.setLevel(1);
                    else if (status == 3)
                        data1.setLevel(3);
                }else {
                    ed +=percent1;
                }
                if (status == 1 || status == 12) {
                    lightPercent+=percent1;
                    light+=ts;
                }else if (status==2){
                    deepPercent+=percent1;
                    deep+=ts;
                }else if (status==3){
                    awake+=ts;
                }
            }
        }
        // Example: deepPercent 30 and lightPercent 50 give bars [0,30] and [30,80]; a zero total
        // adds no bar.
        long st=0;
        if (deepPercent>0){
            summarySegments.add(new Segment(st,deepPercent + st, CommonUtils.getSleepColor(2)));
            st+=deepPercent;
        }
        if (lightPercent >0) {
            summarySegments.add(new Segment(st,lightPercent+st, CommonUtils.getSleepColor(1)));
        }
    }

}
