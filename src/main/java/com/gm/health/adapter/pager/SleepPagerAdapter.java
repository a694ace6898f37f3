/*
 * Feeds a ViewPager with the day, week and month sleep fragments and supplies localised tab titles
 * for them from string resources through the stored context. One instance of each page is cached;
 * it is taken from onAttachFragment when the host passes in restored fragments, or created lazily
 * by the getters when getItem requests it. Only the current page is resumed.
 */
package com.gm.health.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.gm.health.R;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.sleep.fragment.SleepDayFragment;
import com.gm.health.mvp.view.setting.sleep.fragment.SleepMonthFragment;
import com.gm.health.mvp.view.setting.sleep.fragment.SleepWeekFragment;

public class SleepPagerAdapter extends FragmentPagerAdapter {
    private SleepDayFragment sleepDayFragment;
    private SleepWeekFragment sleepWeekFragment;
    private SleepMonthFragment sleepMonthFragment;
    /**
     * Titles by position; indexes 0, 1 and 2 must line up with the day, week and month cases in
     * getItem.
     */
    private final int[] resourceIds = {R.string.day, R.string.week, R.string.month};
    private int size = 3;

    /**
     * Used only to resolve the title strings in getPageTitle.
     */
    private Context context;

    public SleepPagerAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    /**
     * Only the first instance seen of each type is cached; repeats and fragments of other types
     * change nothing.
     */
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof SleepDayFragment) {
            if (sleepDayFragment == null) {
                sleepDayFragment = (SleepDayFragment) fragment;
            }
        } else if (fragment instanceof SleepWeekFragment) {
            if (sleepWeekFragment == null) {
                sleepWeekFragment = (SleepWeekFragment) fragment;
            }
        } else if (fragment instanceof SleepMonthFragment) {
            if (sleepMonthFragment == null) {
                sleepMonthFragment = (SleepMonthFragment) fragment;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException here, whereas getItem
        // falls back to an empty page.
        return context.getString(resourceIds[position]);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return getSleepDayFragment();
            case 1:
                return getSleepWeekFragment();
            case 2:
                return getSleepMonthFragment();
            default:
                break;
        }
        // Positions beyond 2 get an empty fragment whose binding is null.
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
     * Creates the day page on the first call and returns that same instance from then on; the week
     * and month getters work the same way.
     */
    public SleepDayFragment getSleepDayFragment() {
        if (sleepDayFragment == null) {
            sleepDayFragment = new SleepDayFragment();
        }
        return sleepDayFragment;
    }

    /**
     * Overwrites the cached page; passing null makes the next getter call create a new one.
     */
    public void setSleepDayFragment(SleepDayFragment sleepDayFragment) {
        this.sleepDayFragment = sleepDayFragment;
    }

    public SleepWeekFragment getSleepWeekFragment() {
        if (sleepWeekFragment == null) {
            sleepWeekFragment = new SleepWeekFragment();
        }
        return sleepWeekFragment;
    }

    public void setSleepWeekFragment(SleepWeekFragment sleepWeekFragment) {
        this.sleepWeekFragment = sleepWeekFragment;
    }

    public SleepMonthFragment getSleepMonthFragment() {
        if (sleepMonthFragment == null) {
            sleepMonthFragment = new SleepMonthFragment();
        }
        return sleepMonthFragment;
    }

    public void setSleepMonthFragment(SleepMonthFragment sleepMonthFragment) {
        this.sleepMonthFragment = sleepMonthFragment;
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged destroys and re-instantiates all
     * three.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
