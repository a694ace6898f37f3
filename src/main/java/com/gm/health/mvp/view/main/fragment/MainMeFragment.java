/*
 * Drives the "me" tab: a header with the user's name and avatar, navigation entries to user and
 * app screens, and a dot on the settings entry when a new app version exists. onUser and
 * AppVersionBean store their argument before checking binding, so initView can reapply values
 * received before the view existed. A null user arriving while the view exists makes the host go
 * back.
 */
package com.gm.health.mvp.view.main.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gm.health.R;
import com.gm.health.databinding.FragmentMainMeBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.FeedbackActivity;
import com.gm.health.mvp.view.setting.KeepAliveActivity;
import com.gm.health.mvp.view.setting.SettingActivity;
import com.gm.health.mvp.view.setting.TargetActivity;
import com.gm.health.mvp.view.setting.sport.SportRecordActivity;
import com.gm.health.mvp.view.test.TestActivity;
import com.gm.health.mvp.view.user.UserInfoActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.bean.type.HttpTextType;
import com.gm.prizemodel.tray.bean.home.AppVersionBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.gilde.GlideUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 我的fragment
 */

public class MainMeFragment extends BaseFragment<FragmentMainMeBinding> {


    /**
     * 用户信息
     */
    private PrizeUserBean userBean;
    /**
     * 版本更新信息
     */
    private AppVersionBean appVersionBean;

    @Override
    public FragmentMainMeBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainMeBinding.inflate(inflater, container, false);
    }


    @Override
    public void initView() {

        ImmersionBar
                .with(this)
                .titleBarMarginTop(binding.scrollView)
                .statusBarDarkFont(true, 1f)
                .init();

        // Only a stored non-null user is replayed, so a missing user at startup does not trigger
        // the back navigation in onUser.
        if (userBean != null) onUser(userBean);

        // The test entry is hidden, but its click handler is still set.
        binding.linTest.setVisibility(View.GONE);
        binding.miTest.setOnClickListener(v -> getAct().GoToActivity(TestActivity.class, false));
        binding.miUserInfo.setOnClickListener(v -> getAct().GoToActivity(UserInfoActivity.class, false));
        binding.miSport.setOnClickListener(v -> getAct().GoToActivity(SportRecordActivity.class, false));
        binding.miKeepAlive.setOnClickListener(v -> getAct().GoToActivity(KeepAliveActivity.class, false));
        binding.miTarget.setOnClickListener(v -> getAct().GoToActivity(TargetActivity.class, false));
        binding.miCommonProblem.setOnClickListener(v -> getAct().GoToWebActivity(HttpTextType.PRIZE_FAQ_TYPE, false));
        binding.miSetting.setOnClickListener(v -> getAct().GoToActivity(SettingActivity.class, false));
        binding.miFeedback.setOnClickListener(v -> getAct().GoToActivity(FeedbackActivity.class, false));


        AppVersionBean(appVersionBean);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 更新用户信息
     */
    public void onUser(PrizeUserBean userBean) {
        this.userBean = userBean;
        LogUtils.e("hasUser=" + (userBean != null));
        if (binding == null) return;
        if (userBean == null) {
            // A null user after the view exists calls onBackPressed on the host activity.
            getAct().onBackPressed();
        } else {
            binding.tvUserName.setText(userBean.getNickName());
            // Loads picUrl into the avatar through GlideUtils.round and passes the cloud_man_small
            // mipmap with it.
            GlideUtils.round(getAct(), userBean.getPicUrl(), R.mipmap.cloud_man_small, binding.ivUserAvatar);
        }
    }


    /**
     * 版本更新信息
     */
    public void AppVersionBean(AppVersionBean appVersionBean) {

        this.appVersionBean = appVersionBean;
        // A null bean leaves the settings dot as it is; it is not cleared.
        if (binding == null || appVersionBean == null) return;
        binding.miSetting.setPoint(this.appVersionBean.hasNewVersion());
    }
}
