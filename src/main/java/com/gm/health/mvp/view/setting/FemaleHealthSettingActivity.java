/*
 * Edits the menstrual length, the cycle length and the most recent period start date held in a
 * PrizeFemaleHealthBean. initView builds two number-wheel dialogs and a date dialog, and each
 * confirm callback writes into the shared bean field and updates its row hint. onData swaps in the
 * presenter's bean and redraws all three hints, so later dialog edits apply to that instance.
 * saveSuccess does nothing, while onFail reports through BaseActivity and then closes the screen.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityFemaleHealthSettingBinding;
import com.gm.health.dialog.DateDialog;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.FemaleHealthSettingContract;
import com.gm.health.mvp.presenter.setting.FemaleHealthSettingPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.StringUtils;

public class FemaleHealthSettingActivity extends BaseActivity<ActivityFemaleHealthSettingBinding, FemaleHealthSettingPresenter> implements FemaleHealthSettingContract.View {

    /**
     * Placeholder until onData. Edits made before then go to this instance and are lost when it is
     * replaced.
     */
    private PrizeFemaleHealthBean bean = new PrizeFemaleHealthBean();
    private TextDialog menstrualNum;
    private TextDialog cycleNum;
    private DateDialog dateDialog;

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.menstrual_period_settings, true);

        initMenstrual();
        initCycle();
        initDateDialog();
    }

    private void initMenstrual(){
        menstrualNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getMenstrual())
                .setText(R.string.menstrual_length)
                .setSureClickListener(v -> {
                    // Wheel text is converted with StringUtils.orInt, and the hint uses the same
                    // days-long string as the cycle row.
                    bean.setMenstrualDays(StringUtils.orInt(menstrualNum.getCurrentItem()));
                    binding.miMenstrualLength.setHint(getString(R.string.menstrual_period_long, bean.getMenstrualDays()));
                    menstrualNum.dismiss();
                });
        // Opens the wheel on the stored day count, passed as text.
        binding.miMenstrualLength.setOnClickListener(v -> menstrualNum.show(String.valueOf(bean.getMenstrualDays())));
    }

    private void initCycle(){
        cycleNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getCycle())
                .setText(R.string.cycle_length)
                .setSureClickListener(v -> {
                    bean.setMenstrualCycle(StringUtils.orInt(cycleNum.getCurrentItem()));
                    binding.miCycleLength.setHint(getString(R.string.menstrual_period_long, bean.getMenstrualCycle()));
                    cycleNum.dismiss();
                });
        binding.miCycleLength.setOnClickListener(v -> cycleNum.show(String.valueOf(bean.getMenstrualCycle())));
    }

    private void initDateDialog(){
        dateDialog = DateDialog.getInstance(this)
                .setMaxDate(System.currentTimeMillis())
                .setCallback((year, month, day) -> {
                    bean.setRecentYear(year);
                    bean.setRecentMonth(month);
                    bean.setRecentDay(day);

                    // After the year, month 3 and day 7 print as 03 and 07.
                    binding.miLastMenstrualDate.setHint(String.format("%d-%02d-%02d", bean.getRecentYear(), bean.getRecentMonth(), bean.getRecentDay()));
                });
        binding.miLastMenstrualDate.setOnClickListener(v -> {
            // Seeds the picker with the stored date each time it opens, so it follows a bean
            // replaced by onData.
            dateDialog.setCurrentItem(bean.getRecentYear(), bean.getRecentMonth(), bean.getRecentDay());
            dateDialog.show();
        });
    }

    @Override
    public ActivityFemaleHealthSettingBinding initBinding() {
        return ActivityFemaleHealthSettingBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void attachView() {
        presenter = new FemaleHealthSettingPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void onFail(BluetoothCode code) {
        super.onFail(code);
        finish();
    }

    /**
     * Empty: a successful save neither closes the screen nor changes the view.
     */
    @Override
    public void saveSuccess() {
    }

    @Override
    public void onData(PrizeFemaleHealthBean bean) {
        // Unlike the reminder screen, zero values are not replaced here; they are shown exactly as
        // loaded.
        this.bean = bean;
        binding.miMenstrualLength.setHint(getString(R.string.menstrual_period_long, bean.getMenstrualDays()));
        binding.miCycleLength.setHint(getString(R.string.menstrual_period_long, bean.getMenstrualCycle()));
        binding.miLastMenstrualDate.setHint(String.format("%d-%02d-%02d", bean.getRecentYear(), bean.getRecentMonth(), bean.getRecentDay()));
    }
}
