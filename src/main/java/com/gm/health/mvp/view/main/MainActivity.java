/*
 * Runs the app's four-tab main screen: a ViewPager fed by MainPagerAdapter, whose tab clicks and
 * page changes both end in setTab, which stores the page in id, updates the tab check marks and
 * asks the device for data for the home and device pages. Device state arrives as sticky EventBus
 * events in onEvent, which drives a sync progress dialog and an unbind prompt, and refreshes the
 * fragments. goSport, the OtherEvent handler and a main-looper handler share the goSport flag: a
 * sport-mode read is sent, and the flag is cleared by the reply or by a 3-second timeout.
 * Presenter callbacks pass weather, user, version and update results on to fragments. The dialogs
 * built in initFragment are shown later by onResume, onEvent and goSport.
 */
package com.gm.health.mvp.view.main;

import android.Manifest;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gm.health.R;
import com.gm.health.adapter.pager.MainPagerAdapter;
import com.gm.health.databinding.ActivityMainBinding;
import com.gm.health.dialog.ProgressDialog;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.contract.main.MainContract;
import com.gm.health.mvp.presenter.main.MainPresenter;
import com.gm.health.mvp.view.setting.SearchDeviceActivity;
import com.gm.health.mvp.view.setting.sport.SportingActivity;
import com.gm.health.view.SportNumView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteOTAModeBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.map.DeviceSportMode;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.home.AppVersionBean;
import com.gm.prizemodel.tray.bean.map.PrizeWeather;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.bean.EventBean;
import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizepresenter.device.appnotification.AppNotificationListenerService;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.GpsUtils;
import com.gm.prizeutils.IgnoreBatteryUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity<ActivityMainBinding, MainPresenter>
    implements View.OnClickListener, MainContract.View {

  private MainPagerAdapter mMainAdapter;
  /**
   * Request code that GotoPermissionsActivity passes for the location request, so that
   * onPermissionsGranted can tell that grant apart and go on to device search.
   */
  public final int requestCodeSearch = 1001;
  private BleUtils bleUtils;
  /**
   * Request code used when bleDialog asks for BLUETOOTH_CONNECT on Android 12 and later.
   */
  private static final int REQUEST_ENABLE_BT = 3;
  private TipDialog bleDialog, unboundDialog, gpsDialog, batteryDialog;
  private TipDialog sportingDialog;
  private TipDialog notificationDialog;
  /**
   * Latest device event from onEvent; the unbound dialog's buttons act on its device bean, so they
   * rely on an event having arrived first.
   */
  private ChangesDeviceEvent deviceEvent;
  private ProgressDialog progressDialog;
  /**
   * Index of the last selected tab, 2 at start; onResume passes it back to setTab to restore the
   * page.
   */
  private int id = 2;
  /**
   * True while a sport-mode read is awaiting the device's reply; it blocks repeat requests and
   * gates onEvent(OtherEvent).
   */
  private boolean goSport = false;
  /**
   * Stops repeated Unbound events from reopening the unbind dialog until a Disconnect or Connected
   * event clears it.
   */
  private boolean unboundDialogShow = false;
  private final Gson gson = new Gson();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!IgnoreBatteryUtils.isIgnoringBatteryOptimizations(this)) {
      IgnoreBatteryUtils.requestIgnoreBatteryOptimizations(this);
    }
  }

  @Override
  public ActivityMainBinding initBinding() {
    return ActivityMainBinding.inflate(LayoutInflater.from(this));
  }

  @Override
  public void initView() {
    getMyApplication().finishOther(this);
    ImmersionBar.with(this).init();//优化启动时候的透明状态栏
    TrayManager.getInstance().setStartMain();
    setSwipeBackEnable(false);

    initFragment();
    DeviceEventUtils.register(this);

    //权限
    initPermission();

    progressDialog = ProgressDialog.getInstance(this).setTips(R.string.ble_Synchronizing);
  }

  /**
   * The sport view is shown either directly or after the sportingDialog is confirmed.
   */
  public SportNumView getSportNumView() {
    return binding.sportNumView;
  }

  /**
   * Below 20% battery the warning dialog is shown, and its confirm button sends the same request;
   * otherwise a request is sent only if none is pending. Example: battery 15 shows the dialog;
   * battery 60 with goSport false arms a 3-second timeout and sends ReadSportMode.
   */
  public void goSport(){
    if (getMyApplication().getDeviceEvent().getStatusBean().getBatteryLevel() < 20){
      batteryDialog.show();
    }else if (!goSport){
      // Clears any earlier timeout so only one message 0 is pending.
      handler.removeMessages(0);
      handler.sendEmptyMessageDelayed(0,3000);
      goSport = true;
      getMyApplication().sendCurrent(SendDeviceEnum.ReadSportMode);
    }
  }

  @Override
  public void attachView() {
    presenter = new MainPresenter();
    presenter.attachView(this, this);
  }

  /**
   * Only requestCodeSearch starts a permission request; any other code does nothing.
   */
  public void GotoPermissionsActivity(int code) {
    if (code == requestCodeSearch) {
      locationPermission(requestCodeSearch);
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    super.onPermissionsGranted(requestCode, perms);
    if (requestCode == requestCodeSearch) {
      if (bleUtils.isBleOpen()) {
        GoToActivity(SearchDeviceActivity.class, false);
      } else {
        bleDialog.show();
      }
    }
  }

  @Override
  public void onAttachFragment(@NonNull Fragment fragment) {
    super.onAttachFragment(fragment);
    // The adapter is created lazily both here and in initFragment, so whichever runs first builds
    // it and both use one instance.
    if (mMainAdapter == null) mMainAdapter = new MainPagerAdapter(getSupportFragmentManager());
    mMainAdapter.onAttachFragment(fragment);
  }

  private void initFragment() {
    bleUtils = new BleUtils(this);
    binding.tabHome.setOnClickListener(this);
    binding.tabDevice.setOnClickListener(this);
    binding.tabSport.setOnClickListener(this);
    binding.tabMe.setOnClickListener(this);

    if (mMainAdapter == null) mMainAdapter = new MainPagerAdapter(getSupportFragmentManager());
    binding.mViewPager.setAdapter(mMainAdapter);
    binding.mViewPager.setScanScroll(true);
    // Keeping every page off-screen-alive means the fragments the adapter returns stay available
    // whichever tab is shown.
    binding.mViewPager.setOffscreenPageLimit(mMainAdapter.getCount());
    binding.mViewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(final int position) {
            setTab(position);
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });

    bleDialog = TipDialog.getInstance(this)
            .setTips(R.string.ps_open_ble)
            .setSureClickListener(v -> {
              // On Android 12+ the connect permission is requested first if it is missing, and the
              // system enable prompt is used once it is held; older versions switch Bluetooth on
              // through BleUtils.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                      && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[] { Manifest.permission.BLUETOOTH_CONNECT }, REQUEST_ENABLE_BT);
              } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
              } else {
                bleUtils.openBLE();
              }
              bleDialog.dismiss();
            });

    // Cancel unbinds the device in deviceEvent, and confirm sends a binding write to it again.
    unboundDialog = TipDialog.getInstance(this)
            .setTips(getString(R.string.conect_device_extra,""))
            .setCancelText(R.string.unbind)
            .setCancelClickListener(v -> {
              application.unBinding(deviceEvent.getDeviceBean());
              unboundDialog.dismiss();
            })
            .setSureClickListener(v -> {
              application.send(deviceEvent.getDeviceBean(), SendDeviceEnum.writeDeviceBinding);
              unboundDialog.dismiss();
            });

    gpsDialog = TipDialog.getInstance(this)
            .setTips(R.string.android6_have_location_permission)
            .setSureText(R.string.tv_keep_alive_setting)
            .setSureClickListener(v -> {
              GpsUtils.gotoGPS(this);
              gpsDialog.dismiss();
            });

    // Shown when the device reports a sport already running; confirming still opens the sport
    // view.
    sportingDialog = TipDialog.getInstance(this)
            .setTips(R.string.sport_already_ruuing_)
            .setSureClickListener(v -> {
              getSportNumView().show();
              sportingDialog.dismiss();
            });

    // Confirming repeats goSport's request path but clears every pending handler message first.
    batteryDialog = TipDialog.getInstance(this)
            .setTips(getString(R.string.low_battery_detail))
            .setSureText(R.string.carry_on)
            .setSureClickListener(v -> {
              batteryDialog.dismiss();
              handler.removeCallbacksAndMessages(null);
              handler.sendEmptyMessageDelayed(0,3000);
              goSport = true;
              getMyApplication().sendCurrent(SendDeviceEnum.ReadSportMode);
            });

    // Cancel turns off music and app-notification forwarding in TrayManager and refreshes the
    // device page; confirm opens the notification-listener settings.
    notificationDialog = TipDialog.getInstance(this)
            .setTips(getString(R.string.tv_Permission_disabled,getString(R.string.app_reminder)))
            .setCancelText(R.string.tv_Disable_function)
            .setCancelClickListener(v -> {
              TrayManager.getInstance().removeMusic();
              TrayManager.getInstance().removeAppNotificationALL();
              mMainAdapter.getDeviceFragment().upDevice();
              notificationDialog.dismiss();
            })
            .setSureText(R.string.tv_System_settings)
            .setSureClickListener(v -> {
              AppNotificationListenerService.startNotificationListenSettings(this);
              notificationDialog.dismiss();
            });
  }



  @Override
  protected void onResume() {
    super.onResume();
    // Replays the application's current device event so the dialogs and fragments match the
    // connection state even if no new event is posted; a null event is ignored.
    onEvent(application.getDeviceEvent());
    setTab(id);

    // Each check shows its own dialog, so several can appear on one resume.
    if (!bleUtils.isBleOpen()) bleDialog.show();
    if (!GpsUtils.checkGPSIsOpen(this)) gpsDialog.show();
    if (!AppNotificationListenerService.isNotificationListenEnable(this)
        && (TrayManager.getInstance().isMusic()
            || TrayManager.getInstance().isAppNotificationALL())) notificationDialog.show();

    // A non-null sport history bean reopens SportingActivity with its sport type name.
    if (getMyApplication().sportDetailHistoryBean!=null){
      Intent intent = new Intent(this, SportingActivity.class);
      intent.putExtra("KeySportType",getMyApplication().sportDetailHistoryBean.getSportTypeName());
      startActivity(intent);
    }

    getMyApplication().initLanguage();
    getMyApplication().send(getMyApplication().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteOTAMode,new PrizeWriteOTAModeBean(0xff));

    // Only when a device MAC is stored on Android 12+ are scan and connect requested together,
    // with code 10013, if either is denied.
    if (!TextUtils.isEmpty(getMyApplication().getMac()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
      boolean loc = (checkSelfPermission(android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED);
      boolean cone = (checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED);

      if (loc || cone) {
        //权限处理
        requestPermissions(new String[]{
                android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT,
        }, 10013);
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tab_device:
        if (2 != binding.mViewPager.getCurrentItem()) binding.mViewPager.setCurrentItem(2, false);
        break;
      case R.id.tab_home:
        if (binding.mViewPager.getCurrentItem() != 0) binding.mViewPager.setCurrentItem(0, false);
        break;
      case R.id.tab_me:
        if (3 != binding.mViewPager.getCurrentItem()) binding.mViewPager.setCurrentItem(3, false);
        break;
      case R.id.tab_sport:
        if (1 != binding.mViewPager.getCurrentItem()) binding.mViewPager.setCurrentItem(1, false);
        break;
    }
  }

  /**
   * Besides the check marks, the home page sends ReadBaseDataBean and resets the home fragment,
   * and the device page reads battery and watch face. Example: the default id 2 on resume selects
   * the device tab and sends both reads.
   */
  private void setTab(int position) {
    id = position;
    binding.tabHome.setCk(position == 0);
    binding.tabSport.setCk(position == 1);
    binding.tabDevice.setCk(position == 2);
    binding.tabMe.setCk(position == 3);
    // The pager is moved only when the call comes from onResume rather than from a page change.
    if (position != binding.mViewPager.getCurrentItem())
      binding.mViewPager.setCurrentItem(position, false);

    if (position == 0) {
      getMyApplication().sendCurrent(SendDeviceEnum.ReadBaseDataBean);
      mMainAdapter.getHomeFragment().reset();
    } else if (position == 2) {
      getMyApplication().sendCurrent(SendDeviceEnum.readDeviceBattery);
      getMyApplication().sendCurrent(SendDeviceEnum.readDeviceWatchFace);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    binding.sportNumView.onDestroy();
    // Removing the pending timeout keeps it from firing after the activity is gone.
    handler.removeCallbacksAndMessages(null);
    DeviceEventUtils.unregister(this);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(EventBean event) {
    if (event == null) return;
    if (event instanceof ChangesDeviceEvent) {
      deviceEvent = (ChangesDeviceEvent) event;
      switch (deviceEvent.getStatusBean().getState()) {
        // No break here: Disconnect also runs the Unbind cleanup below.
        case Disconnect:
          unboundDialogShow = false;
        case Unbind:
        case Authenticated_fail:
          goSport = false;
          handler.removeCallbacksAndMessages(null);
          progressDialog.cancel();
          break;
        case Connected:
          unboundDialogShow = false;
          break;
        case Authenticated:
        case DataUp:
        case DataBLE:
          // A finished sync reloads the home cards.
          if (deviceEvent.getStatusBean().getSyncType() == DeviceDataSyncType.SyncComplete) {
            mMainAdapter.getHomeFragment().reset();
          }
          if (deviceEvent.getStatusBean().isInitFinish()) {
            if (progressDialog.isShowing()) {
              // The final non-zero progress is shown just before the dialog is cancelled and the
              // language is resent.
              if (deviceEvent.getStatusBean().getSyncProgress()!=0){
                progressDialog.show(deviceEvent.getStatusBean().getSyncProgress(),0,1);
              }
              progressDialog.cancel();
              getMyApplication().initLanguage();
            }
          } else {
            if (deviceEvent.getStatusBean().getSyncProgress()!=0){
              progressDialog.show(deviceEvent.getStatusBean().getSyncProgress(),0,1);
            }
          }
          break;
        case Unbound:
          // The prompt is shown only for a device still marked bound, and only once until the flag
          // is reset.
          if (deviceEvent.getDeviceBean().isBind() && !unboundDialogShow) {
            unboundDialog.show();
            unboundDialogShow = true;
          }
          break;
      }

      mMainAdapter.getDeviceFragment().upDevice();
      mMainAdapter.getHomeFragment().upDevice();
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(OtherEvent event) {
    // Only state 90024 is handled, and only while a request from goSport is pending; the JSON is
    // parsed into DeviceSportMode. Status 1 with mode 0 opens the running-sport dialog, and any
    // other combination opens the sport view.
    if (event.getState() == 90024 && goSport) {
      DeviceSportMode mode = gson.fromJson(event.getJson(), DeviceSportMode.class);
      if (mode.getStatus() == 1 && mode.getMode() == 0) {
        sportingDialog.show();
      } else {
        getSportNumView().show();
      }
      goSport = false;
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void onBackPressed() {
    moveTaskToBack(true);
  }

  @Override
  public void onWeather(PrizeWeather bean) {
    mMainAdapter.getHomeFragment().onWeather(bean);
  }

  @Override
  public void onUser(PrizeUserBean bean) {
    if (bean == null) {
      onBackPressed();
    } else {
      mMainAdapter.getMeFragment().onUser(bean);
      mMainAdapter.getHomeFragment().onUser(bean);
    }
  }

  @Override
  public void onDeviceUpdate(boolean isUpgrade) {
    mMainAdapter.getDeviceFragment().onDeviceUpdate(isUpgrade);
  }

  @Override
  public void onFail(PrizePathsEnum tag, HttpCode code) {}

  @Override
  public void startActivity(Class<?> clz) {
    GoToActivity(clz, false);
  }

  @Override
  public void AppVersionBean(AppVersionBean bean) {
    mMainAdapter.getMeFragment().AppVersionBean(bean);
  }
  /**
   * Ensures the alarm sync service is started at most once per activity instance.
   */
  private boolean haveSetAlarm = false;
  /**
   * Any message clears goSport, which makes message 0 the 3-second timeout for the sport-mode
   * reply.
   */
  private Handler handler = new Handler(Looper.getMainLooper()){
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      goSport = false;
    }
  };
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Code 7656 rechecks the alarm permission, and codes 33, 1 and 2 try to start the alarm sync.
    if(requestCode==7656){
      checkAlarmPermission();
    }
    if(requestCode==33){
      setAlarm(requestCode);
    }
    if(requestCode==2||requestCode==1){
      setAlarm(requestCode);
    }
  }
  /**
   * Only on Android 12+, and only when exact alarms are allowed, does this start DeviceService
   * with the alarm-sync action and set the flag. On older versions nothing happens and the flag
   * stays false.
   */
  private void setAlarm(int requestCode) {
    if (haveSetAlarm){
      return;
    }
    AlarmManager alarmManager = ((AlarmManager)getSystemService(Context.ALARM_SERVICE));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (alarmManager.canScheduleExactAlarms()) {
        //权限已启用
        haveSetAlarm = true;
        startService(new Intent(this, DeviceService.class).setAction("CONNECT_ACTION_Alarm_SYNC"));
      }
    }
  }
}
