/*
 * Runs a live sport session with the connected device. It sends start, pause and stop commands as
 * AppSportBean messages through the application and reflects the device's broadcasts in a pager of
 * details and track fragments. initView builds the pager, registers a DataBroadcastManager
 * listener, then calls startSport. Each broadcast's data type decides whether the session is
 * marked playing or paused, which JSON is parsed, and whether the exit dialog is shown or the
 * screen finishes. The last parsed detail point decides in stopSport whether to stop directly or
 * ask first. Back presses only show a toast, so the screen closes only through finish() calls from
 * events and dialogs.
 */
package com.gm.health.mvp.view.setting.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.gm.health.R;
import com.gm.health.adapter.pager.SportingPagerAdapter;
import com.gm.health.databinding.ActivitySportingBinding;
import com.gm.health.dialog.TipDialog;
import com.gm.health.dialog.TipExitDialog;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemap.MapUtils;
import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.map.AppSportType;
import com.gm.prizemodel.map.MapTrustedLevelBean;
import com.gm.prizemodel.map.bean.AppSportBean;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SportType;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

public class SportingActivity extends BaseFragmentActivity<ActivitySportingBinding, BasePresenter<BaseView>> {
    /**
     * The value is a SportType enum name. A missing or empty value falls back to RUNNING.
     */
    public static final String KeySportType = "KeySportType";
    private SportingPagerAdapter adapter;
    private DataBroadcastManager dataBroadcastManager;
    private SportType sportType;
    private TipDialog tipDialog;
    private Gson gson = new Gson();
    private TipExitDialog tipExitDialog;
    /**
     * Latest detail point from the device. It is null until the first detail broadcast, and
     * stopSport treats null as too short.
     */
    private SportDetailHistoryBean bean;

    /**
     * Jumps to page index 1 without animation; goDetails does the same for index 0.
     */
    public void goMap() {
        binding.feedsMorePager.setCurrentItem(1, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String type;
        if (savedInstanceState != null) {
            // SportType.valueOf throws IllegalArgumentException for a name that is not an enum
            // constant, so only saved or intent values holding real names work. The type is
            // resolved before super.onCreate so initView can use it.
            type = savedInstanceState.getString(KeySportType, SportType.RUNNING.name());
        } else {
            Intent intent = getIntent();
            type = intent.getStringExtra(KeySportType);
            if (StringUtils.isEmpty(type)) {
                type = SportType.RUNNING.name();
            }
        }
        sportType = SportType.valueOf(type);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KeySportType, sportType.name());
    }

    public void startSport() {
        LogUtils.e("getMyApplication().getDeviceEvent()=" + new Gson().toJson(getMyApplication().getDeviceEvent()));
        // Sends nothing unless a device event exists and reports authenticated; otherwise the user
        // only gets a toast.
        if (getMyApplication().getDeviceEvent() == null || !getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated()) {
            PToast.toast(R.string.text_Please_connect_the_device);
            return;
        }
        AppSportBean sportBean = new AppSportBean();
        sportBean.setAppSportType(AppSportType.Start);
        sportBean.setSportType(sportType);
        getMyApplication().sendCurrent(SendDeviceEnum.AppSport, sportBean);
    }

    public void stopSport() {
        // Stops directly only when the last detail's time has reached MapUtils.sportMinSeconds.
        // Below that, or with no detail yet, the user is asked first.
        if (bean != null && bean.getTime() >= MapUtils.sportMinSeconds) {
            AppSportBean sportBean = new AppSportBean();
            sportBean.setAppSportType(AppSportType.APPStop);
            sportBean.setSportType(sportType);
            getMyApplication().sendCurrent(SendDeviceEnum.AppSport, sportBean);
        } else {
            getTipDialog().show();
        }
    }

    /**
     * Built once and reused. The sure button restarts via startSport and closes the dialog; the
     * cancel button sends the same APPStop message that stopSport sends directly.
     */
    private TipDialog getTipDialog() {
        if (tipDialog == null) {
            tipDialog = TipDialog.getInstance(this)
                    .setTips(R.string.short_time_savenodata)
                    .setSureClickListener(view -> {
                        startSport();
                        getTipDialog().cancel();
                    })
                    .setCancelClickListener(view -> {
                        AppSportBean sportBean = new AppSportBean();
                        sportBean.setAppSportType(AppSportType.APPStop);
                        sportBean.setSportType(sportType);
                        getMyApplication().sendCurrent(SendDeviceEnum.AppSport, sportBean);
                    })
                    .setCancelText(R.string.sure_quit)
                    .setSureText(R.string.carry_on);
        }
        return tipDialog;
    }

    public void pauseSport() {
        AppSportBean sportBean = new AppSportBean();
        sportBean.setAppSportType(AppSportType.Pause);
        sportBean.setSportType(sportType);
        getMyApplication().sendCurrent(SendDeviceEnum.AppSport, sportBean);
    }

    public void goDetails() {
        binding.feedsMorePager.setCurrentItem(0, false);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Restored fragments can attach before initView, so the adapter may be created here first;
        // initView then reuses it instead of building a second one.
        if (adapter == null)
            adapter = new SportingPagerAdapter(this, getSupportFragmentManager());
        adapter.onAttachFragment(fragment);
    }

    @Override
    public ActivitySportingBinding initBinding() {
        return ActivitySportingBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        if (adapter == null)
            adapter = new SportingPagerAdapter(this, getSupportFragmentManager());
        binding.feedsMorePager.setAdapter(adapter);
        binding.feedsMorePager.setOffscreenPageLimit(adapter.getCount());
        binding.feedsMorePager.setScanScroll(false);
        adapter.getDetailsFragment().setSportType(sportType);

        dataBroadcastManager = new DataBroadcastManager(this, true);
        dataBroadcastManager.setListener(event -> {
            LogUtils.e(gson.toJson(event));

            // 1009 and 1010 mark the session playing, while 1011 and 1012 mark it paused, and all
            // four parse the detail JSON. 1012 also finishes at once unless the exit dialog is
            // showing, whose dismissal then finishes. 1013 and 1017 update trusted levels, and
            // 1015 shows the exit dialog after 3000 ms. Other types are ignored.
            switch (event.getDataType()) {
                case 1009:
                    adapter.getDetailsFragment().setPlay(true);
                    upSportDetail(event.dataJson);
                    break;
                case 1010:
                    adapter.getDetailsFragment().setPlay(true);
                    upSportDetail(event.dataJson);
                    break;
                case 1011:
                    adapter.getDetailsFragment().setPlay(false);
                    upSportDetail(event.dataJson);
                    break;
                case 1012:
                    adapter.getDetailsFragment().setPlay(false);
                    upSportDetail(event.dataJson);
                    if (!getTipExitDialog().isShowing())
                        finish();
                    break;
                case 1013:
                    upTrustedLevel(event.dataJson);
                    break;
                case 1015:
                    getTipExitDialog().showDelayed(3000);
                    break;
                case 1017:
                    upGoogleTrustedLevel(event.dataJson);
                    break;
                default:

                    break;
            }

        });

        // Called after the listener is registered, so the device's first broadcasts are not missed
        // by this screen.
        startSport();
    }

    /**
     * The parsed point is kept in `bean` for stopSport's duration check and given to both
     * fragments.
     */
    private void upSportDetail(String json) {
        LogUtils.e("json=" + json);
        bean = gson.fromJson(json, SportDetailHistoryBean.class);
        adapter.getDetailsFragment().upSportDetail(bean);
        adapter.getTrackFragment().upSportDetail(bean);
    }

    private void upTrustedLevel(String json) {
        MapTrustedLevelBean mapTrustedLevelBean = gson.fromJson(json, MapTrustedLevelBean.class);
        binding.tvLog.setText("高德=" + mapTrustedLevelBean.toString());
        adapter.getDetailsFragment().upTrustedLevel(mapTrustedLevelBean);
        adapter.getTrackFragment().upTrustedLevel(mapTrustedLevelBean);
    }
    /**
     * Same as upTrustedLevel, but it writes its text to the second log view.
     */
    private void upGoogleTrustedLevel(String json) {
        MapTrustedLevelBean mapTrustedLevelBean = gson.fromJson(json, MapTrustedLevelBean.class);
        binding.tvLog2.setText("google=" + mapTrustedLevelBean.toString());
        adapter.getDetailsFragment().upTrustedLevel(mapTrustedLevelBean);
        adapter.getTrackFragment().upTrustedLevel(mapTrustedLevelBean);
    }

    /**
     * Created lazily and reused. Both the sure button and any dismissal finish the activity.
     */
    private TipExitDialog getTipExitDialog() {
        if (tipExitDialog == null) {
            tipExitDialog = TipExitDialog.getInstance(this)
                    .setSureClickListener(view -> finish());
            tipExitDialog.setPriority(true);
            tipExitDialog.setOnDismissListener(dialog -> finish());
        }
        return tipExitDialog;
    }

    /**
     * super is never called, so back never closes the screen; the toast tells the user to pause or
     * finish depending on the details fragment's play state.
     */
    @Override
    public void onBackPressed() {
        if (adapter.getDetailsFragment().isPlay())
            PToast.toast(R.string.click_pauseAnd_finishSport);
        else
            PToast.toast(R.string.click_finishAnd_quite);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Goes through the getter, which creates the dialog if it never existed, so onDestroy
        // always has a dialog to release.
        getTipExitDialog().onDestroy();
        dataBroadcastManager.unregisterReceiver();
    }

    @Override
    public void attachView() {

    }
}
