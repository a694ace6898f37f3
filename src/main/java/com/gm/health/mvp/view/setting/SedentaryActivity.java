/*
 * Edits the watch's sedentary reminder: an on/off switch, active start and end hours, a
 * do-not-disturb window, weekdays and the sitting time before a reminder. The presenter delivers
 * the stored settings through onData, which fills every control and points each hour dialog at its
 * saved value. The dialogs then write picked hours straight into the shared sedentaryBean.
 * Pressing back copies the switch, weekdays and sitting time into the same bean and hands it to
 * the presenter, and the screen closes only from saveSuccess or onFail.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.gm.health.R;
import com.gm.health.databinding.ActivitySedentaryBinding;
import com.gm.health.dialog.TimeDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.SedentaryContract;
import com.gm.health.mvp.presenter.setting.SedentaryPresenter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeSedentaryBean;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizeutils.DateUtils;

public class SedentaryActivity extends BaseActivity<ActivitySedentaryBinding, SedentaryPresenter>
        implements SedentaryContract.View {
    /**
     * Starts as an empty bean so dialog callbacks have a target before onData arrives; onData
     * replaces it, so hours picked earlier are not carried over.
     */
    private PrizeSedentaryBean sedentaryBean = new PrizeSedentaryBean();
    private TimeDialog startTimeDialog;
    private TimeDialog endTimeDialog;
    private TimeDialog disturbStartTimeDialog;
    private TimeDialog disturbEndTimeDialog;
    /**
     * Read in initView before the dialogs are built, since each dialog's 24-hour mode and every
     * hour label depend on its time-type flag.
     */
    private PrizeUserBean userBean;

    @Override
    public ActivitySedentaryBinding initBinding() {
        return ActivitySedentaryBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.sedentary_reminder, true);
        userBean = getMyApplication().getUser_2();
        // The click listener flips the row's checked state by hand.
        binding.miOnOff.setOnClickListener(v -> binding.miOnOff.setCheck(!binding.miOnOff.isChecked()));

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is an offset from a 30-minute floor: progress 0 shows 30 minutes and
                // progress 45 shows 75.
                binding.tvTime.setText(getString(R.string.sedenary_minute_target,
                        progress + 30));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The dialog's 24-hour flag is the negation of the user's time type, and the minute column
        // is hidden because only whole hours are stored; the callback ignores its minute argument.
        startTimeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setMinVisibility(View.GONE)
                .setCallback((hour, mit) -> {
                    sedentaryBean.setStart_hour(hour);
                    // The hour is formatted as a full clock time before conversion, so 9 becomes
                    // "09:00", which DateUtils then renders in 12- or 24-hour form per the user
                    // setting.
                    binding.miStartTime.setHint(DateUtils.getTimeHHMM12or24(this,
                            String.format("%02d:00", hour), userBean.isTimeType()));
                });
        binding.miStartTime.setOnClickListener(v -> startTimeDialog.show());

        endTimeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setMinVisibility(View.GONE)
                .setCallback((hour, mit) -> {
                    sedentaryBean.setEnd_hour(hour);
                    binding.miEndTime.setHint(DateUtils.getTimeHHMM12or24(this,
                            String.format("%02d:00", hour), userBean.isTimeType()));
                });
        binding.miEndTime.setOnClickListener(v -> endTimeDialog.show());

        disturbStartTimeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setMinVisibility(View.GONE)
                .setCallback((hour, mit) -> {
                    sedentaryBean.setSlient_start_hour(hour);
                    binding.miDisturbStartTime.setHint(DateUtils.getTimeHHMM12or24(this,
                            String.format("%02d:00", hour), userBean.isTimeType()));
                });
        binding.miDisturbStartTime.setOnClickListener(v -> disturbStartTimeDialog.show());

        disturbEndTimeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setMinVisibility(View.GONE)
                .setCallback((hour, mit) -> {
                    sedentaryBean.setSlient_end_hour(hour);
                    binding.miDisturbEndTime.setHint(DateUtils.getTimeHHMM12or24(this,
                            String.format("%02d:00", hour), userBean.isTimeType()));
                });
        binding.miDisturbEndTime.setOnClickListener(v -> disturbEndTimeDialog.show());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays open until the presenter reports
        // through saveSuccess or onFail.
        sedentaryBean.setOn_off(binding.miOnOff.isChecked() ? 1 : 0);
        sedentaryBean.setDay_flag_bits(binding.weekView.getWeekByte());
        // Adds back the 30-minute floor, so the saved value is in minutes.
        sedentaryBean.setSit_min(binding.seekBar.getProgress() + 30);
        presenter.saveData(sedentaryBean);
    }

    @Override
    public void attachView() {
        presenter = new SedentaryPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void saveSuccess() {
        // The screen closes here, after a successful save.
        finish();
    }

    @Override
    public void onData(PrizeSedentaryBean sedentaryBean) {
        this.sedentaryBean = sedentaryBean;
        // Only the value 1 counts as on; any other stored value shows the switch off.
        binding.miOnOff.setCheck(sedentaryBean.getOn_off() == 1);
        binding.miStartTime.setHint(DateUtils.getTimeHHMM12or24(this,
                String.format("%02d:00", sedentaryBean.getStart_hour()), userBean.isTimeType()));
        // Moves the dialog's wheel to the saved hour with minute 0, so reopening it starts from
        // the current setting.
        startTimeDialog.setCurrentItem(sedentaryBean.getStart_hour(), 0);
        binding.miEndTime.setHint(DateUtils.getTimeHHMM12or24(this,
                String.format("%02d:00", sedentaryBean.getEnd_hour()), userBean.isTimeType()));
        endTimeDialog.setCurrentItem(sedentaryBean.getEnd_hour(), 0);
        binding.miDisturbStartTime.setHint(DateUtils.getTimeHHMM12or24(this,
                String.format("%02d:00", sedentaryBean.getSlient_start_hour()), userBean.isTimeType()));
        disturbStartTimeDialog.setCurrentItem(sedentaryBean.getSlient_start_hour(), 0);
        binding.miDisturbEndTime.setHint(DateUtils.getTimeHHMM12or24(this,
                String.format("%02d:00", sedentaryBean.getSlient_end_hour()), userBean.isTimeType()));
        disturbEndTimeDialog.setCurrentItem(sedentaryBean.getSlient_end_hour(), 0);
        binding.weekView.setWeekByte(sedentaryBean.getDay_flag_bits());
        // Subtracting 30 maps minutes back to the seek bar range; a stored 60 sets progress 30.
        binding.seekBar.setProgress(sedentaryBean.getSit_min() - 30);
        binding.tvTime.setText(getString(R.string.sedenary_minute_target, sedentaryBean.getSit_min()));
    }

    @Override
    public void onFail(final BluetoothCode code) {
        super.onFail(code);
        // Any Bluetooth failure closes the screen after the base handling, so edits not yet saved
        // are dropped.
        finish();

    }
}
