/*
 * Drives the home tab: a list of health data, a sync-progress label, a BLE state checkbox and a
 * weather header, all fed from the application's current device event and user. initView sets up
 * the list and pull-to-refresh, then replays onUser, onWeather and upDevice so values delivered
 * before the view existed are shown. Pull-to-refresh sends a SyncData command. The spinner stops
 * immediately if sending fails, or later in upDevice once the sync reports complete or ended. The
 * weather header needs both a user, for the temperature unit, and weather data, so onUser calls
 * onWeather again.
 */
package com.gm.health.mvp.view.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.adapter.main.home.MainHomeAdapter;
import com.gm.health.databinding.FragmentMainHomeBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeBaseDataBean;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizeutils.UnitUtils;
import com.gm.prizeutils.toast.PToast;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 首页fragment
 */
public class MainHomeFragment extends BaseFragment<FragmentMainHomeBinding> {


    /**
     * 用户信息
     */
    private PrizeUserBean userBean;
    /**
     * 首页adapter
     **/
    private MainHomeAdapter adapter;

    /**
     * 天气
     */
    private PrizeWeather prizeWeather;

    @Override
    public FragmentMainHomeBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainHomeBinding.inflate(inflater, container, false);
    }

    public MainActivity getMainActivity() {
        return (MainActivity) super.getAct();
    }

    @Override
    public void initView() {
        ImmersionBar
                .with(this)
                .titleBarMarginTop(binding.linTitle)
                .statusBarDarkFont(true, 1f)
                .init();
        adapter = new MainHomeAdapter(getAct());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAct(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // sendCurrent returning false means the command was not sent, so a toast is shown and
            // the spinner is stopped here; otherwise it keeps spinning until upDevice sees the
            // sync finish.
            if (!getMainActivity().getMyApplication().sendCurrent(SendDeviceEnum.SyncData)) {
                PToast.toast(R.string.device_isNot_connect);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Hidden until onWeather gets usable data. Nothing in this class sets it back to invisible
        // once it has been shown.
        binding.linWeather.setVisibility(View.INVISIBLE);
        onUser(getAct().getMyApplication().getUser_2());
        onWeather(prizeWeather);
        upDevice();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initView created the adapter.
        adapter.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        adapter.initMainHome();
    }

    /**
     * 更新用户信息
     */
    public void onUser(PrizeUserBean userBean) {
        this.userBean = userBean;
        // Before initView the adapter is null; the user is still stored so initView can replay it.
        if (adapter != null) {
            adapter.onUser(userBean);
            onWeather(prizeWeather);
        }
    }

    /**
     * 天气
     */
    public void onWeather(PrizeWeather prizeWeather) {
        this.prizeWeather = prizeWeather;
        if (binding == null) return;
        // A UTC value of 0 is treated as no weather data. The temperature is truncated to int
        // before formatting, so 23.7 shows as 23 in the unit selected by isTempType.
        if (this.prizeWeather != null && userBean != null && this.prizeWeather.getUtc() != 0) {
            binding.linWeather.setVisibility(View.VISIBLE);
            binding.tvWeather.setText(UnitUtils.getTemp((int) this.prizeWeather.getTemp(), userBean.isTempType()));
            binding.imageWeather.setImageResource(this.prizeWeather.getCodeImageId());
            binding.tvWeatherCity.setText(this.prizeWeather.getCityName());
        }
    }

    public void reset() {
        if (adapter != null) adapter.reset();
    }

    /**
     * 更新设备
     */
    public void upDevice() {
        if (binding == null) {
            return;
        }
        ChangesDeviceEvent deviceEvent = getMainActivity().getMyApplication().getDeviceEvent();
        binding.ckBle.setChecked(deviceEvent != null && deviceEvent.getStatusBean().isAuthenticated());
        // With no device, the spinner stops, the sync text is cleared and the adapter gets fresh
        // beans, so stale readings from a previous device are not shown.
        if (deviceEvent==null) {
            if (binding.swipeRefreshLayout.isRefreshing()) binding.swipeRefreshLayout.setRefreshing(false);
            binding.tvSync.setText("");
            adapter.setDisconnected(true);
            adapter.setFemaleHealth(new PrizeFemaleHealthBean());
            adapter.setBaseData(new PrizeBaseDataBean());

        }else{
            // Either the complete state or the end state finishes a pull-to-refresh.
            if (deviceEvent.getStatusBean().getSyncType() == DeviceDataSyncType.SyncComplete || deviceEvent.getStatusBean().getSyncType() == DeviceDataSyncType.SyncEnd) {
                if (binding.swipeRefreshLayout.isRefreshing()) binding.swipeRefreshLayout.setRefreshing(false);
                binding.tvSync.setText("");
            } else {
                // Progress shows as a percentage only when it is above 0; for example, 45 shows
                // "45%" and 0 shows blank.
                if (deviceEvent.getStatusBean().getSyncProgress() > 0)
                    binding.tvSync.setText(deviceEvent.getStatusBean().getSyncProgress() + "%");
                else binding.tvSync.setText("");
            }
            // The list is marked disconnected whenever the device is not authenticated, even if
            // the device is bound.
            adapter.setDisconnected(!deviceEvent.getStatusBean().isAuthenticated());
            adapter.setFemaleHealth(deviceEvent.getDeviceBean().getFemaleHealthBean());
            adapter.setBaseData(deviceEvent.getDeviceBean().getPrizeBaseDataBean());
        }
    }
}
