/*
 * Settings menu that opens the unit, about, permission and privacy pages, the official website and
 * a logout confirmation, and shows whether an app update is available. The update row first
 * reflects the version info cached in TrayManager. When a user is logged in, a package-info
 * request then refreshes it, and onSuccess stores the fresh info back to the cache and redraws the
 * row. The update click reads the row's point flag, so whichever of those two steps ran last
 * decides whether tapping offers a download.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivitySettingBinding;
import com.gm.health.dialog.TipDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.PackageInfoBean;
import com.gm.prizemodel.http.bean.response.PackageInfoResponseBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.home.AppVersionBean;
import com.gm.prizeutils.SystemActUtils;
import com.gm.prizeutils.toast.PToast;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, BasePresenter<BaseView>>
        implements HttpManager.HttpManagerListener {
    private TipDialog logOutDialog;
    /**
     * Holds the latest known version info, first from the cache and later replaced by the server
     * response.
     */
    private AppVersionBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivitySettingBinding initBinding() {
        return ActivitySettingBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.set_up, true);
        binding.miUnit.setOnClickListener(v -> GoToActivity(UnitActivity.class, false));
        binding.miAbout.setOnClickListener(v -> GoToActivity(AboutActivity.class, false));
        binding.miOfficialWebsite.setOnClickListener(view -> SystemActUtils.openBrowser(getApplicationContext(),
                getString(R.string.official_website)));
        binding.btLogout.setOnClickListener(v -> logOut());
        binding.miPermission.setOnClickListener(v -> {
            GoToWebActivity(HttpTextType.PRIZE_AUTHORITY_TYPE, false);
        });
        binding.miPrivacyPolicies.setOnClickListener(v -> {
            GoToWebActivity(HttpTextType.PRIZE_PRIVACY_TYPE, false);
        });

        binding.miUpdate.setOnClickListener(v -> {
            // The point flag doubles as the new-version marker, set from hasNewVersion.
            if (!binding.miUpdate.isPoint()) {
                PToast.toast(R.string.already_newest_version);
                return;
            }
            // The lang resource chooses the channel: the "zh" locale opens the inner download URL
            // in a browser, and every other locale opens the Play store page.
            if (getString(R.string.lang).equals("zh")) {
                SystemActUtils.gotoBrowser(this, bean.getInnerDownUrl());
            } else {
                if (binding.miUpdate.isPoint()) {
                    SystemActUtils.gotoGooglePlay(this);
                }
            }
        });
        // Read from the cache first so the row is filled without waiting for the network.
        bean = TrayManager.getInstance().getAppVersion();
        binding.miUpdate.setPoint(bean.hasNewVersion());
        if (bean.hasNewVersion()) {
            binding.miUpdate.setHint(bean.getLatestVersion());
        }
        // 检测新版本
        PrizeUserBean userBean = getMyApplication().getUser_2();
        // The request needs the user's token, so without a logged-in user the row shows only the
        // cached state.
        if (userBean != null) {
            PackageInfoBean packageInfoBean = new PackageInfoBean();
            packageInfoBean.setName(this.getPackageName());
            packageInfoBean.setToken(userBean.getToken());
            HttpManager.getInstance().request(packageInfoBean,
                    this);
        }
    }

    /**
     * 退出登录
     */
    private void logOut() {
        // The dialog is built on first use and reused on later taps.
        if (logOutDialog == null) {
            // Confirming calls the application's logOutDB; this screen does nothing else on
            // logout.
            logOutDialog = TipDialog.getInstance(this)
                    .setTips(R.string.exit_logout_clean_data)
                    .setSureText(R.string.carry_on)
                    .setSureClickListener(v -> getMyApplication().logOutDB());

        }
        logOutDialog.show();
    }

    /**
     * No presenter is created, since this screen acts as HttpManager's listener directly.
     */
    @Override
    public void attachView() {

    }

    @Override
    public void onSuccess(PrizePathsEnum prizePathsEnum, ResponseBean bean) {
        // Only the package-info path is handled; responses for other paths are ignored.
        switch (prizePathsEnum) {
            case PackageInfo:
                PackageInfoResponseBean packageInfoResponseBean = (PackageInfoResponseBean) bean;
                // The fresh info replaces the field and is cached for the next visit before the
                // row is redrawn.
                this.bean = packageInfoResponseBean.getData().getInfo();
                // 保存更新包信息
                TrayManager.getInstance().setAppVersion(this.bean);
                binding.miUpdate.setPoint(this.bean.hasNewVersion());
                if (this.bean.hasNewVersion()) {
                    binding.miUpdate.setHint(this.bean.getLatestVersion());
                }
                break;
        }
    }

    /**
     * A failed request leaves the earlier version info on screen.
     */
    @Override
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode code) {

    }
}
