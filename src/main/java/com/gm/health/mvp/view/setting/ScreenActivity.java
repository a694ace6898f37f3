/*
 * Shows and edits the device's screen settings: how long the screen stays lit, its brightness, and
 * the start and end hour of a night period. The presenter delivers the stored PrizeScreenBean
 * through onData, which fills the two seek bars, the two hour rows and the two hour pickers. Each
 * user change writes one field into that same bean and passes the whole bean to
 * presenter.saveData. Seek bars hold offsets: the shown and saved value is progress plus 5 for
 * screen time and progress plus 20 for brightness, and onData subtracts the same offsets.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.gm.health.R;
import com.gm.health.databinding.ActivityScreenBinding;
import com.gm.health.dialog.TimeDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.ScreenContract;
import com.gm.health.mvp.presenter.setting.ScreenPresenter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeScreenBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;

/**
 * 屏幕设置：亮屏时间、亮度、勿扰模式起止整点
 * <p>
 * 亮屏时间从5秒起，亮度从20起，每次修改后保存。
 */
public class ScreenActivity extends BaseActivity<ActivityScreenBinding, ScreenPresenter> implements ScreenContract.View {

    /**
     * Two separate pickers, so each keeps its own selected hour; onData positions them at the
     * stored start and end hours.
     */
    private TimeDialog startTimeDialog, endTimeDialog;
    /**
     * Read in initView before the dialogs are built; when its isTimeType flag is true, hours are
     * shown in 12-hour form.
     */
    private PrizeUserBean userBean;

    @Override
    public ActivityScreenBinding initBinding() {
        return ActivityScreenBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Starts as an empty bean and is replaced by the presenter's bean in onData, so edits made
     * before data arrives go into this fresh bean.
     */
    private PrizeScreenBean screenBean = new PrizeScreenBean();

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.screen_setting, true);
        userBean = getMyApplication().getUser_2();

        binding.seekBarTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The label updates live while dragging, e.g. progress 0 shows 5 and progress 10
                // shows 15; nothing is saved until the touch ends.
                binding.tvTime.setText(String.valueOf(i + 5));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.d("onStopTrackingTouch");
                // Saving only when the finger lifts means one drag produces a single save, not one
                // save per progress step.
                screenBean.setDis_time(seekBar.getProgress() + 5);
                presenter.saveData(screenBean);
            }
        });
        binding.seekBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The brightness label is progress plus 20, e.g. progress 30 shows 50.
                binding.tvLight.setText(String.valueOf(i + 20));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.d("onStopTrackingTouch=" + seekBar.getProgress());
                // Uses the same offset as the label, so the stored level equals the number shown.
                screenBean.setLevel(seekBar.getProgress() + 20);
                presenter.saveData(screenBean);
            }
        });
        // The picker is 24-hour only when isTimeType is false; the minute column is hidden because
        // only whole hours are kept.
        startTimeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setMinVisibility(View.GONE)
                .setCallback((hour, minute) -> {
                    // The minute is ignored; the hint is built from "%02d:00", e.g. hour 7 gives
                    // "07:00", and DateUtils then formats it for 12- or 24-hour display.
                    screenBean.setNight_start_hour(hour);
                    binding.miStartTime.setHint(DateUtils.getTimeHHMM12or24(this, String.format("%02d:00", hour), userBean.isTimeType()));
                    presenter.saveData(screenBean);
                });

        binding.miStartTime.setOnClickListener(v -> {
            startTimeDialog.show();
        });
        endTimeDialog = TimeDialog.getInstance(this)
                .setIs24HourView(!userBean.isTimeType())
                .setMinVisibility(View.GONE)
                .setCallback((hour, minute) -> {
                    screenBean.setNight_end_hour(hour);
                    binding.miEndTime.setHint(DateUtils.getTimeHHMM12or24(this, String.format("%02d:00", hour), userBean.isTimeType()));
                    presenter.saveData(screenBean);
                });
        binding.miEndTime.setOnClickListener(v -> {
            endTimeDialog.show();
        });
    }

    @Override
    public void attachView() {
        presenter = new ScreenPresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void onData(PrizeScreenBean bean) {
        // Keeps the presenter's bean, so later slider and picker edits change and save it rather
        // than the initial empty one.
        this.screenBean = bean;
        binding.miStartTime.setHint(DateUtils.getTimeHHMM12or24(this, String.format("%02d:00", bean.getNight_start_hour()), userBean.isTimeType()));
        // Depends on initView having already created both dialogs before data arrives.
        startTimeDialog.setCurrentItem(bean.getNight_start_hour(), 0);

        binding.miEndTime.setHint(DateUtils.getTimeHHMM12or24(this, String.format("%02d:00", bean.getNight_end_hour()), userBean.isTimeType()));
        endTimeDialog.setCurrentItem(bean.getNight_end_hour(), 0);

        // Reverses the offset, so a stored dis_time of 5 maps to progress 0; setting the progress
        // can also fire onProgressChanged, which writes the same label.
        binding.seekBarTime.setProgress(bean.getDis_time() - 5);
        binding.tvTime.setText(String.valueOf(bean.getDis_time()));


        binding.seekBarLight.setProgress(bean.getLevel() - 20);
        binding.tvLight.setText(String.valueOf(bean.getLevel()));

    }

    @Override
    public void saveSuccess() {

    }
}
