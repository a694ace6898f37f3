/*
 * Shows a month calendar of female-health data and lets the user edit the on/off switch, period
 * length, cycle length and last period date. The presenter delivers the stored bean through
 * onData, which keeps it and refreshes the calendar colouring and the hints. Each edit writes into
 * that same bean, recolours the calendar with ColorfulMonthView.setFemaleHealth and passes the
 * bean to presenter.saveData. The bean is null until onData runs. The listeners that open the
 * dialogs check for null, so the dialogs' confirm callbacks can only run after data has arrived.
 * The arrow buttons page the month view pager, and onMonthChange keeps the year.month label in
 * step.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityFemaleHealthBinding;
import com.gm.health.dialog.DateDialog;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.FemaleHealthContract;
import com.gm.health.mvp.presenter.setting.FemaleHealthPresenter;
import com.gm.health.view.calendar.ColorfulMonthView;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

public class FemaleHealthActivity extends BaseActivity<ActivityFemaleHealthBinding, FemaleHealthPresenter> implements FemaleHealthContract.View,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {

    // 月经长度 经期天数
    private TextDialog menstrualNum;
    // 周期长度
    private TextDialog cycleNum;
    // 选择日期
    private DateDialog dateDialog;
    /**
     * Set only by onData and may be null; the editing handlers depend on it being loaded.
     */
    private PrizeFemaleHealthBean femaleHealthBean;

    @Override
    public ActivityFemaleHealthBinding initBinding() {
        return ActivityFemaleHealthBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {

        binding.titleBarItem.initTitle(this, R.string.female_health, true);

        initCalendarView();

        // The left arrow moves the pager one month back and the right arrow one month forward; the
        // label is then updated through onMonthChange.
        binding.ivLeft.setOnClickListener(v -> binding.calendarView.getMonthViewPager().setCurrentItem(binding.calendarView.getMonthViewPager().getCurrentItem() - 1));
        binding.ivRight.setOnClickListener(v -> binding.calendarView.getMonthViewPager().setCurrentItem(binding.calendarView.getMonthViewPager().getCurrentItem() + 1));

        initMenstrual();
        initCycle();
        initDateDialog();
    }

    private void initCalendarView() {
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        binding.calendarView.setMonthView(ColorfulMonthView.class);

        // Today's year, month and day are taken from DateUtils string results and parsed with
        // StringUtils.orInt.
        long currentDate = System.currentTimeMillis();
        int year = StringUtils.orInt(DateUtils.long2Y(currentDate));
        int month = StringUtils.orInt(DateUtils.long2M(currentDate));
        int day = StringUtils.orInt(DateUtils.long2d(currentDate));

        // 标记今天
        Map<String, Calendar> map = new HashMap<>();
        // The key is the calendar's toString and the value is an equal Calendar with empty scheme
        // text, which marks only today in the scheme map.
        map.put(getSchemeCalendar(year, month, day, "").toString(),
                getSchemeCalendar(year, month, day, ""));

        binding.calendarView.setSchemeDate(map);

        // The month is zero-padded to two digits, so month 3 shows as "03" after the year and a
        // dot.
        binding.tvDate.setText(String.format("%d.%02d", year, month));

        binding.miOnOff.setOnClickListener(v -> {
            // The switch is flipped by hand. The new state is saved only when the bean is loaded;
            // otherwise only the view changes.
            binding.miOnOff.setCheck(!binding.miOnOff.isChecked());

            if (femaleHealthBean != null) {
                femaleHealthBean.setFuc_sw(binding.miOnOff.isChecked());
                presenter.saveData(femaleHealthBean);
            }
        });
    }

    /**
     * Builds a Calendar for the scheme map with the given date and scheme text.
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
    public void attachView() {
        // The presenter is created here and bound to this view before it is used.
        presenter = new FemaleHealthPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void saveSuccess() {
        LogUtils.e("saveSuccess");
    }

    private void initMenstrual() {
        menstrualNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getMenstrual())
                .setText(R.string.menstrual_length)
                .setSureClickListener(v -> {
                    // The selected wheel item text is parsed to an int with orInt. The bean is
                    // known to be non-null here, because the dialog is only shown from the
                    // null-checked click handler.
                    femaleHealthBean.setMenstrualDays(StringUtils.orInt(menstrualNum.getCurrentItem()));
                    // The hint shows the new day count using the menstrual_period_long string.
                    binding.miMenstrualLength.setHint(getString(R.string.menstrual_period_long, femaleHealthBean.getMenstrualDays()));
                    // The calendar is recoloured before saving, so it reflects the new length at
                    // once.
                    ColorfulMonthView.setFemaleHealth(binding.calendarView, femaleHealthBean);
                    menstrualNum.dismiss();
                    presenter.saveData(femaleHealthBean);
                });
        binding.miMenstrualLength.setOnClickListener(v -> {
            if (femaleHealthBean != null) {
                menstrualNum.show(String.valueOf(femaleHealthBean.getMenstrualDays()));
            }
        });
    }

    private void initCycle() {
        cycleNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getCycle())
                .setText(R.string.cycle_length)
                .setSureClickListener(v -> {
                    femaleHealthBean.setMenstrualCycle(StringUtils.orInt(cycleNum.getCurrentItem()));
                    // The cycle hint reuses the same menstrual_period_long string as the period
                    // length.
                    binding.miCycleLength.setHint(getString(R.string.menstrual_period_long, femaleHealthBean.getMenstrualCycle()));
                    ColorfulMonthView.setFemaleHealth(binding.calendarView, femaleHealthBean);
                    cycleNum.dismiss();
                    presenter.saveData(femaleHealthBean);
                });
        binding.miCycleLength.setOnClickListener(v -> {
            if (femaleHealthBean != null) {
                cycleNum.show(String.valueOf(femaleHealthBean.getMenstrualCycle()));
            }
        });
    }

    private void initDateDialog() {
        // The maximum date is fixed to the time this method runs and is not refreshed later.
        dateDialog = DateDialog.getInstance(this).setMaxDate(System.currentTimeMillis()).setCallback((year, month, day) -> {
            femaleHealthBean.setRecentYear(year);
            femaleHealthBean.setRecentMonth(month);
            femaleHealthBean.setRecentDay(day);
            // The hint is formatted as year-month-day with a zero-padded month and day.
            binding.miLastMenstrualDate.setHint(String.format("%d-%02d-%02d", femaleHealthBean.getRecentYear(), //
                    femaleHealthBean.getRecentMonth(), //
                    femaleHealthBean.getRecentDay()) //
            );
            ColorfulMonthView.setFemaleHealth(binding.calendarView, femaleHealthBean);
            presenter.saveData(femaleHealthBean);
        });

        // The dialog opens only once data is loaded, which keeps the callback above from touching
        // a null bean.
        binding.miLastMenstrualDate.setOnClickListener(v -> {
            if (femaleHealthBean == null) {
                return;
            }
            // The dialog is preset to the stored last period date.
            dateDialog.setCurrentItem(femaleHealthBean.getRecentYear(), femaleHealthBean.getRecentMonth(), femaleHealthBean.getRecentDay());
            dateDialog.show();
        });

    }

    @Override
    public void onData(PrizeFemaleHealthBean femaleHealthBean) {
        // The bean is stored even when it is null, so the guarded handlers stay inactive until a
        // real bean arrives.
        this.femaleHealthBean = femaleHealthBean;
        // Logs the received bean as JSON.
        LogUtils.e("femaleHealthBean=" + new Gson().toJson(this.femaleHealthBean));
        if (femaleHealthBean != null) {
            ColorfulMonthView.setFemaleHealth(binding.calendarView, femaleHealthBean);

            // The switch view is set from the stored flag, not toggled.
            binding.miOnOff.setCheck(this.femaleHealthBean.isFuc_sw());
            binding.miMenstrualLength.setHint(getString(R.string.menstrual_period_long, femaleHealthBean.getMenstrualDays()));
            binding.miCycleLength.setHint(getString(R.string.menstrual_period_long, femaleHealthBean.getMenstrualCycle()));
            binding.miLastMenstrualDate.setHint(String.format("%d-%02d-%02d", femaleHealthBean.getRecentYear(), //
                    femaleHealthBean.getRecentMonth(), //
                    femaleHealthBean.getRecentDay()) //
            );
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        binding.tvDate.setText(String.format("%d.%02d", year, month));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }
}
