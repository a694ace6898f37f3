/*
 * Lets the user choose one of three heart-rate detection modes and saves the choice through
 * HeartRateMonitorPresenter when leaving. The presenter reports the stored mode through onHR. The
 * screen closes only after the save succeeds or fails.
 */
package com.gm.health.mvp.view.setting;

import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityHeartRateMonitorBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.HeartRateMonitorContract;
import com.gm.health.mvp.presenter.setting.HeartRateMonitorPresenter;
import com.gm.prizemodel.greendao.bean.device.PrizeHeartRateMonitorBean;
import com.gm.prizepresenter.bean.BluetoothCode;

public class HeartRateMonitorActivity extends BaseActivity<ActivityHeartRateMonitorBinding, HeartRateMonitorPresenter> implements HeartRateMonitorContract.View {
    /**
     * Defaults to 0 (auto) until onHR reports the stored mode or the user picks one.
     */
    private int mode;//auto自动,realtime实时,manual手动


    @Override
    public ActivityHeartRateMonitorBinding initBinding() {
        return ActivityHeartRateMonitorBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void attachView() {
        presenter = new HeartRateMonitorPresenter();
        presenter.attachView(this, this);

    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.heart_rate_monitor, true);
        binding.linAutoMode.setOnClickListener(view -> setCK(0));
        binding.linManualMode.setOnClickListener(view -> setCK(2));
        binding.linRealtimeMode.setOnClickListener(view -> setCK(1));

    }

    /**
     * Stores the mode and checks exactly one of the three boxes. Values other than 0, 1 or 2 leave
     * every box unchecked.
     */
    private void setCK(int mode) {
        this.mode = mode;
        binding.ckAutoMode.setChecked(mode == 0);
        binding.ckRealtimeMode.setChecked(mode == 1);
        binding.ckManualMode.setChecked(mode == 2);
    }

    @Override
    public void onBackPressed() {
        PrizeHeartRateMonitorBean prizeHeartRateMonitorBean = new PrizeHeartRateMonitorBean();
        prizeHeartRateMonitorBean.setHrs_detect_period(mode);
        presenter.saveHeartRate(prizeHeartRateMonitorBean);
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
    public void onHR(int hr) {
        setCK(hr);
    }
}
