/*
 * Shows one watch face's details and lets the user install it on the connected device. onCreate
 * rebuilds the dial from JSON, taken from saved state or the launching intent, and looks up a face
 * with the same id already on the device. attachView then asks the presenter for the dial's
 * details. Presenter callbacks fill the screen (onFaceDetail), update the matched face
 * (onDeviceWatchFaceBean), show the network error panel (onFail) and report transfer progress
 * (ota). Progress reports are posted to a main-looper handler that drives a progress dialog, and
 * after a successful install it re-requests data and refreshes the button.
 */
package com.gm.health.mvp.view.setting.watchface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gm.health.R;
import com.gm.health.databinding.ActivityWatchFaceInstallBinding;
import com.gm.health.dialog.ProgressDialog;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.WatchFaceInstallContract;
import com.gm.health.mvp.presenter.setting.WatchFaceInstallPresenter;
import com.gm.health.utils.UpgradeBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.response.FaceDetailResponseBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

/**
 *     desc   : 表盘安装
 */
public class WatchFaceInstallActivity
        extends BaseActivity<ActivityWatchFaceInstallBinding, WatchFaceInstallPresenter>
        implements WatchFaceInstallContract.View {

    /**
     * Used both as the intent extra name and as the saved-state key; WatchFaceMarketActivity and
     * WatchFaceModuleActivity put the dial's JSON under it.
     */
    public static final String KEY_DialBeanJson = "DialBean";


    private PrizeDialBean.DialBean dialBean;
    private ProgressDialog progressDialog;
    private FaceDetailResponseBean faceDetailResponseBean;
    /**
     * The device's own entry whose id equals the dial's faceId, or null when the device list has
     * none. It chooses the button text and lets an install skip the capacity check.
     */
    private PrizeDeviceWatchFaceBean.WatchFace watchFace;
    private TipDialog tipDialog;


    private Gson gson = new Gson();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String dialBeanJson = null;
        // Saved state takes priority over the intent, so a recreated activity reuses the JSON
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            dialBeanJson = savedInstanceState.getString(KEY_DialBeanJson);
        } else {
            dialBeanJson = getIntent().getStringExtra(KEY_DialBeanJson);
        }
        // Without JSON the activity finishes, but super.onCreate still runs below and dialBean
        // stays null.
        if (StringUtils.isEmpty(dialBeanJson)) {
            finish();
        } else {
            LogUtils.e("dialBeanJson=" + dialBeanJson);
            dialBean = gson.fromJson(dialBeanJson, PrizeDialBean.DialBean.class);
            // Must come after parsing, because getWatchFace compares device ids against dialBean's
            // faceId.
            watchFace = getWatchFace();
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept on only while the activity is resumed; onPause clears the flag again.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Re-serialises the parsed dial so onCreate can rebuild it after recreation.
        outState.putString(KEY_DialBeanJson, gson.toJson(dialBean));
    }

    @Override
    public ActivityWatchFaceInstallBinding initBinding() {
        return ActivityWatchFaceInstallBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, "", true);

        // Install is possible only once details have arrived. If the dial is already on the
        // device, or the device list is below its maximum, install starts at once. Otherwise the
        // tip dialog warns that storage is full; for example, 5 faces with a maximum of 5 and no
        // match shows it. Before details arrive, the toast says loading, or page load failed if
        // the error panel is visible.
        binding.buttonView.setOnClickListener(view -> {
            if (faceDetailResponseBean != null) {
                PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean = getMyApplication().getDeviceEvent()
                        .getDeviceBean()
                        .getPrizeDeviceWatchFaceBean();
                if (watchFace != null || prizeDeviceWatchFaceBean.getList().size() < prizeDeviceWatchFaceBean.getMaxNum()) {
                    presenter.install();
                } else {
                    tipDialog.show();
                }
            } else {
                if (binding.linNetworkError.getVisibility() == View.GONE) {
                    PToast.toast(R.string.loading);
                } else {
                    PToast.error(R.string.tv_page_load_failed);
                }
            }
        });
        progressDialog = ProgressDialog.getInstance(this);
        // Confirming the full-storage tip dismisses it and installs anyway.
        tipDialog = TipDialog.getInstance(this)
                .setTips(R.string.tv_cloud_watch_face_full)
                .setSureText(R.string.tv_continue_install)
                .setSureClickListener(view -> {
                    tipDialog.dismiss();
                    presenter.install();
                });
        initWatchFace();

        // Retry hides the error panel and asks the presenter for the details again; a new failure
        // shows the panel again through onFail.
        binding.btRefresh.setOnClickListener(v -> {
            binding.linNetworkError.setVisibility(View.GONE);
            presenter.initData(dialBean);
        });
    }


    /**
     * With no device match the button reads Install. A face currently displayed disables the
     * button with the current label. Otherwise the button is enabled and reads set when the id is
     * positive, Install when it is not. Returns early while binding is still null.
     */
    private void initWatchFace() {
        if (binding == null) {
            return;
        }
        if (watchFace == null) {
            binding.buttonView.setEnabled(true);
            binding.buttonView.setText(R.string.text_Install);
        } else {
            if (watchFace.isDisplay()) {
                binding.buttonView.setEnabled(false);
                binding.buttonView.setText(R.string.text_Current);
            } else {
                binding.buttonView.setEnabled(true);
                if (watchFace.getId() > 0) {
                    binding.buttonView.setText(R.string.tv_set);
                } else {
                    binding.buttonView.setText(R.string.text_Install);
                }
            }
        }
    }

    @Override
    public void attachView() {
        presenter = new WatchFaceInstallPresenter();
        presenter.attachView(this, this);
        presenter.initData(dialBean);
    }


    @Override
    public void onFaceDetail(FaceDetailResponseBean faceDetailResponseBean) {
        this.faceDetailResponseBean = faceDetailResponseBean;
        binding.tvName.setText(faceDetailResponseBean.getData().getDetail().getName());
        // Divides the total size by 1024 and formats two decimals in the default locale, e.g. 2048
        // becomes "2.00".
        String size = String.format("%.2f", faceDetailResponseBean.getData().getDetail().getFileTotalSize() / 1024.f);
        binding.tvSize.setText(size);
        binding.watchBandView.addBitmap(faceDetailResponseBean.getData().getDetail().getDetailPic());
        binding.watchBandView.addWatchBandBitmap(faceDetailResponseBean.getData().getDetail().getBandImg());

        // Hides the waiting overlay once the details are on screen.
        binding.relWait.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.watchBandView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress dialog is showing, so the screen cannot be left
        // mid-transfer.
        if (!progressDialog.isShowing()) {
            super.onBackPressed();
        }
    }

    /**
     * Bound to the main looper so the dialog and toasts are updated on the UI thread whatever
     * thread ota is called from. Download and install progress pass num plus one to the dialog, so
     * file 0 of 2 is passed as 1 with 2.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            UpgradeBean bean = (UpgradeBean) msg.obj;
            LogUtils.e("bean=" + gson.toJson(bean));
            switch (bean.getUpgradeEnum()) {
                case StartDownFile:
                case DownFileDuring:
                    progressDialog.setTips(R.string.text_Downloading);
                    progressDialog.show(bean.getProgress(), bean.getNum() + 1, bean.getMaxNum());
                    break;
                case DownFileFailed:
                    PToast.error(R.string.download_faile);
                    progressDialog.cancel();
                    break;
                case DownFileSuccess:
                    progressDialog.cancel();
                    break;
                case OtaDuring:
                    progressDialog.setTips(R.string.text_Installing);
                    progressDialog.show(bean.getProgress(), bean.getNum() + 1, bean.getMaxNum());
                    break;
                case OtaFailed:
                    PToast.error(R.string.text_Installation_failed);
                    progressDialog.cancel();
                    break;
                // After success it re-requests the details and redraws the button from the current
                // watchFace; onDeviceWatchFaceBean redraws it again when the presenter supplies a
                // new match.
                case OtaSuccess:
                    PToast.success(R.string.sy_sucess);
                    progressDialog.cancel();
                    presenter.initData(dialBean);
                    initWatchFace();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void ota(UpgradeBean upgradeBean) {
        Message msg = new Message();
        msg.what = 0x00;
        // Queues a clone rather than the caller's instance, since the handler reads it later on
        // the main thread.
        msg.obj = upgradeBean.clone();
        handler.sendMessage(msg);
    }

    @Override
    public void onDeviceWatchFaceBean(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
        this.watchFace = watchFace;
        initWatchFace();
    }

    /**
     * Linear scan of the device's face list for the first id equal to the dial's faceId converted
     * by StringUtils.orInt; returns null when there is no match.
     */
    private PrizeDeviceWatchFaceBean.WatchFace getWatchFace() {
        PrizeDeviceWatchFaceBean appsBean = getMyApplication().getDeviceEvent()
                .getDeviceBean().getPrizeDeviceWatchFaceBean();
        for (PrizeDeviceWatchFaceBean.WatchFace bean : appsBean.getList()) {
            if (bean.getId() == StringUtils.orInt(dialBean.getFaceId())) {
                return bean;
            }
        }
        return null;
    }


    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        super.onFail(ppe, code);
        // Any failed request shows the error panel, which also switches the button's toast to page
        // load failed.
        binding.linNetworkError.setVisibility(View.VISIBLE);
    }
}
