/*
 * Supplies a ViewPager with two pages, a WatchRecommendFragment at position 0 and a
 * WatchMineFragment at position 1. Each is cached in a field, filled either by onAttachFragment
 * with the first attached instance of that type or lazily by its getter. This way getItem and
 * outside callers share one instance per page. No page titles are supplied.
 */
package com.gm.health.adapter.pager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.watchface.fragment.WatchMineFragment;
import com.gm.health.mvp.view.setting.watchface.fragment.WatchRecommendFragment;

public class WatchFaceMarketPagerAdapter extends FragmentPagerAdapter {
    private WatchRecommendFragment watchRecommendFragment;
    private WatchMineFragment watchMineFragment;
    private int size = 2;

    public WatchFaceMarketPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        super(fragmentManager, 1);
    }

    public void onAttachFragment(@NonNull Fragment fragment) {
        // A fragment of neither type is ignored, and an already filled field is never overwritten
        // here; only a setter can replace it.
        if (fragment instanceof WatchRecommendFragment) {
            if (watchRecommendFragment == null) {
                watchRecommendFragment = (WatchRecommendFragment) fragment;
            }
        } else if (fragment instanceof WatchMineFragment) {
            if (watchMineFragment == null) {
                watchMineFragment = (WatchMineFragment) fragment;
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return getWatchRecommendFragment();
            case 1:
                return getWatchMineFragment();
            // This branch is reached only for a position outside 0..1, which the pager does not
            // request while getCount returns 2; it yields an empty page whose binding is null.
            default:
                return new BaseFragment<ViewBinding>() {
                    @Override
                    public ViewBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                        return null;
                    }

                    @Override
                    public void initView() {

                    }
                };
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every item is reported as changed, so notifyDataSetChanged rebuilds both pages instead
        // of keeping them at their old positions.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return size;
    }

    public WatchRecommendFragment getWatchRecommendFragment() {
        // The field is created on first use, so a setter called beforehand decides which instance
        // getItem returns.
        if (watchRecommendFragment == null) {
            watchRecommendFragment = new WatchRecommendFragment();
        }
        return watchRecommendFragment;
    }

    public void setWatchRecommendFragment(WatchRecommendFragment watchRecommendFragment) {
        this.watchRecommendFragment = watchRecommendFragment;
    }

    public WatchMineFragment getWatchMineFragment() {
        if (watchMineFragment == null) {
            watchMineFragment = new WatchMineFragment();
        }
        return watchMineFragment;
    }

    public void setWatchMineFragment(WatchMineFragment watchMineFragment) {
        this.watchMineFragment = watchMineFragment;
    }
}
