/*
 * Supplies a ViewPager with three step-statistics pages and their tab titles, at positions 0, 1
 * and 2. Each page fragment is cached in a field, filled either by onAttachFragment or lazily by
 * its getter, which getItem calls by position. Setters replace a cached fragment outright. Because
 * getItemPosition returns POSITION_NONE, a data-set change makes the pager re-resolve every page.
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
import com.gm.health.mvp.view.setting.step.fragment.StepDayFragment;
import com.gm.health.mvp.view.setting.step.fragment.StepMonthFragment;
import com.gm.health.mvp.view.setting.step.fragment.StepWeekFragment;

public class StepPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles are indexed by page position, so the length must match size and the switch in
     * getItem; position 3 or higher throws ArrayIndexOutOfBoundsException here.
     */
    private final int[] resourceIds = {R.string.day, R.string.week, R.string.month};
    private StepDayFragment stepDayFragment;
    private StepWeekFragment stepWeekFragment;
    private StepMonthFragment stepMonthFragment;
    private Context context;
    private int size = 3;

    public StepPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page reaches
        // RESUMED, the others stop at STARTED.
        super(fragmentManager, 1);
        this.context = context;
    }

    /**
     * Only the first fragment of each type is kept, so a later attach of the same type leaves the
     * cached instance and its getter in place.
     */
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof StepDayFragment) {
            if (stepDayFragment == null) {
                stepDayFragment = (StepDayFragment) fragment;
            }
        } else if (fragment instanceof StepWeekFragment) {
            if (stepWeekFragment == null) {
                stepWeekFragment = (StepWeekFragment) fragment;
            }
        } else if (fragment instanceof StepMonthFragment) {
            if (stepMonthFragment == null) {
                stepMonthFragment = (StepMonthFragment) fragment;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(resourceIds[position]);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return getStepDayFragment();
            case 1:
                return getStepWeekFragment();
            case 2:
                return getStepMonthFragment();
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
        // POSITION_NONE marks every item as changed, so notifyDataSetChanged removes and
        // re-instantiates all pages; FragmentPagerAdapter reattaches a fragment it still finds by
        // tag instead of calling getItem.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return size;
    }

    public StepDayFragment getStepDayFragment() {
        // The first call builds the fragment, and later calls return that object until a setter
        // replaces it; setting null makes the next call build a new one.
        if (stepDayFragment == null) {
            stepDayFragment = new StepDayFragment();
        }
        return stepDayFragment;
    }

    public void setStepDayFragment(StepDayFragment stepDayFragment) {
        this.stepDayFragment = stepDayFragment;
    }

    public StepWeekFragment getStepWeekFragment() {
        if (stepWeekFragment == null) {
            stepWeekFragment = new StepWeekFragment();
        }
        return stepWeekFragment;
    }

    public void setStepWeekFragment(StepWeekFragment stepWeekFragment) {
        this.stepWeekFragment = stepWeekFragment;
    }

    public StepMonthFragment getStepMonthFragment() {
        if (stepMonthFragment == null) {
            stepMonthFragment = new StepMonthFragment();
        }
        return stepMonthFragment;
    }

    public void setStepMonthFragment(StepMonthFragment stepMonthFragment) {
        this.stepMonthFragment = stepMonthFragment;
    }
}
