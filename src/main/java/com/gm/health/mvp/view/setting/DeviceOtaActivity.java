/*
 * Shows the connected device's firmware version and MAC address and walks the user through a
 * firmware upgrade. The presenter reports each step as an UpgradeBean through ota(), which posts a
 * clone to a main-thread Handler. The handler keeps the latest bean in a field and updates the
 * status text, the action button and the progress dialog for that state. The single button then
 * reads that stored state to decide whether to ask the presenter to download the file or to start
 * the update, so the button's meaning always follows the last reported step.
 */
package com.gm.health.mvp.view.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.gm.health.R;
import com.gm.health.databinding.ActivityDeviceOtaBinding;
import com.gm.health.dialog.ProgressDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.DeviceOtaContract;
import com.gm.health.mvp.presenter.setting.DeviceOtaPresenter;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

public class DeviceOtaActivity extends BaseActivity<ActivityDeviceOtaBinding, DeviceOtaPresenter>
        implements DeviceOtaContract.View {

    private ProgressDialog progressDialog;
    /**
     * Latest upgrade state. Only the handler writes it, on the main thread, and the button
     * listener reads it; it stays null until the first message is handled.
     */
    private UpgradeBean bean;
    private Gson gson = new Gson();


    @Override
    public ActivityDeviceOtaBinding initBinding() {
        return ActivityDeviceOtaBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen awake only while this activity is in the foreground, so the display
        // stays on during a download or flash; onPause clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initView() {
        progressDialog = ProgressDialog.getInstance(this);
        binding.titleBarItem.initTitle(this, R.string.Firmware_update, true);
        binding.titleBarItem.initWhite();
        // The click action depends on the last reported state. With a new version it starts the
        // download, once the download succeeds it starts the OTA, while checking it only shows a
        // toast, and in any other state it does nothing.
        binding.buttonView.setOnClickListener(view -> {
            switch (bean.getUpgradeEnum()) {
                case StartCheckingVersion:
                    binding.buttonView.setText(R.string.checkupdating);
                    PToast.toast(R.string.checkupdating);
                    break;
                case HaveLatestVersion:
                    presenter.downLoadFile();
                    break;
                case DownFileSuccess:
                    presenter.startOta();
                    break;
                default:
            }
        });
    }

    @Override
    public void attachView() {
        presenter = new DeviceOtaPresenter();
        presenter.attachView(this, this);
    }


    @Override
    public void onDevice(PrizeDeviceBean bean) {
        // Fills the labels from the device record the presenter passes in; the version goes
        // through getVersionText so it always shows one "V" prefix.
        binding.tvVersion.setText(getString(R.string.current_version_extra, getVersionText(bean.getFwVersion())));
        binding.tvMac.setText(getString(R.string.current_mac_extra, bean.getAddress()));
    }

    /**
     * Removes every 'v' and 'V' and then adds ": V", so "v1.2.3" becomes ": V1.2.3" and "V2"
     * becomes ": V2".
     */
    private String getVersionText(String version) {
        return ": V" + version.replace("v", "").replace("V", "");
    }


    /**
     * Bound to the main looper, so UI changes run on the UI thread whichever thread ota() is
     * called from.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stored so the button listener acts on the state now shown on screen.
            bean = (UpgradeBean) msg.obj;
            switch (bean.getUpgradeEnum()) {
                case StartCheckingVersion: //開始檢測新版本
                    binding.buttonView.setText(R.string.checkupdating);
                    binding.buttonView.setVisibility(View.VISIBLE);
                    binding.tvText.setText(R.string.checkupdate);
                    break;
                case HaveLatestVersion: //有新版本
                    binding.tvText.setText(getString(R.string.has_new_version_extra, getVersionText(bean.getVersion())));
                    binding.buttonView.setText(R.string.downloadNewVerson);
                    binding.buttonView.setVisibility(View.VISIBLE);
                    break;
                case NoLatestVersion://無新版本
                    binding.tvText.setText(R.string.already_newest_version);
                    binding.buttonView.setVisibility(View.GONE);
                    break;
                case StartDownFile: //開始下載新版本
                    progressDialog.setTips(R.string.downloadNewVerson);
                    // Passes getNum() + 1 together with getMaxNum(), so num 0 with maxNum 3
                    // reaches the dialog as 1 and 3.
                    progressDialog.show(bean.getProgress(), bean.getNum() + 1, bean.getMaxNum());
                    break;
                case DownFileDuring: //下載新版本文檔中
                    progressDialog.show(bean.getProgress(), bean.getNum() + 1, bean.getMaxNum());
                    break;
                case DownFileSuccess: //下載新版本文檔成功
                    progressDialog.cancel();
                    binding.buttonView.setText(R.string.start_update);
                    binding.buttonView.setVisibility(View.VISIBLE);
                    binding.otaStatusTv.setText(R.string.download_ok);
                    break;
                case DownFileFailed: //下載新版本文檔失敗
                    progressDialog.cancel();
                    binding.buttonView.setVisibility(View.GONE);
                    binding.otaStatusTv.setText(R.string.download_faile);
                    break;
                case OtaDuring: //升級固件中
                    progressDialog.setTips(R.string.updatefwing);
                    progressDialog.show(bean.getProgress(), bean.getNum() + 1, bean.getMaxNum());
                    break;
                case OtaSuccess: //固件升級成功
                    // After a successful update, the version label takes the new version from the
                    // bean instead of reading it from the device again.
                    binding.tvVersion.setText(getString(R.string.current_version_extra, getVersionText(bean.getVersion())));
                    binding.tvText.setText(R.string.already_newest_version);
                    progressDialog.cancel();
                    binding.buttonView.setVisibility(View.GONE);
                    binding.otaStatusTv.setText(R.string.update_finish);
                    break;
                case OtaFailed: //固件升級失敗
                    // A failed update also hides the button and shows the "already newest" text,
                    // and the failure message goes to the status line.
                    binding.tvText.setText(R.string.already_newest_version);
                    binding.buttonView.setVisibility(View.GONE);
                    binding.otaStatusTv.setText(R.string.update_error_pl_retry);
                    progressDialog.cancel();
                    break;
                default:
            }
        }
    };

    @Override
    public void ota(UpgradeBean bean) {
        Message msg = new Message();
        // Each state change is posted to the handler as a clone rather than the caller's bean,
        // because the handler reads it later on the main thread.
        msg.obj = bean.clone();
        handler.sendMessage(msg);
    }

    @Override
    public void saveSuccess() {

    }

}
