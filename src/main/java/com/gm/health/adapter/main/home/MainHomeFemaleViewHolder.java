/*
 * Shows a home card with a one-week calendar coloured by menstrual-cycle phase and a label naming
 * today's phase. upDate passes the cycle settings to ColorfulWeekView, then rebuilds today's
 * marker and label through initText, but only when the settings' Gson serialization differs from
 * the last one applied. reset re-runs initText only when the date stored by the last initText no
 * longer matches today's date. Tapping the card toasts when no authenticated device is present.
 * Otherwise it opens the setup screen if any cycle field is zero, or the cycle screen if none is.
 */
package com.gm.health.adapter.main.home;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.gm.health.R;
import com.gm.health.databinding.ItemMainHomeFemaleBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.view.setting.FemaleHealthActivity;
import com.gm.health.mvp.view.setting.FemaleHealthInitActivity;
import com.gm.health.utils.FemaleHealthType;
import com.gm.health.utils.FemaleHealthUtils;
import com.gm.health.view.calendar.ColorfulWeekView;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

public class MainHomeFemaleViewHolder extends MainHomeBaseViewHolder implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    private ItemMainHomeFemaleBinding binding;
    private BaseFragmentActivity activity;
    private int menstrualColor;
    private int fertileColor;
    private int safeColor;
    private int nullColor;
    private Calendar calendar;

    private Gson gson = new Gson();
    /**
     * Serialization of the bean last applied by upDate, compared against each new bean to skip
     * redundant redraws.
     */
    private String beanJson = "";
    /**
     * Date string written by initText, which lets reset tell whether the day has rolled over since
     * the label was built.
     */
    private String YMD = "";

    public MainHomeFemaleViewHolder(BaseFragmentActivity activity, ItemMainHomeFemaleBinding binding) {
        super(activity, binding.getRoot());
        this.activity = activity;
        this.binding = binding;

        itemView.setOnClickListener(v -> {
            // The device event is null-checked before its status is read, so tapping with no
            // device reaches the toast instead of throwing.
            if (activity.getMyApplication().getDeviceEvent() != null &&
                    activity.getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated()) {
                PrizeFemaleHealthBean parameter = activity.getMyApplication().getDeviceEvent().getDeviceBean().getFemaleHealthBean();
                // A zero in any of the five cycle fields means setup is incomplete, so the init
                // screen opens with the extra "StartActivityName" = "calendar".
                if (parameter.getRecentYear() == 0 ||
                        parameter.getRecentMonth() == 0 ||
                        parameter.getRecentDay() == 0 ||
                        parameter.getMenstrualDays() == 0 ||
                        parameter.getMenstrualCycle() == 0) {
                    activity.GoToActivity(FemaleHealthInitActivity.class, "StartActivityName", "calendar");
                } else {
                    activity.GoToActivity(FemaleHealthActivity.class, false);
                }
            } else {
                PToast.toast(R.string.text_Please_connect_the_device);
            }
        });
        initCalendarView();
    }

    @Override
    public void reset() {
        super.reset();
        // Rebuilds the today marker and phase label only after the date changes, so rebinding the
        // card within the same day does no work.
        if (!YMD.equals(DateUtils.long2YMD(System.currentTimeMillis()))) {
            initText();
        }
    }

    public void upDate(PrizeFemaleHealthBean healthBean) {
        String json = gson.toJson(healthBean);
        // Equal JSON means the settings are unchanged, so the calendar push and label rebuild are
        // skipped.
        if (!beanJson.equals(json)) {
            beanJson = json;
            // Cycle settings go to the week view before initText rebuilds the label, so the
            // calendar and the label are refreshed together.
            ColorfulWeekView.setFemaleHealth(binding.calendarView, healthBean);
            initText();
        }
    }

    private void initCalendarView() {
        // Phase colours are resolved once here and reused by initText on every rebuild.
        menstrualColor = ContextCompat.getColor(activity, R.color.color_menstrual_period);
        fertileColor = ContextCompat.getColor(activity, R.color.color_fertile_period);
        safeColor = ContextCompat.getColor(activity, R.color.color_safe_period);
        nullColor = ContextCompat.getColor(activity, R.color.black);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        // ColorfulWeekView draws each day cell of the week row.
        binding.calendarView.setWeekView(ColorfulWeekView.class);
        initText();
    }

    private void initText() {
        long times = System.currentTimeMillis();
        // Stamp the date first so reset can compare against it later.
        YMD = DateUtils.long2YMD(times);
        int y = StringUtils.orInt(DateUtils.long2Y(times));
        int m = StringUtils.orInt(DateUtils.long2M(times));
        int d = StringUtils.orInt(DateUtils.long2d(times));
        // A fresh map holds only today, so setSchemeDate replaces any earlier marker instead of
        // adding to it.
        Map<String, Calendar> map = new HashMap<>();
        calendar = getSchemeCalendar(y, m, d, "");
        // The key is the Calendar's own toString, so the entry can be matched to the day cell it
        // marks.
        map.put(calendar.toString(), calendar);
        binding.calendarView.setSchemeDate(map);
        // The header pads the month to two digits, so month 3 appears as "y.03".
        binding.tvDate.setText(String.format("%d.%02d", y, m));

        // The phase for today picks the label text and colour. nullPeriod hides the tip, blanks
        // the label and falls back to black.
        FemaleHealthType femaleHealthType = FemaleHealthUtils.getType(calendar);
        LogUtils.e("femaleHealthType=" + femaleHealthType);
        binding.textFemaleCalendarTip.setVisibility(View.VISIBLE);
        switch (femaleHealthType) {
            case MenstrualPeriod:
                binding.text.setText(R.string.menstrual_period);
                binding.text.setTextColor(menstrualColor);
                break;
            case FertilePeriod:
                binding.text.setText(R.string.fertile_period);
                binding.text.setTextColor(fertileColor);
                break;
            case SafePeriod:
                binding.text.setText(R.string.safe_period);
                binding.text.setTextColor(safeColor);
                break;
            case nullPeriod:
                binding.textFemaleCalendarTip.setVisibility(View.GONE);
                binding.text.setText("");
                binding.text.setTextColor(nullColor);
                break;
        }
    }

    /**
     * Builds a calendar day carrying a scheme text. initText passes an empty text, so the day is
     * marked without a caption.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the "year.MM" header in step as the user pages the calendar, using the same format
        // as initText.
        binding.tvDate.setText(String.format("%d.%02d", year, month));
    }

}
