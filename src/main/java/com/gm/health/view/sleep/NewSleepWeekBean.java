/*
 * Turns a list of sleep history records into a week of per-day sleep tallies, with all the work
 * done in the constructor. For each of seven days from the week start, it scans the whole record
 * list. It collects the records from 20:00 the day before to 20:00 that day into one NightSleep
 * and picks out a separate night stretch. Then it sums the time spent in light, deep and awake
 * states. The per-day sums fill the three tally lists, and averages over the days that have data
 * drive the two percentage segments returned by getDla.
 */
package com.gm.health.view.sleep;

import com.gm.health.view.CommonUtils;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠一周的数据封装
 */
public class NewSleepWeekBean {

    /**
     * Filled only at the end of the constructor: a deep segment from 0 to its percentage, then a
     * light segment starting where deep ends, each left out when its percentage is 0.
     */
    private List<Segment> segments = new ArrayList<>();

    /**
     * One day in ms (86,400,000), used to step to each day and to reach the previous day's 20:00.
     */
    private final long dayTime = 24 * 60 * 60 * 1000;

    private long awakeAvg;

    private long lightAvg;

    private long deepAvg;

    private String startSleep;

    private String endSleep;

    private String middleSleep;

    private long totalTime;

    public List<Segment> getDla() {
        return segments;
    }

    public long getTotalTime() {
        return totalTime;
    }

    /**
     * Per-day tallies in ms, one entry per day in order from the week start, with 0 for days
     * without data.
     */
    private List<Long> deepData;

    private List<Long> awakeData;

    private List<Long> rightData;

    /**
     * Holds each day's 20:00-to-20:00 record collection, not the night stretch.
     */
    private ArrayList<NightSleep> sleeps;

    public NewSleepWeekBean(List<SleepHistoryBean> sleepBeanList, long currentDay) {

        sleeps = new ArrayList<>();

        deepData = new ArrayList<>();
        awakeData = new ArrayList<>();
        rightData = new ArrayList<>();

        awakeAvg = 0;
        lightAvg = 0;
        deepAvg = 0;

        long deepCount = 0;
        long lightCount = 0;
        long awakeCount = 0;

        // 如果有一天没数据的话则不能算到平均值里面去
        int sleepDataCount = 0;

        long currentTime = CalendarUtils.getWeekStartTime(currentDay);

        for (int i = 0; i < 7; i++) {

            long time = i * dayTime + currentTime;

            // 获取我们想要的时间段的数据
            // 当前一天的数据
            NightSleep currentSleep = new NightSleep();
            // 夜晚睡眠的数据
            NightSleep sleep = new NightSleep();

            LogUtils.e("time=" + DateUtils.long2Time(time));

            // Window bounds for day i: 20:00 of the previous day, then 08:00 and 20:00 of day i,
            // each rebuilt from a date string plus a clock time.
            long atNight20_0 = DateUtils.Time2Long(DateUtils.long2YMD(time - dayTime) + " 20:00:00");
            long atNight8_0 = DateUtils.Time2Long(DateUtils.long2YMD(time) + " 08:00:00");
            long atNight20_24 = DateUtils.Time2Long(DateUtils.long2YMD(time) + " 20:00:00");

            // 是否找到一个符合要求的夜晚睡眠
            boolean isFindNightSleep = false;
            // 是否处于一段睡眠中（从状态0开始，到状态4结束）
            boolean isFindTime = false;
            // 睡眠是否延续到当天20点之后
            boolean isBreak = false;

            // 收集前一天20点到当天20点之间的睡眠数据
            for (int j = 0; j < sleepBeanList.size(); j++) {

                // Previous-record lookups use index j - 1, so they treat list order as time order.
                SleepHistoryBean sleepBean = sleepBeanList.get(j);
                // If the day's collection already holds records and did not end with status 4, a
                // synthetic status 4 at the last record's time is appended first, closing the
                // earlier stretch before the new one.
                if (sleepBean.status == 0) {
                    if (currentSleep.size() > 0 && currentSleep.get(currentSleep.size() - 1).status != 4) {
                        SleepHistoryBean sleepHistoryBean = new SleepHistoryBean();
                        sleepHistoryBean.status = 4;
                        sleepHistoryBean.utcTime = currentSleep.get(currentSleep.size() - 1).utcTime;
                        currentSleep.add(sleepHistoryBean);
                    }
                    isFindTime = true;
                }
                // Records outside a stretch (before any status 0, or after a status 4 until the
                // next status 0) are skipped, and so is the 20:00 exit test below.
                if (!isFindTime) {
                    continue;
                }
                // 遇到醒来状态则结束本段，直到下一个状态0
                if (sleepBean.status == 4) {
                    isFindTime = false;
                }

                if (sleepBean.utcTime >= atNight20_0 && sleepBean.utcTime < atNight20_24) {

                    // 如果时间在当天8点之前，判断是否是睡眠的开始
                    if (sleepBean.utcTime < atNight8_0 && currentSleep.size() == 0 && j != 0) {
                        // Sleep already under way when the window opens counts from 20:00. A copy
                        // of the preceding asleep-like record, stamped at the previous day's
                        // 20:00, is inserted before the first collected record.
                        SleepHistoryBean last = sleepBeanList.get(j - 1);
                        // 如果状态小于3或为12，则属于入睡
                        if ((last.status < 3 || last.status == 12) && sleepBean.status != 0) {
                            currentSleep.add(new SleepHistoryBean(last.getId(), last.getAddress(), atNight20_0, last.status, last.uploaded));
                        }
                    }
                    currentSleep.add(sleepBean);

                    // 如果时间在当天8点之前
                    if (sleepBean.utcTime < atNight8_0) {

                        // 判断是否是睡眠的开始
                        if (sleep.size() == 0 && j != 0) {
                            SleepHistoryBean last = sleepBeanList.get(j - 1);
                            // 如果状态小于3或为12，则属于入睡
                            if ((last.status < 3 || last.status == 12) && sleepBean.status != 0) {
                                // 人工处理上一次的时间
                                sleep.add(new SleepHistoryBean(last.getId(), last.getAddress(), atNight20_0, last.status, last.uploaded));
                            }
                        }
                        sleep.add(sleepBean);

                    } else {

                        // A record between 08:00 and 20:00 with no night stretch yet starts one
                        // and marks it as started after 08:00.
                        if (sleep.size() == 0) {
                            sleep.add(sleepBean);
                            isFindNightSleep = true;
                            continue;
                        }

                        // Once the last record is above 3 and not 12, a stretch under 3 hours
                        // restarts at this record. A stretch of 3 hours or more is frozen, and
                        // later records are dropped.
                        if (isFindNightSleep) {

                            SleepHistoryBean last = sleep.get(sleep.size() - 1);

                            if (last.status > 3 && last.status != 12) {
                                // 如果少于3小时则不算有效的数据
                                if (sleep.getSleep() < 3 * 60 * 60 * 1000) {
                                    sleep = new NightSleep();
                                    sleep.add(sleepBean);
                                }
                            } else {
                                sleep.add(sleepBean);
                            }
                        } else {

                            // For a stretch begun before 08:00, a status 0 more than 30 minutes
                            // after a status 4 ends it. A short stretch restarts here. A long one
                            // stays frozen, because isFindNightSleep now sends later records to
                            // the branch above, where the last record is that status 4.
                            SleepHistoryBean last = sleep.get(sleep.size() - 1);
                            if (last.status == 4 && sleepBean.status == 0) {
                                // 如果醒来超过30分钟，则后面的作为新的睡觉计算
                                if (sleepBean.utcTime - last.utcTime > 30 * 60 * 1000) {
                                    // 如果少于3小时则不算有效的数据
                                    if (sleep.getSleep() < 3 * 60 * 60 * 1000) {
                                        sleep = new NightSleep();
                                        sleep.add(sleepBean);
                                    }
                                    isFindNightSleep = true;
                                } else {
                                    sleep.add(sleepBean);
                                }
                            } else {
                                sleep.add(sleepBean);
                            }
                        }
                    }
                }
                // 有一个时间点不早于当天20点则退出
                if (sleepBean.utcTime < atNight20_24) {
                    continue;
                }
                // The first in-stretch record at or after 20:00 ends the scan. A gap of at most 6
                // hours from the previous record sets isBreak. For example, records at 18:30 then
                // 21:00 give a 2.5 h gap, so isBreak is true.
                if (j != 0) {
                    // 得到上一个时间点
                    long endTime = sleepBeanList.get(j - 1).utcTime;
                    long diffTime = sleepBean.utcTime - endTime;
                    // 间隔不超过6小时，则睡眠延续到20点之后
                    if (diffTime > 6 * 60 * 60 * 1000) {
                        isBreak = false;
                    } else {
                        isBreak = true;
                    }
                }
                break;
            }

            // 夜晚睡眠少于3小时则不算有效的数据
            if (sleep.getSleep() < 3 * 60 * 60 * 1000) {
                // A discarded stretch still matters later, since its records decide which status 4
                // intervals become awake.
                sleep = new NightSleep();
            }

            // 睡眠延续到20点之后则在20点处截断
            if (currentSleep.size() > 0 && isBreak) {
                // If the scan stopped inside ongoing sleep, a status 3 record at 20:00 ends the
                // last asleep interval at the window edge.
                SleepHistoryBean last = currentSleep.get(currentSleep.size() - 1);
                if (last.status < 3 || last.status == 12) {
                    SleepHistoryBean break_ = new SleepHistoryBean();
                    break_.status = 3;
                    break_.utcTime = atNight20_24;
                    currentSleep.add(break_);
                }
            }

            LogUtils.e("ms=" + currentSleep.getSleep());
            LogUtils.e("Min=" + DateUtils.ms2min(currentSleep.getSleep()));
            LogUtils.e("H=" + DateUtils.ms2H(currentSleep.getSleep()));

            for (SleepHistoryBean sleepBean : currentSleep.getList()) {
                LogUtils.e("sleep=" + DateUtils.long2Time(sleepBean.utcTime) + " status=" + sleepBean.status);
            }

            for (SleepHistoryBean sleepBean : sleep.getList()) {
                LogUtils.e("nightSleep=" + DateUtils.long2Time(sleepBean.utcTime) + " status=" + sleepBean.status);
            }

            long _deepCount = 0;
            long _lightCount = 0;
            long _awakeCount = 0;

            if (currentSleep.size() > 1) {
                long startCount = currentSleep.get(currentSleep.size() - 1).utcTime - currentSleep.get(0).utcTime;

                long start = 0;
                long end = 0;

                for (int j = 0; j < currentSleep.size() - 1; j++) {
                    SleepHistoryBean sleepBean = currentSleep.get(j);
                    SleepHistoryBean sleepBean2 = currentSleep.get(j + 1);

                    // An interval takes its opening record's state, or the closing record's when
                    // the opening one is status 0. For example, status 0 at 23:00 then status 2 at
                    // 23:20 counts 20 minutes as deep.
                    int state = sleepBean.status == 0 ? sleepBean2.status : sleepBean.status;
                    long sub = sleepBean2.utcTime - sleepBean.utcTime;

                    // Zero-length intervals, such as a synthetic status 4 sharing its neighbour's
                    // time, add nothing.
                    if (sub == 0) {
                        continue;
                    }

                    // 夜晚睡眠中不是最后一个的醒来状态按清醒计算
                    if (state == 4 && sleep.getList().contains(sleepBean)) {
                        // A status 4 inside the night stretch that is not its final record counts
                        // as awake. Other status 4 intervals join no tally.
                        if (sleep.getList().indexOf(sleepBean) != sleep.getList().size() - 1) {
                            state = 3;
                        }
                    }

                    end = start + CommonUtils.getPercentData(sub, startCount);

                    // 分段对象在这里没有被保存
                    new Segment(start, end, DateUtils.long2HMS(sleepBean.utcTime) + "~" + DateUtils.long2HMS(sleepBean2.utcTime), CommonUtils.getSleepColor(state));

                    // Statuses 1 and 12 count as light, 2 as deep and 3 as awake.
                    if (state == 1 || state == 12) {
                        _lightCount += sub;
                    } else if (state == 2) {
                        _deepCount += sub;
                    } else if (state == 3) {
                        _awakeCount += sub;
                    }

                    start = end;
                }
            }

            deepData.add(_deepCount);
            rightData.add(_lightCount);
            awakeData.add(_awakeCount);

            deepCount += _deepCount;
            lightCount += _lightCount;
            awakeCount += _awakeCount;

            if (_deepCount != 0 || _lightCount != 0 || _awakeCount != 0) {
                sleepDataCount++;
            }

            sleeps.add(currentSleep);

            LogUtils.e("-------------------------");
        }

        // Only days with some tallied time divide the totals. For example, 4 h of deep over 2 such
        // days averages 2 h. With none, all averages stay 0.
        if (sleepDataCount > 0) {
            deepAvg = deepCount / sleepDataCount;
            lightAvg = lightCount / sleepDataCount;
            awakeAvg = awakeCount / sleepDataCount;
        }

        totalTime = getDeepAvg() + getLightAvg() + getAwakeAvg();

        if (totalTime > 0) {
            // For example, deep 2 h, light 4 h and awake 0 give 33 and 67, so the segments are
            // [0,33] and [33,100].
            long deep = getPercentData(getDeepAvg(), totalTime);
            long light = getPercentData(getLightAvg(), totalTime);
            long awake = getPercentData(getAwakeAvg(), totalTime);
            long start_ = 0;
            if (deep > 0) {
                segments.add(new Segment(start_, deep, CommonUtils.getSleepColor(2)));
                start_ += deep;
            }
            if (light > 0) {
                segments.add(new Segment(start_, start_ + light, CommonUtils.getSleepColor(1)));
            }
        }
    }

    /**
     * Rounds data/totalData half-up to two decimals, then scales by 100: 1/8 = 0.125 becomes 0.13,
     * giving 13. It is called only with a positive total, since a zero divisor makes BigDecimal
     * throw.
     */
    private long getPercentData(long data, long totalData) {
        BigDecimal bigDeep = new BigDecimal(data);
        BigDecimal bigAll = new BigDecimal(totalData);
        BigDecimal div = bigDeep.divide(bigAll, 2, RoundingMode.HALF_UP);
        return div.multiply(BigDecimal.valueOf(100)).intValue();
    }

    public long getAwakeAvg() {
        return awakeAvg;
    }

    public void setAwakeAvg(long awakeAvg) {
        this.awakeAvg = awakeAvg;
    }

    public long getLightAvg() {
        return lightAvg;
    }

    public void setLightAvg(long lightAvg) {
        this.lightAvg = lightAvg;
    }

    public long getDeepAvg() {
        return deepAvg;
    }

    public void setDeepAvg(long deepAvg) {
        this.deepAvg = deepAvg;
    }

    public ArrayList<NightSleep> getSleeps() {
        return sleeps;
    }

    public List<Long> getDeepData() {
        return deepData;
    }

    public List<Long> getAwakeData() {
        return awakeData;
    }

    public List<Long> getRightData() {
        return rightData;
    }

    /**
     * The constructor never sets the start, end and middle strings, so they stay null until these
     * setters run.
     */
    public String getStartSleep() {
        return startSleep;
    }

    public void setStartSleep(String startSleep) {
        this.startSleep = startSleep;
    }

    public String getEndSleep() {
        return endSleep;
    }

    public void setEndSleep(String endSleep) {
        this.endSleep = endSleep;
    }

    public String getMiddleSleep() {
        return middleSleep;
    }

    public void setMiddleSleep(String middleSleep) {
        this.middleSleep = middleSleep;
    }

    public long getDayTime() {
        return dayTime;
    }
}
