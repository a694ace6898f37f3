/*
 * Feeds the main screen's four-tab ViewPager with the home, sport, device and me fragments and
 * caches one instance of each, so callers can reach a tab's fragment through its getter. Instances
 * come from onAttachFragment when the host passes in fragments the fragment manager restored, or
 * are created lazily when getItem asks for a position. Passing restored fragments in first keeps
 * the cache on the instances being shown. Only the current tab is resumed.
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
import com.gm.health.mvp.view.main.fragment.MainDeviceFragment;
import com.gm.health.mvp.view.main.fragment.MainHomeFragment;
import com.gm.health.mvp.view.main.fragment.MainMeFragment;
import com.gm.health.mvp.view.main.fragment.MainSportFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private MainHomeFragment homeFragment;
    private MainDeviceFragment deviceFragment;
    private MainSportFragment sportFragment;
    private MainMeFragment meFragment;
    /**
     * Fixed tab count returned by getCount; it has to match the cases handled in getItem.
     */
    private int size = 4;

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Keeps only the first instance seen for each type; later ones of that type, and fragments of
     * other types, are ignored.
     */
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof MainHomeFragment) {
            if (homeFragment == null) {
                homeFragment = (MainHomeFragment) fragment;
            }
        } else if (fragment instanceof MainDeviceFragment) {
            if (deviceFragment == null) {
                deviceFragment = (MainDeviceFragment) fragment;
            }
        } else if (fragment instanceof MainSportFragment) {
            if (sportFragment == null) {
                sportFragment = (MainSportFragment) fragment;
            }
        } else if (fragment instanceof MainMeFragment) {
            if (meFragment == null) {
                meFragment = (MainMeFragment) fragment;
            }
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Tab order is home, sport, device, me, which differs from the field order, so position 1
        // is the sport page and position 2 the device page.
        switch (position) {
            case 0:
                return getHomeFragment();
            case 1:
                return getSportFragment();
            case 2:
                return getDeviceFragment();
            case 3:
                return getMeFragment();
            default:
                break;
        }
        // Positions outside 0 to 3 get an empty fragment with a null binding instead of an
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
     * Lazily creates the page once and returns the cached instance on later calls, including one
     * stored by onAttachFragment or a setter.
     */
    public MainHomeFragment getHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new MainHomeFragment();
        }
        return homeFragment;
    }

    /**
     * Replaces the cached page; passing null lets the next getter call create a new one.
     */
    public void setHomeFragment(MainHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public MainDeviceFragment getDeviceFragment() {
        if (deviceFragment == null) {
            deviceFragment = new MainDeviceFragment();
        }
        return deviceFragment;
    }

    public void setDeviceFragment(MainDeviceFragment deviceFragment) {
        this.deviceFragment = deviceFragment;
    }

    public MainMeFragment getMeFragment() {
        if (meFragment == null) {
            meFragment = new MainMeFragment();
        }
        return meFragment;
    }

    public void setMeFragment(MainMeFragment meFragment) {
        this.meFragment = meFragment;
    }

    public MainSportFragment getSportFragment() {
        if (sportFragment == null) {
            sportFragment = new MainSportFragment();
        }
        return sportFragment;
    }

    public void setSportFragment(MainSportFragment sportFragment) {
        this.sportFragment = sportFragment;
    }

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager destroy
     * and re-instantiate all of them.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
