/*
 * Feeds a ViewPager with the Spo2 day, week and month fragments and supplies localised tab titles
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
import com.gm.health.mvp.view.setting.spo2.fragment.Spo2DayFragment;
import com.gm.health.mvp.view.setting.spo2.fragment.Spo2MonthFragment;
import com.gm.health.mvp.view.setting.spo2.fragment.Spo2WeekFragment;

public class Spo2PagerAdapter extends FragmentPagerAdapter {
    private Spo2DayFragment spo2DayFragment;
    private Spo2WeekFragment spo2WeekFragment;
    private Spo2MonthFragment spo2MonthFragment;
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

    public Spo2PagerAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    /**
     * Only the first instance seen of each type is cached; repeats and fragments of other types
     * change nothing.
     */
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof Spo2DayFragment) {
            if (spo2DayFragment == null) {
                spo2DayFragment = (Spo2DayFragment) fragment;
            }
        } else if (fragment instanceof Spo2WeekFragment) {
            if (spo2WeekFragment == null) {
                spo2WeekFragment = (Spo2WeekFragment) fragment;
            }
        } else if (fragment instanceof Spo2MonthFragment) {
            if (spo2MonthFragment == null) {
                spo2MonthFragment = (Spo2MonthFragment) fragment;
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
                return getSpo2DayFragment();
            case 1:
                return getSpo2WeekFragment();
            case 2:
                return getSpo2MonthFragment();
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
     * Creates the day page on the first call and returns that same instance afterwards; the week
     * and month getters follow the same pattern.
     */
    public Spo2DayFragment getSpo2DayFragment() {
        if (spo2DayFragment == null) {
            spo2DayFragment = new Spo2DayFragment();
        }
        return spo2DayFragment;
    }

    /**
     * Overwrites the cached page; passing null makes the next getter call create a new one.
     */
    public void setSpo2DayFragment(Spo2DayFragment spo2DayFragment) {
        this.spo2DayFragment = spo2DayFragment;
    }

    public Spo2WeekFragment getSpo2WeekFragment() {
        if (spo2WeekFragment == null) {
            spo2WeekFragment = new Spo2WeekFragment();
        }
        return spo2WeekFragment;
    }

    public void setSpo2WeekFragment(Spo2WeekFragment spo2WeekFragment) {
        this.spo2WeekFragment = spo2WeekFragment;
    }

    public Spo2MonthFragment getSpo2MonthFragment() {
        if (spo2MonthFragment == null) {
            spo2MonthFragment = new Spo2MonthFragment();
        }
        return spo2MonthFragment;
    }

    public void setSpo2MonthFragment(Spo2MonthFragment spo2MonthFragment) {
        this.spo2MonthFragment = spo2MonthFragment;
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
