/*
 * Manages the fonts of the paired watch's languages: it lists languages from a cloud request and
 * from the device, downloads a missing font and pushes a font to the watch by OTA. Two presenter
 * callbacks fill the adapter, and initAuto runs only once both the cloud list (or its failure) and
 * the device list have arrived. In auto mode the phone's default language is matched against the
 * device's: the first check syncs at once, and later ones ask through a dialog. Progress reports
 * arrive through ota and are replayed on the main thread, which updates the progress dialog and
 * toasts; a finished download in auto mode chains into an OTA.
 */
package com.gm.health.mvp.view.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.R;
import com.gm.health.adapter.LanguageAdapter;
import com.gm.health.adapter.bean.LanguageAdapterBean;
import com.gm.health.databinding.ActivityLanguageSettingBinding;
import com.gm.health.dialog.ProgressDialog;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.SettingLanguageContract;
import com.gm.health.mvp.presenter.setting.SettingLanguagePresenter;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizelanguage.LanguageUtils;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.response.UpgradeFontResponseBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.bean.BluetoothCode;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

public class SettingLanguageActivity extends BaseActivity<ActivityLanguageSettingBinding, SettingLanguagePresenter>
        implements SettingLanguageContract.View {
    private ProgressDialog progressDialog;
    private LanguageAdapter adapter;
    /**
     * Shown by initAuto on checks after the first when the phone's language differs from the
     * device's.
     */
    private TipDialog tipDialog;
    /**
     * Used only to log each progress report.
     */
    private Gson gson = new Gson();
    /**
     * Set once the device language list has arrived.
     */
    private boolean isDevice = false;
    /**
     * Set once the cloud language request has finished, whether it succeeded or failed.
     */
    private boolean isHttp = false;
    /**
     * True only until the first initAuto call; that call may sync a language change without
     * asking, and later ones show tipDialog.
     */
    private boolean start = true;

    @Override
    public ActivityLanguageSettingBinding initBinding() {
        return ActivityLanguageSettingBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on while visible, so it does not turn off during a long download or
        // font transfer; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initView() {
        LogUtils.e("initView");
        progressDialog = ProgressDialog.getInstance(this);
        binding.titleBarItem.initTitle(this, R.string.set_language, true);
        adapter = new LanguageAdapter(this, new LanguageAdapter.LanguageListener() {

            @Override
            public void onDownload(final UpgradeFontResponseBean.Language bean) {
                presenter.onDownload(bean);
            }

            @Override
            public void onEdit(final boolean isEdit) {
                // Entering or leaving edit mode changes whether the sync button is shown, so
                // initAuto recomputes it.
                initAuto();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        binding.recyclerView.setAdapter(adapter);
        //点击同步
        binding.buttonView.setOnClickListener(view -> {
            // Syncing needs an authenticated watch connection; otherwise it stops with an offline
            // toast.
            if (!getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated()) {
                PToast.error(R.string.device_offline);
                return;
            }
            // In auto mode the target is the phone's default language. A font already on the
            // device or already downloaded goes straight to OTA; otherwise it is downloaded first,
            // and the download-success branch of the handler starts the OTA.
            if (binding.miAuto.isChecked()) {
                int language = LanguageUtils.getDefaultLanguage();
                LanguageAdapterBean languageBean = adapter.getLanguageBean(language);
                if (languageBean != null) {
                    if (languageBean.isDevice() || languageBean.isExist()) {
                        presenter.startOta(languageBean);
                    } else {
                        presenter.onDownload(languageBean.getBean());
                    }
                } else {
                    PToast.error(R.string.sync_failed);
                }
            } else {
                // 手动更新
                LanguageAdapterBean checkBean = adapter.getCheckBean();
                // In manual mode, a tap with no language checked does nothing.
                if (checkBean != null) {
                    presenter.startOta(checkBean);
                }
            }

        });
        //是否自动同步
        binding.miAuto.setOnClickListener(view -> {
            if (!getMyApplication().getDeviceEvent().getStatusBean().isAuthenticated()) {
                PToast.error(R.string.device_offline);
                return;
            }
            // The switch is flipped by hand, and the new state goes to the presenter and the
            // adapter before initAuto runs.
            binding.miAuto.setCheck(!binding.miAuto.isChecked());
            presenter.setAuto(binding.miAuto.isChecked());
            adapter.setAuto(binding.miAuto.isChecked());
            initAuto();
        });
        // The switch starts from the stored auto flag.
        binding.miAuto.setCheck(TrayManager.getInstance().isLanguageAuto());
        adapter.setAuto(binding.miAuto.isChecked());
        //是否语言发生改变
        tipDialog = TipDialog.getInstance(this)
                .setTipsTitle(R.string.check_font_change)
                .setTips(R.string.is_change_font)
                .setSureText(R.string.synchronize)
                .setSureClickListener(view -> {
                    // Confirming syncs the phone's default language the same way the sync button
                    // does in auto mode.
                    int language = LanguageUtils.getDefaultLanguage();
                    LanguageAdapterBean languageBean = adapter.getLanguageBean(language);
                    if (languageBean != null) {
                        if (languageBean.isDevice() || languageBean.isExist()) {
                            presenter.startOta(languageBean);
                        } else {
                            presenter.onDownload(languageBean.getBean());
                        }
                    } else {
                        // Without a matching entry the change cannot be synced, so auto mode is
                        // turned off and the manual sync button is shown again.
                        PToast.error(R.string.tv_no_cloud_language);
                        binding.miAuto.setCheck(false);
                        presenter.setAuto(binding.miAuto.isChecked());
                        adapter.setAuto(binding.miAuto.isChecked());
                        binding.buttonView.setVisibility(View.VISIBLE);
                    }
                    tipDialog.cancel();
                })
                .setCancelClickListener(view -> {
                    // Declining turns auto mode off, and initAuto only prompts while auto is on,
                    // so later checks stay silent.
                    binding.miAuto.setCheck(false);
                    presenter.setAuto(false);
                    adapter.setAuto(false);
                    tipDialog.cancel();
                    initAuto();
                });
    }

    /**
     * Recomputes the sync button and, in auto mode, compares the phone's default language with the
     * device's. For example, with the device on language 1 and the phone on 2, the first call
     * starts an OTA or download for 2, and a later call opens tipDialog instead; equal languages
     * do nothing.
     */
    private void initAuto() {
        // Reads the stored flag, not the switch as drawn.
        boolean auto = TrayManager.getInstance().isLanguageAuto();
        // The button is hidden in auto mode and while the list is in edit mode.
        binding.buttonView.setVisibility(auto || adapter.isEdit() ? View.GONE : View.VISIBLE);
        if (auto) {
            PrizeDeviceBean deviceBean = getMyApplication().getDeviceEvent().getDeviceBean();
            int language = LanguageUtils.getDefaultLanguage();
            // Marks the default language in the list before any sync starts.
            adapter.upLanguage(language);
            if (language != deviceBean.getLanguage()) {
                //语言切换
                if (start) {
                    LanguageAdapterBean languageBean = adapter.getLanguageBean(language);
                    if (languageBean != null) {
                        if (languageBean.isDevice() || languageBean.isExist()) {
                            presenter.startOta(languageBean);
                        } else {
                            presenter.onDownload(languageBean.getBean());
                        }
                    } else {
                        PToast.error(R.string.tv_no_cloud_language);
                        binding.miAuto.setCheck(false);
                        presenter.setAuto(binding.miAuto.isChecked());
                        adapter.setAuto(binding.miAuto.isChecked());
                        binding.buttonView.setVisibility(View.VISIBLE);
                    }
                } else {
                    tipDialog.show();
                }
            }
        }
        // Cleared on every call, even when auto mode is off, so only the very first call can sync
        // without asking.
        start = false;
    }

    @Override
    public void attachView() {
        presenter = new SettingLanguagePresenter();
        presenter.attachView(this, this);
    }

    @Override
    public void ota(final UpgradeBean bean) {
        // Posting to a main-looper handler keeps all dialog and toast updates on the main thread,
        // whatever thread reports the progress.
        Message message = new Message();
        message.what = 0;
        message.obj = bean.clone();
        handler.sendMessage(message);
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            super.handleMessage(msg);
            UpgradeBean bean = (UpgradeBean) msg.obj;
            LogUtils.e("bean=" +gson.toJson(bean));
            switch (bean.getUpgradeEnum()) {
                //下载开始
                case StartDownFile:
                //下载中
                case DownFileDuring:
                    // Start and in-progress download reports share this branch, so both only
                    // update the dialog.
                    progressDialog.setTips(R.string.download_cloud_font);
                    // num is passed plus one, so a zero-based num of 0 reaches the dialog as 1
                    // next to maxNum.
                    progressDialog.show(bean.getProgress(), bean.getNum() + 1,
                            bean.getMaxNum());
                    break;
                //下载成功
                case DownFileSuccess:
                    PToast.success(R.string.download_ok);
                    // The list is refreshed so the new font counts as downloaded before auto mode
                    // looks it up again.
                    adapter.upDate();
                    progressDialog.cancel();
                    // In auto mode a finished download chains into syncing the default language; a
                    // missing entry is skipped silently here.
                    if (TrayManager.getInstance().isLanguageAuto()) {
                        int language = LanguageUtils.getDefaultLanguage();
                        LanguageAdapterBean languageBean = adapter.getLanguageBean(language);
                        if (languageBean != null) {
                            if (languageBean.isDevice() || languageBean.isExist()) {
                                presenter.startOta(languageBean);
                            } else {
                                presenter.onDownload(languageBean.getBean());
                            }
                        }
                    }
                    break;
                //下载失败
                case DownFileFailed:
                    PToast.error(R.string.download_faile);
                    progressDialog.cancel();
                    break;
                // OTA progress reuses the same dialog with the sync text.
                case OtaDuring:
                    progressDialog.setTips(R.string.font_sync_ing);
                    progressDialog.show(bean.getProgress(), bean.getNum() + 1,
                            bean.getMaxNum());
                    break;
                case OtaSuccess:
                    PToast.success(R.string.font_sync_successful);
                    progressDialog.cancel();
                    break;
                case OtaFailed:
                    PToast.error(R.string.font_sync_failed);
                    progressDialog.cancel();
                    break;
            }
        }
    };

    @Override
    public void onFail(final BluetoothCode code) {
        super.onFail(code);
        switch (code) {
            // running and lowLevel keep the screen open after the base handling; any other
            // Bluetooth code closes it.
            case running:
                break;
            case lowLevel:
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onFail(final PrizePathsEnum pathsEnum, final HttpCode code) {
        super.onFail(pathsEnum, code);
        // A failed cloud request still counts as finished, so the auto check can run once the
        // device list is in.
        isHttp = true;
        if (isDevice) {
            initAuto();
        }
    }

    @Override
    public void onHttpLanguage(final UpgradeFontResponseBean bean) {
        // Whichever of the two lists arrives second triggers initAuto.
        adapter.initList(bean);
        isHttp = true;
        if (isDevice) {
            initAuto();
        }
    }

    @Override
    public void onCloudLanguage(final PrizeDeviceBean bean) {
        adapter.initDeviceList(bean);
        isDevice = true;
        if (isHttp) {
            initAuto();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void saveSuccess() {

    }
}
