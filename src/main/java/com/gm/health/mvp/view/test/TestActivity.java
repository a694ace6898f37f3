/*
 * A diagnostic screen for the paired watch and the logged-in account. From it the user can delete
 * the account on the server, show connected BLE devices, write an update-mode command, zip and
 * share the app logs, flash firmware from a chosen file, and record voltage samples into a
 * spreadsheet. initView wires the controls. HTTP replies come back through onSuccess and onFail,
 * and device news arrives as sticky EventBus events on the main thread. OTA reports flow from
 * DeviceOtaUtils into a progress dialog and a timeout watcher. Voltage samples are kept only while
 * the recording dialog is visible, then exported to one .xls file and shared.
 */
package com.gm.health.mvp.view.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.gm.health.R;
import com.gm.health.databinding.ActivityTestBinding;
import com.gm.health.dialog.OtaNameDialog;
import com.gm.health.dialog.ProgressDialog;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.utils.DataExportUtils;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeCollectVoltageBean;
import com.gm.prizemodel.greendao.bean.device.PrizeWriteDeviceUpdateModeBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.CleanUserBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.binder.send.SendDeviceEnum;
import com.gm.prizepresenter.device.ota.DeviceOtaUtils;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.TimeOutUtils;
import com.gm.prizeutils.ZipUtils;
import com.gm.prizeutils.bluetooth.BleUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:测试
 */
public class TestActivity extends BaseActivity<ActivityTestBinding, BasePresenter<BaseView>> implements HttpManager.HttpManagerListener {
    private BleUtils bleUtils;
    /**
     * Its token authorises the account-deletion request.
     */
    private PrizeUserBean prizeUserBean;

    private TimeOutUtils timeOutUtils;//升级超时监听
    private ProgressDialog progressDialog;//数据交互中的提示
    private DeviceOtaUtils otaUtils;//升级工具
    private OtaNameDialog otaNameDialog;//选择升级文件dialog
    /**
     * One instance serves both for logging beans as JSON and for parsing voltage events.
     */
    private Gson gson = new Gson();

    //采集电压时的弹窗
    private TipDialog tipCollectVoltagesDialog;
    //采集电压时记录保存数据
    private PrizeCollectVoltagesBean prizeCollectVoltagesBean = new PrizeCollectVoltagesBean();
    //电压保存的文件
    private File file;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate. Both subscribers are sticky, so the last posted
        // OtherEvent and ChangesDeviceEvent are delivered right at registration.
        DeviceEventUtils.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with clearFlags in onPause, so the screen stays awake only while this activity is
        // in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public ActivityTestBinding initBinding() {
        return ActivityTestBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        bleUtils = new BleUtils(this);
        prizeUserBean = getMyApplication().getUser_2();
        binding.titleBarItem.initTitle(this, "测试界面", true);
        // The loading indicator shown here is hidden by onSuccess for UserClean or by onFail for
        // any failed request.
        binding.miDeleteUser.setOnClickListener(view -> {
            CleanUserBean bean = new CleanUserBean();
            bean.setToken(prizeUserBean.getToken());
            HttpManager.getInstance().request(bean, this);
            showLoading();
        });
        binding.miBleDevice.setOnClickListener(view -> {
            PToast.info(gson.toJson(bleUtils.getConnectedDevicesText()));
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows progress plus 16, so progress 0 reads "16" and progress 10 reads
                // "26".
                binding.tvSeekBar.setText(String.valueOf((progress + 16)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Sets the label once before any drag, because onProgressChanged fires only when the value
        // changes.
        binding.tvSeekBar.setText(String.valueOf(binding.seekBar.getProgress() + 16));
        binding.btWriteDeviceUpdateMode.setOnClickListener(view -> {
            PrizeWriteDeviceUpdateModeBean bean = new PrizeWriteDeviceUpdateModeBean();
            bean.setType(0x01);
            // Uses the same +16 offset as the label, so the value sent equals the number on
            // screen.
            bean.setConnect_time(binding.seekBar.getProgress() + 16);
            // send returning false leads to the connect-watch error. On true, the loading
            // indicator stays until an OtherEvent with state 90030 or 90031 hides it.
            if (getMyApplication().send(getMyApplication().getDeviceEvent().getDeviceBean(), SendDeviceEnum.WriteDeviceUpdateMode, bean)) {
                showLoading();
            } else {
                PToast.error(R.string.tv_connect_watch);
            }

        });
        binding.miShare.setOnClickListener(view -> {
            showLoading();
            // Listing and zipping the log files runs on the single-thread executor, keeping disk
            // work off the UI thread. The millisecond timestamp gives each archive its own name.
            SQLSingleThreadExecutor.getInstance().execute(() -> {
                try {
                    List<String> filesAllName = ZipUtils.getFilesAllName(FileUtils.AppLogDefaultPath);
                    String zipPath = FileUtils.defaultPath + "AppLog_" + System.currentTimeMillis() + ".zip";
                    ZipUtils.zipFiles(filesAllName, zipPath);
                    ZipUtils.startFile(this, zipPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so loading is hidden on the UI thread even when
                // zipping fails.
                runOnUiThread(this::hideLoading);
            });
        });
        //升级功能
        upWatch(getMyApplication().getDeviceEvent());
        //文件地址；
        binding.tvOtaPaths.setText(FileUtils.OTA);
        otaNameDialog = new OtaNameDialog(this);
        // index points into otaNameDialog.getFiles(). Any exception, including from a missing
        // device or status bean or from initOta, is reported as device offline.
        otaNameDialog.setListener(index -> {
            try {
                if (getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated()) {
                    otaUtils.initOta(getMyApplication().getDeviceEvent().getDeviceBean().getAddress(), otaNameDialog.getFiles()[index].getAbsolutePath());
                    otaNameDialog.dismiss();
                } else {
                    PToast.error(R.string.device_offline);
                }
            } catch (Exception e) {
                PToast.error(R.string.device_offline);
            }
        });
        binding.linOta.setOnClickListener(view -> otaNameDialog.show());
        // When it fires, the upgrade is closed, a failure toast is shown and the progress dialog
        // is dismissed.
        timeOutUtils = new TimeOutUtils(this, () -> {
            otaUtils.closeOta();
            //超时提醒
            PToast.error(R.string.download_faile);
            progressDialog.dismiss();
        });
        // 180 * 1000 = 180000 ms; each Start or inProgress report calls resetTime, so the timer
        // counts from the last report.
        timeOutUtils.setTimer(180 * 1000);//3分钟无数据关闭升级功能
        progressDialog = ProgressDialog.getInstance(this);
        progressDialog.setTips(R.string.updatefwing);
        otaUtils = new DeviceOtaUtils(this);
        // Start and inProgress update the progress dialog and reset the timer. Success, Failed and
        // close each dismiss the dialog and cancel the timer, so no late timeout follows a
        // finished upgrade.
        otaUtils.setListener(prizeOtaBean -> {
            switch (prizeOtaBean.getType()) {
                case Start:
                    progressDialog.show(prizeOtaBean.getProgress(), 1, 1);
                    timeOutUtils.resetTime();
                    break;
                case inProgress:
                    progressDialog.show(prizeOtaBean.getProgress(), 1, 1);
                    timeOutUtils.resetTime();
                    break;
                case Success:
                    //升级成功提醒
                    PToast.success(R.string.update_finish);
                    progressDialog.dismiss();
                    timeOutUtils.cancel();
                    break;
                case Failed:
                    //升级失败提醒
                    PToast.error(R.string.download_faile);
                    progressDialog.dismiss();
                    timeOutUtils.cancel();
                    break;
                case close:
                    PToast.error(R.string.download_faile);
                    progressDialog.dismiss();
                    timeOutUtils.cancel();
                    break;
                default:
                    break;
            }
            // Logs every report, including types that no case handles.
            LogUtils.e("ota=" + gson.toJson(prizeOtaBean));
        });
        // One fixed path serves both the export in saveCollectVoltages and the push button.
        file = new File(FileUtils.Watch, "CollectVoltagesData.xls");
        // The dialog's visibility is also the recording switch (see the 90032 case). Dismissing it
        // before saving stops new samples from being added while the export runs.
        tipCollectVoltagesDialog = TipDialog.getInstance(this).setTips("正在记录电压数据").setSureText("保存并导出数据").setSureClickListener(v -> {
            tipCollectVoltagesDialog.dismiss();
            saveCollectVoltages();
        });
        binding.btCollectVoltagesPush.setOnClickListener(v -> {
            startPushCollectVoltages();
        });
        // Showing the dialog is all that starts recording; samples then come in through onEvent.
        binding.btCollectVoltagesStart.setOnClickListener(v -> {
            tipCollectVoltagesDialog.show();
        });
    }

    /**
     * Creates the workbook at file, hands the collected bean to DataExportUtils, and runs the
     * export asynchronously. When it finishes, the file is offered for sharing and loading is
     * hidden.
     */
    private void saveCollectVoltages() {
        if (prizeCollectVoltagesBean.getList().isEmpty()) {
            PToast.error("数据为空");
        }
        showLoading();
        try {
            //創建Excel文件
            WritableWorkbook w = Workbook.createWorkbook(file);
            //通過異步形式導出數據
            DataExportUtils utils = new DataExportUtils(this, new DataExportUtils.DataExportToolListener() {
                @Override
                public void onPostExecute(Integer conde) {
                    // The result code is not checked; sharing works only if file exists at this
                    // point.
                    startPushCollectVoltages();
                    hideLoading();
                }
            });
            utils.setCollectVoltagesBean(prizeCollectVoltagesBean);
            utils.execute(w);
        } catch (Exception e) {
            LogUtils.e("e=" + e.getMessage());
            PToast.error("导出失败");
            hideLoading();
        }
    }

    /**
     * Called by the push button and after each export. It opens the last written spreadsheet
     * through ZipUtils.startFile2, or asks the user to record first if no file exists.
     */
    private void startPushCollectVoltages() {
        if (file.exists()) {
            ZipUtils.startFile2(TestActivity.this, file.getAbsolutePath());
        } else {
            PToast.error("请先记录数据");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The OTA session is closed before unregistering, so a pending upgrade does not outlive
        // the screen.
        otaUtils.closeOta();//替换固件时清理工具类；
        DeviceEventUtils.unregister(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void onFail(PrizePathsEnum path, HttpCode code) {
        super.onFail(path, code);
        hideLoading();
    }


    @Override
    public void onSuccess(PrizePathsEnum path, ResponseBean response) {
        switch (path) {
            case UserClean:
                hideLoading();
                PToast.success("删除用户成功");
                getMyApplication().logOutDB();
                break;
            default:
                break;
        }
    }

    /**
     * Sticky delivery means the latest OtherEvent is handled at registration, and handling runs on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OtherEvent event) {
        switch (event.getState()) {
            case 90030:
                hideLoading();
                break;
            case 90031:
                hideLoading();
                break;
            case 90032:
                //采集到的电压数据
                if (tipCollectVoltagesDialog.isShowing()) {
                    LogUtils.e("STATE_ReadCollectVoltage=" + event.getJson());
                    // A null result from empty JSON is skipped by PrizeCollectVoltagesBean.add.
                    PrizeCollectVoltageBean voltageBean = gson.fromJson(event.getJson(), PrizeCollectVoltageBean.class);
                    prizeCollectVoltagesBean.add(voltageBean);
                }

                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ChangesDeviceEvent event) {
        upWatch(event);
    }

    /**
     * 更改手表信息
     */
    private void upWatch(ChangesDeviceEvent event) {
        if (event != null && event.getDeviceBean() != null) {
            binding.tvMac.setText(event.getDeviceBean().getAddress());
            if (event.getStatusBean() != null) {
                switch (event.getStatusBean().getState()) {
                    case Disconnect:
                        //断开连接
                        binding.tvWatchStatus.setText(R.string.device_offline);
                        break;
                    case Unbind:
                        //手表未和手机绑定
                        binding.tvWatchStatus.setText(R.string.ble_unbind);
                        break;
                    case Authenticated_fail:
                        //认证失败
                        binding.tvWatchStatus.setText(R.string.connect_faile);
                        break;
                    case Authenticated:
                        //连接且认证成功
                        binding.tvWatchStatus.setText(R.string.watch_connected);
                        break;
                    case DataDeviceInfo:
                        //连接且认证成功且获取手表信息中
                        binding.tvWatchStatus.setText(R.string.watch_connected);
                        break;
                    case DataUp:
                        //连接且认证成功且上报数据
                        binding.tvWatchStatus.setText(R.string.watch_connected);
                        break;
                    case DataBLE:
                        //连接且认证成功且基础信息获取成功
                        binding.tvWatchStatus.setText(R.string.watch_connected);
                        break;
                    case HasBeenBound:
                        //已经被绑定
                        binding.tvWatchStatus.setText(R.string.device_has_binded_pl_unbind);
                        break;
                    case Unbound:
                        //已经解绑
                        binding.tvWatchStatus.setText(R.string.device_has_reset_pl_unbind_and_bind);
                        break;
                    case RefuseBind:
                        //拒绝绑定
                        binding.tvWatchStatus.setText(R.string.you_confuse_rquest);
                        break;
                    case Connecting:
                    case Connected:
                    case ServicesDiscovered:
                    case Binding:
                        //连接手表
                        binding.tvWatchStatus.setText(R.string.ble_conectting);
                        break;
                    default:
                        break;
                }
            }

        } else {
            binding.tvWatchStatus.setText(R.string.ble_unbind);
        }
    }

    private void startFile(File file) {
        try {
            // The action given here is replaced by ACTION_SEND below; the category and flags stay.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            //设置intent的Action属性
            intent.setAction(Intent.ACTION_SEND);
            //为Intent设置Flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
                // 给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a path the provider does not cover or no app to handle the
            // intent, is only logged.
            LogUtils.e("Exception=" + e);
        }
    }
}
