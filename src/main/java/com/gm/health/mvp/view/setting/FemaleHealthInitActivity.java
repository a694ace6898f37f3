/*
 * Collects the first period length, cycle length and last period date into a bean. When the
 * confirm button is pressed, the bean is handed to the presenter to save. After saveSuccess the
 * screen opens FemaleHealthActivity or FemaleHealthRemindActivity, depending on the launch type,
 * and passes true to GoToActivity. The type comes from the intent extra, or from saved state after
 * recreation, and defaults to calendar. onData replaces the bean and fills zero fields with
 * defaults before showing them. Edits here only update the bean and labels; nothing is saved until
 * the button is pressed.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityFemaleHealthInitBinding;
import com.gm.health.dialog.DateDialog;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.FemaleHealthSettingContract;
import com.gm.health.mvp.presenter.setting.FemaleHealthSettingPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.StringUtils;

public class FemaleHealthInitActivity extends BaseActivity<ActivityFemaleHealthInitBinding, FemaleHealthSettingPresenter> implements FemaleHealthSettingContract.View {

    // 由其他页面跳转至此
    // 若本键值返回的值为calendar，则跳转至Female Health首页
    // 若本键值返回的值为Alert，则跳转至Female Health Reminder页面
    public static final String typeName = "StartActivityName";
    public static final String typeCalendar = "calendar";
    public static final String typeAlert = "Alert";

    /**
     * Any value other than typeCalendar, not only typeAlert, leads to the reminder page in
     * saveSuccess.
     */
    private String type = typeCalendar;

    // 月经长度 经期天数
    private TextDialog menstrualNum;
    // 周期长度
    private TextDialog cycleNum;
    // 选择日期
    private DateDialog dateDialog;
    /**
     * Starts as a fresh bean, so the pickers and the save button work before onData replaces it.
     */
    private PrizeFemaleHealthBean bean = new PrizeFemaleHealthBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The type is resolved before super.onCreate. Saved state takes priority over the intent
        // extra.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString(typeName, typeCalendar);
        } else {
            type = getIntent().getStringExtra(typeName);
        }
        // A missing or empty value falls back to typeCalendar, so type is never null when
        // saveSuccess calls equals on it.
        if (StringUtils.isEmpty(type)) type = typeCalendar;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the type so a recreated activity returns to the same target page.
        outState.putString(typeName, type);
    }

    @Override
    public ActivityFemaleHealthInitBinding initBinding() {
        return ActivityFemaleHealthInitBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {

        binding.titleBarItem.initTitle(this, R.string.tv_start_female_health, true);

        // Saves whatever the bean holds at the moment of the click, including any defaults filled
        // in by onData.
        binding.btSure.setOnClickListener(v -> presenter.saveData(bean));

        initMenstrual();

        initCycle();

        initDateDialog();
    }


    private void initMenstrual() {
        menstrualNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getMenstrual())
                .setText(R.string.menstrual_length)
                .setSureClickListener(v -> {
                    // Only the bean and the label change here; unlike FemaleHealthActivity,
                    // nothing is saved on confirm.
                    bean.setMenstrualDays(StringUtils.orInt(menstrualNum.getCurrentItem()));
                    binding.tvMenstrualLength.setText(String.valueOf(bean.getMenstrualDays()));
                    menstrualNum.dismiss();
                });
        binding.tvMenstrualLength.setOnClickListener(v -> menstrualNum.show(String.valueOf(bean.getMenstrualDays())));
    }

    private void initCycle() {
        cycleNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getCycle())
                .setText(R.string.cycle_length)
                .setSureClickListener(v -> {
                    bean.setMenstrualCycle(StringUtils.orInt(cycleNum.getCurrentItem()));
                    binding.tvCycleLength.setText(String.valueOf(bean.getMenstrualCycle()));
                    cycleNum.dismiss();
                });
        binding.tvCycleLength.setOnClickListener(v -> cycleNum.show(String.valueOf(bean.getMenstrualCycle())));
    }

    private void initDateDialog() {
        // Picking a date updates only the bean and the label. The maximum date is fixed to the
        // time this method runs.
        dateDialog = DateDialog.getInstance(this).setMaxDate(System.currentTimeMillis()).setCallback((year, month, day) -> {
            bean.setRecentYear(year);
            bean.setRecentMonth(month);
            bean.setRecentDay(day);
            binding.tvLastMenstrualDate.setText(String.format("%d-%02d-%02d", bean.getRecentYear(), //
                    bean.getRecentMonth(), //
                    bean.getRecentDay()) //
            );
        });

        binding.tvLastMenstrualDate.setOnClickListener(v -> {
            // The dialog is preset to the bean's current date fields.
            dateDialog.setCurrentItem(bean.getRecentYear(), bean.getRecentMonth(), bean.getRecentDay());
            dateDialog.show();
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void attachView() {
        presenter = new FemaleHealthSettingPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void saveSuccess() {
        // A successful save leaves this screen for the page chosen by the launch type.
        if (type.equals(typeCalendar)) {
            GoToActivity(FemaleHealthActivity.class, true);
        } else {
            GoToActivity(FemaleHealthRemindActivity.class, true);
        }
    }

    @Override
    public void onFail(BluetoothCode code) {
        // Only delegates to the base handling.
        super.onFail(code);
    }

    @Override
    public void onData(PrizeFemaleHealthBean bean) {
        // Replaces the locally created bean, so values picked before the data arrived are
        // discarded.
        this.bean = bean;

        // Zero is treated as unset. Period days 0 becomes 7, cycle 0 becomes 28 and alert hour 0
        // becomes 9, so an alert hour of 0 is always replaced.
        if (bean.getMenstrualDays() == 0) bean.setMenstrualDays(7);
        if (bean.getMenstrualCycle() == 0) bean.setMenstrualCycle(28);
        if (bean.getAlertHour() == 0) bean.setAlertHour(9);

        binding.tvMenstrualLength.setText(String.valueOf(bean.getMenstrualDays()));
        binding.tvCycleLength.setText(String.valueOf(bean.getMenstrualCycle()));
        binding.tvLastMenstrualDate.setText(String.format("%d-%02d-%02d", bean.getRecentYear(), //
                bean.getRecentMonth(), //
                bean.getRecentDay()));

    }

}
