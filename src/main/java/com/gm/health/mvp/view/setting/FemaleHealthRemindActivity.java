/*
 * Edits the menstrual and pregnancy reminder day counts, the alert time and an on/off flag held in
 * a PrizeFemaleHealthBean, and hands the result to FemaleHealthRemindPresenter when the user
 * presses back. initView wires the switch and builds two day-picker dialogs and a time dialog.
 * Each dialog's confirm callback writes into the shared bean field and refreshes the matching row
 * hint. onData swaps in the bean the presenter loads, so edits made before it arrives are lost.
 * The screen closes only after the presenter calls saveSuccess or onFail.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.health.R;
import com.gm.health.databinding.ActivityFemaleHealthRemindBinding;
import com.gm.health.dialog.TimeDialog;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.FemaleHealthRemindContract;
import com.gm.health.mvp.presenter.setting.FemaleHealthRemindPresenter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.StringUtils;

public class FemaleHealthRemindActivity extends BaseActivity<ActivityFemaleHealthRemindBinding, FemaleHealthRemindPresenter> implements FemaleHealthRemindContract.View {

    /**
     * Starts as an empty bean so the click handlers have a target before onData supplies the
     * stored settings. Every dialog reads and writes whichever instance this field holds at that
     * moment.
     */
    private PrizeFemaleHealthBean bean = new PrizeFemaleHealthBean();
    private TextDialog menstrualPeriodNum;
    private TextDialog easyPregnancyNum;

    /**
     * Read once in initTime. Its time-type flag picks 12- or 24-hour display for both the picker
     * and the hint.
     */
    private PrizeUserBean userBean;
    private TimeDialog timeDialog;

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.tv_menstrual_period_reminder, true);
        binding.miOnOff.setOnClickListener(v -> {
            // The new value is the negation of the switch state read at click time. setPower then
            // pushes the bean's value back into the switch, so the bean decides what is shown.
            bean.setAlertSwitch(!binding.miOnOff.isChecked());
            binding.linSetting.setVisibility(binding.miOnOff.isChecked() ? View.VISIBLE : View.GONE);
            setPower();
        });

        initMenstrualPeriod();
        initEasyPregnancy();
        initTime();
    }

    private void initTime(){
        userBean = getMyApplication().getUser_2();
        // Without a user, timeDialog stays null and no click listener is attached, so the time row
        // does nothing.
        if (userBean == null) return;

        timeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setCallback((hour, minute) -> {
                    bean.setAlertHour(hour);
                    bean.setAlertMin(minute);

                    // Hour 9 and minute 5 become 09:05 before conversion to the user's 12- or
                    // 24-hour form.
                    binding.miRemindTime.setHint(
                            DateUtils.getTimeHHMM12or24(this, String.format("%02d:%02d", bean.getAlertHour(), bean.getAlertMin()), userBean.isTimeType())
                    );
                });
        binding.miRemindTime.setOnClickListener(v -> {
            // Preselects the stored time on every open, because onData may have replaced the bean
            // after the dialog was built.
            timeDialog.setCurrentItem(bean.getAlertHour(), bean.getAlertMin());
            timeDialog.show();
        });
    }

    private void initMenstrualPeriod(){
        menstrualPeriodNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getRemindDay())
                .setText(R.string.menstrual_period_remind)
                .setSureClickListener(v -> {
                    // The chosen wheel text is turned into an int with StringUtils.orInt before it
                    // is stored, and the hint then shows the new day count.
                    bean.setAlertMenstrualDays(StringUtils.orInt(menstrualPeriodNum.getCurrentItem()));
                    binding.miMenstrualPeriodRemind.setHint(getString(R.string.menstrual_period_advance_remind, bean.getAlertMenstrualDays()));
                    menstrualPeriodNum.dismiss();
                });
        // Passes the current day count as text so the wheel opens on the stored value.
        binding.miMenstrualPeriodRemind.setOnClickListener(v -> menstrualPeriodNum.show(String.valueOf(bean.getAlertMenstrualDays())));
    }

    private void initEasyPregnancy(){
        easyPregnancyNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getRemindDay())
                .setText(R.string.easy_pregnancy_remind)
                .setSureClickListener(v -> {
                    bean.setAlertPregnancyDays(StringUtils.orInt(easyPregnancyNum.getCurrentItem()));
                    // Reuses the menstrual advance-reminder string, so both rows share the same
                    // wording with their own count.
                    binding.miEasyPregnancyRemind.setHint(getString(R.string.menstrual_period_advance_remind, bean.getAlertPregnancyDays()));
                    easyPregnancyNum.dismiss();
                });
        binding.miEasyPregnancyRemind.setOnClickListener(v -> easyPregnancyNum.show(String.valueOf(bean.getAlertPregnancyDays())));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen here. saveSuccess or onFail calls
        // finish once the presenter responds.
        presenter.saveData(bean);
    }

    @Override
    public ActivityFemaleHealthRemindBinding initBinding() {
        return ActivityFemaleHealthRemindBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void attachView() {
        presenter = new FemaleHealthRemindPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void saveSuccess() {
        finish();
    }

    @Override
    public void onFail(BluetoothCode code) {
        super.onFail(code);
        finish();
    }

    @Override
    public void onData(PrizeFemaleHealthBean bean) {
        this.bean = bean;
        // Syncs the switch, row enablement and settings block to the loaded flag before the day
        // defaults below are applied.
        setPower();

        // A loaded 0 is raised to 1 in the kept bean. The row then shows 1, and going back without
        // edits saves 1.
        if (bean.getAlertMenstrualDays() == 0) bean.setAlertMenstrualDays(1);
        if (bean.getAlertPregnancyDays() == 0) bean.setAlertPregnancyDays(1);

        binding.miMenstrualPeriodRemind.setHint(getString(R.string.menstrual_period_advance_remind, bean.getAlertMenstrualDays()));
        binding.miEasyPregnancyRemind.setHint(getString(R.string.menstrual_period_advance_remind, bean.getAlertPregnancyDays()));

        // Skipped when there is no user, which leaves the time hint unset.
        if (userBean != null)
            binding.miRemindTime.setHint(
                    DateUtils.getTimeHHMM12or24(this, String.format("%02d:%02d", bean.getAlertHour(), bean.getAlertMin()), userBean.isTimeType())
            );
    }

    /**
     * Copies isAlertSwitch into the switch. It then enables the three rows and shows the settings
     * block only while the switch reads checked.
     */
    private void setPower(){
        binding.miOnOff.setCheck(bean.isAlertSwitch());
        binding.miEasyPregnancyRemind.setEnabled(binding.miOnOff.isChecked());
        binding.miMenstrualPeriodRemind.setEnabled(binding.miOnOff.isChecked());
        binding.miRemindTime.setEnabled(binding.miOnOff.isChecked());
        binding.linSetting.setVisibility(binding.miOnOff.isChecked() ? View.VISIBLE : View.GONE);
    }
}
