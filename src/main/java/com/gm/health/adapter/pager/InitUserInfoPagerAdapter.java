/*
 * Feeds a three-page setup ViewPager with the unit, target and user-info fragments, in that order,
 * and caches one instance of each so callers can reach the pages through the getters. An instance
 * comes either from onAttachFragment, when the host passes in fragments the fragment manager
 * restored, or lazily from a getter when the pager calls getItem. Passing restored fragments in
 * before pages are requested keeps the cache pointing at the instances actually shown. Only the
 * current page is resumed.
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
import com.gm.health.mvp.view.user.init.fragment.InitTargetFragment;
import com.gm.health.mvp.view.user.init.fragment.InitUnitFragment;
import com.gm.health.mvp.view.user.init.fragment.InitUserInfoFragment;

public class InitUserInfoPagerAdapter extends FragmentPagerAdapter {
    private InitUnitFragment unitFragment;
    private InitTargetFragment targetFragment;
    private InitUserInfoFragment userInfoFragment;
    private int size = 3;

    public InitUserInfoPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Keeps only the first instance seen for each type; later ones of that type, and fragments of
     * any other type, leave the fields unchanged.
     */
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof InitUnitFragment) {
            if (unitFragment == null) {
                unitFragment = (InitUnitFragment) fragment;
            }
        } else if (fragment instanceof InitTargetFragment) {
            if (targetFragment == null) {
                targetFragment = (InitTargetFragment) fragment;
            }
        } else if (fragment instanceof InitUserInfoFragment) {
            if (userInfoFragment == null) {
                userInfoFragment = (InitUserInfoFragment) fragment;
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return getUnitFragment();
            case 1:
                return getTargetFragment();
            case 2:
                return getUserInfoFragment();
            default:
                break;
        }
        // Any position outside 0 to 2 gets an empty fragment whose binding is null, rather than an
        // exception.
        return new BaseFragment<ViewBinding>() {
            @Override
            public ViewBinding initBinding(LayoutInflater inflater, ViewGroup container) {
                return null;
            }

            @Override
            public void initView() {

            }
        };
    }

    @Override
    public int getCount() {
        return size;
    }

    /**
     * Creates the page on the first call and returns the same instance afterwards, whether it was
     * built here, stored by a setter or captured by onAttachFragment.
     */
    public InitUnitFragment getUnitFragment() {
        if (unitFragment == null) {
            unitFragment = new InitUnitFragment();
        }
        return unitFragment;
    }

    /**
     * Overwrites the cached page; passing null makes the next getter call build a new one.
     */
    public void setUnitFragment(InitUnitFragment unitFragment) {
        this.unitFragment = unitFragment;
    }

    public InitTargetFragment getTargetFragment() {
        if (targetFragment == null) {
            targetFragment = new InitTargetFragment();
        }
        return targetFragment;
    }

    public void setTargetFragment(InitTargetFragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    public InitUserInfoFragment getUserInfoFragment() {
        if (userInfoFragment == null) {
            userInfoFragment = new InitUserInfoFragment();
        }
        return userInfoFragment;
    }

    public void setUserInfoFragment(InitUserInfoFragment userInfoFragment) {
        this.userInfoFragment = userInfoFragment;
    }

    /**
     * Reporting every page as POSITION_NONE makes the pager destroy and re-instantiate all pages
     * whenever notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
