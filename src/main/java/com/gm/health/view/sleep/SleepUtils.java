/*
 * Judges one night of sleep from a NewSleepBean and renders the verdicts as text. The constructor
 * copies the deep, light and awake durations and the wake count, and totals only deep plus light.
 * getAll checks bedtime, duration, deep and light shares and wake count against the constants
 * here, then joins a title and grey explanation per finding into an HTML Spanned. The smaller
 * getters and is-checks format or test one figure alone.
 */
package com.gm.health.view.sleep;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.gm.health.R;
import com.gm.health.view.CommonUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;

public class SleepUtils {
    /**
     * Codes stored in type, which this class reads only through getType.
     */
    public static final int Type_Noon = 1;
    public static final int Type_AtNight = 2;
    public static final int Type_DeepRatio = 3;
    public static final int Type_LightRatio = 4;
    public static final int Type_Awake = 5;

    private final long hTime = 1000 * 60 * 60;
    private final long dayTime = 24 * 60 * 60 * 1000;


    private long deep;                 // 深睡时长 ms
    private long light;                // 浅睡时长 ms
    private long awake;                // 醒来时长 ms
    private long totalTime;            // 总的睡眠时间 ms

    public int type = Type_Noon;

    private int awakeNum = 0;          // 醒来次数

    private NewSleepBean sleepBean;          // 睡眠数据


    // 夜晚睡眠的定值 时间单位为ms
    public static final long minAtNight = 6 * 60 * 60 * 1000;
    /**
     * 9 h is 32,400,000 ms; the three ratio limits are whole percentages, and maxAwakeNum is a
     * count of wakes.
     */
    public static final long maxAtNight = 9 * 60 * 60 * 1000;
    public static final long maxDeepRatio = 60;
    public static final long minDeepRatio = 20;
    public static final long maxLightRatio = 70;
    public static final long maxAwakeNum = 2;

    public SleepUtils(NewSleepBean sleepBean) {
        this.sleepBean = sleepBean;
        this.deep = sleepBean.getDeep();
        this.light = sleepBean.getLight();
        this.awake = sleepBean.getAwake();
        this.awakeNum = sleepBean.getAwakeNum();
        // Awake time is left out, so every share below is deep over deep plus light.
        this.totalTime = (deep + light);
    }

    public Spanned getAll(Context context) {
        StringBuilder sb = new StringBuilder();

        // With no night-stretch records, nothing is appended and an empty Spanned is returned.
        if (sleepBean.getNightSleep().size() > 0) {
            boolean isGood = true;

            long atNight22 = DateUtils.Time2Long(DateUtils.long2YMD(sleepBean.getCurrentTime() - dayTime) + " 22:00:00");
            long atNight8 = DateUtils.Time2Long(DateUtils.long2YMD(sleepBean.getCurrentTime()) + " 08:00:00");

            // A first night-stretch record before 22:00 of the previous day gets the early text,
            // one up to 08:00 gets the late text, and a later start gets no bedtime text.
            NightSleep sleep = sleepBean.getNightSleep();

            // 判断睡觉时间
            if (sleep.get(0).utcTime < atNight22) {
                // Each finding is a title, two breaks, the explanation in grey font, then two more
                // breaks; every block below repeats this.
                sb.append(context.getString(R.string.sleep_too_good));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.good_sleep_res));

                sb.append("</font>");
                sb.append("<br><br>");
            } else if (sleep.get(0).utcTime <= atNight8) {
                sb.append(context.getString(R.string.sleep_too_late));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.late_sleep_res));

                sb.append("</font>");
                sb.append("<br><br>");
            }

            // 判断睡眠时长
            if (totalTime < minAtNight) {
                // Duration bands: under 6 h is short, 6 h through 9 h inclusive is full, and above
                // 9 h is long.
                sb.append(context.getString(R.string.sleep_too_short));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.sleep_too_short_label));

                sb.append("</font>");
                sb.append("<br><br>");
            } else if (totalTime <= maxAtNight) {
                sb.append(context.getString(R.string.sleep_too_full));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.sleep_too_full_label));

                sb.append("</font>");
                sb.append("<br><br>");
            } else {
                sb.append(context.getString(R.string.sleep_too_long));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.sleep_too_long_label));

                sb.append("</font>");
                sb.append("<br><br>");
            }

            // 判断 深睡比例

            int deepRatio = (int) (deep * 100.0f / totalTime);

            // The deep share is truncated, so 1.5 h deep of 6.5 h gives 23.07, then 23. A share
            // above 60 or below 20 is flagged and clears isGood.
            if (deepRatio > maxDeepRatio) {
                isGood = false;
                sb.append(context.getString(R.string.tv_too_much_deep_sleep_1));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.tv_too_much_deep_sleep_2));

                sb.append("</font>");
                sb.append("<br><br>");
            } else if (deepRatio < minDeepRatio) {
                isGood = false;
                sb.append(context.getString(R.string.tv_deep_sleep_little_1));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.tv_deep_sleep_little_2));

                sb.append("</font>");
                sb.append("<br><br>");
            }

            // Light is 100 minus the truncated deep share, so in that example it is 77 and, being
            // at least 70, is flagged too.
            int lightRatio = 100 - deepRatio;
            if (lightRatio >= maxLightRatio) {
                isGood = false;
                sb.append(context.getString(R.string.tv_too_much_light_sleep_1));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.tv_too_much_light_sleep_2));

                sb.append("</font>");
                sb.append("<br><br>");
            }

            // Appears only when neither share was flagged; bedtime and duration findings do not
            // touch isGood.
            if (isGood) {
                sb.append(context.getString(R.string.tv_sleep_ratio_is_healthy_1));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.tv_sleep_ratio_is_healthy_2));

                sb.append("</font>");
                sb.append("<br><br>");
            }

            if (awakeNum > maxAwakeNum) {
                sb.append(context.getString(R.string.tv_frequent_wakefulness_night_1));
                sb.append("<br><br>");
                sb.append("<font color=\"#797979\">");

                sb.append(context.getString(R.string.tv_frequent_wakefulness_night_2));

                sb.append("</font>");
                sb.append("<br><br>");
            }
        }


        // Removes the last four characters, one of the two trailing breaks, when any block was
        // written.
        if (sb.toString().contains("<br>")) {
            sb.delete(sb.length() - 4, sb.length());
        }
        LogUtils.e("builder=" + sb.toString());
        return Html.fromHtml(sb.toString());
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public NewSleepBean getSleepBean() {
        return sleepBean;
    }

    public String getAtNight(Context context) {
        return String.format("%s  %s", context.getString(R.string.tv_sleep_at_night),
                CommonUtils.millis2FitTimeSpan(context, totalTime, 3));
    }

    public String getAtNight2(Context context) {
        return CommonUtils.millis2FitTimeSpan(context, totalTime, 3);
    }

    /**
     * True from 6 h through 9 h inclusive, matching the full band in getAll.
     */
    public boolean isAtNight() {
        return totalTime >= minAtNight && totalTime <= maxAtNight;
    }

    /**
     * Truncated like getAll: 2 h deep with 5 h light is 28.57, shown as 28%.
     */
    public String getDeepRatio(Context context) {
        int deepRatio = (int) (deep * 100.0f / totalTime);
        return String.format("%s  %d", context.getString(R.string.tv_deep_sleep_ratio), deepRatio) + "%";
    }

    public String getDeepRatio2(Context context) {
        return String.format("%d", (int) (deep * 100.0f / totalTime)) + "%";
    }

    /**
     * Compares the unrounded float share, with 20 and 60 both allowed.
     */
    public boolean isDeepRatio() {
        float deepRatio = deep * 100.0f / totalTime;
        return deepRatio >= minDeepRatio && deepRatio <= maxDeepRatio;
    }

    /**
     * 100 minus the truncated deep share, so the 28% example shows 72%.
     */
    public String getLightRatio(Context context) {
        int deepRatio = (int) (deep * 100.0f / totalTime);
        return String.format("%s  %d", context.getString(R.string.tv_light_sleep_ratio), 100 - deepRatio) + "%";
    }

    public String getLightRatio2(Context context) {
        return String.format("%d", 100 - (int) (deep * 100.0f / totalTime)) + "%";
    }

    /**
     * True below 70, the complement of getAll's flag for a light share of at least 70.
     */
    public boolean isLightRatio() {
        int deepRatio = (int) (deep * 100.0f / totalTime);
        return 100 - deepRatio < maxLightRatio;
    }

    public String getAwake(Context context) {
        return String.format("%s  %s", context.getString(R.string.tv_wakefulness_number), context.getString(R.string.times, "" + awakeNum));
    }

    public String getAwake2(Context context) {
        return context.getString(R.string.times, "" + awakeNum);
    }

    /**
     * Passes at two or fewer wakes, the same limit as maxAwakeNum.
     */
    public boolean isAwake() {
        return awakeNum <= 2;
    }
}
