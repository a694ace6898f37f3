/*
 * Hosts a paged, step-by-step setup of a new user's profile. Each page is a fragment held by
 * InitUserInfoPagerAdapter, and all of them read and edit the one PrizeUserBean kept in the public
 * userBean field. Moving forward goes through next(), which pushes userBean back into every page
 * before turning it; on the last page it hands the bean to the presenter to save, and saveSuccess
 * then opens MainActivity. Back steps one page back, or opens LoginActivity from the first page.
 */
package com.gm.health.mvp.view.user.init;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.gm.health.adapter.pager.InitUserInfoPagerAdapter;
import com.gm.health.databinding.ActivityInitUserInfoBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.contract.user.InitUserInfoContract;
import com.gm.health.mvp.presenter.user.InitUserInfoPresenter;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.health.mvp.view.user.LoginActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gyf.barlibrary.ImmersionBar;

public class InitUserInfoActivity extends BaseFragmentActivity<ActivityInitUserInfoBinding, InitUserInfoPresenter> implements InitUserInfoContract.View {
    private InitUserInfoPagerAdapter adapter;

    /**
     * Shared, mutable profile that the fragments edit in place through getMyAct().userBean. It
     * stays null until onUser runs, and the fragments' onUser methods skip their work while it is
     * null.
     */
    public PrizeUserBean userBean;

    @Override
    public ActivityInitUserInfoBinding initBinding() {
        setSwipeBackEnable(false);
        return ActivityInitUserInfoBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The adapter is created lazily here or in initView, whichever runs first, so attached
        // fragments and the pager always share the same instance.
        if (adapter == null) {
            adapter = new InitUserInfoPagerAdapter(getSupportFragmentManager());
        }
        adapter.onAttachFragment(fragment);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.mViewPager)
                .statusBarDarkFont(true, 1f)
                .init();
        if (adapter == null) {
            adapter = new InitUserInfoPagerAdapter(getSupportFragmentManager());
        }
        binding.mViewPager.setAdapter(adapter);
        binding.mViewPager.setScanScroll(false);
        // Keeping every page alive lets onUser reach each fragment's views even when that page is
        // not on screen.
        binding.mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Override
    public void attachView() {
        presenter = new InitUserInfoPresenter();
        presenter.attachView(this, this);
    }


    @Override
    public void onUser(PrizeUserBean bean) {
        userBean = bean;
        adapter.getUnitFragment().onUser(userBean);
        adapter.getTargetFragment().onUser(userBean);
        adapter.getUserInfoFragment().onUser(userBean);
    }

    @Override
    public void saveSuccess() {
        GoToActivity(MainActivity.class, true);
    }

    public void next() {
        // For example, with three pages and index 1 shown, position is 2 and the pager moves. On
        // index 2, position 3 equals the count, so the user is saved instead.
        int position = binding.mViewPager.getCurrentItem() + 1;
        if (position < adapter.getCount()) {
            // Refreshes all pages first, so choices made on this page, such as the distance unit,
            // show up on the next ones.
            onUser(userBean);
            binding.mViewPager.setCurrentItem(position, true);
        } else {
            presenter.saveUser(userBean);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling is replaced because super is never called, so back from index 0
        // opens the login screen.
        int position = binding.mViewPager.getCurrentItem() - 1;
        if (position >= 0) {
            binding.mViewPager.setCurrentItem(position, true);
        } else {
            GoToActivity(LoginActivity.class, true);
        }
    }
}
