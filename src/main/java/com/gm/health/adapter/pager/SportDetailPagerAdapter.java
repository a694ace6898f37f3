/*
 * Feeds the sport-record ViewPager with either three pages (track, details, chart) or two
 * (details, chart), chosen once in the constructor by hasTrack, and supplies their localised
 * titles. The title array fixes the page count, and getItem reads that count to decide which
 * position mapping applies. One instance of each page is cached, and getTrackFragment picks
 * between a GoogleSportTrackFragment and a SportTrackFragment according to Google Play services
 * availability. Only the current page is resumed.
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
import com.gm.health.mvp.view.setting.sport.fragment.BaseSportTrackFragment;
import com.gm.health.mvp.view.setting.sport.fragment.GoogleSportTrackFragment;
import com.gm.health.mvp.view.setting.sport.fragment.SportTrackFragment;
import com.gm.health.mvp.view.setting.sport.fragment.SportChartFragment;
import com.gm.health.mvp.view.setting.sport.fragment.SportDetailsFragment;
import com.gm.prizemap.MapUtils;

public class SportDetailPagerAdapter extends FragmentPagerAdapter {
    private SportDetailsFragment detailsFragment;
    private SportChartFragment chartFragment;
    private GoogleSportTrackFragment trackGoogleFragment;
    private SportTrackFragment trackFragment;
    /**
     * Title string IDs in page order; its length is the page count, which keeps the titles and the
     * getItem positions aligned.
     */
    private int[] resourceIds;
    private int size;

    private Context context;

    public SportDetailPagerAdapter(Context context, @NonNull FragmentManager fm, boolean hasTrack) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        if (hasTrack) {
            this.resourceIds = new int[]{R.string.track, R.string.details, R.string.chart};
        } else {
            this.resourceIds = new int[]{R.string.details, R.string.chart};
        }
        // For example, hasTrack true gives size 3 with page 0 as the track page, while false gives
        // size 2 with page 0 as details.
        size = this.resourceIds.length;
    }

    /**
     * Returns the array field itself, so a caller changing its entries changes the titles shown.
     */
    public int[] getResourceIds() {
        return resourceIds;
    }

    /**
     * Caches the first reattached details, chart or Google track fragment; any other type,
     * SportTrackFragment included, leaves the fields unchanged.
     */
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof SportDetailsFragment) {
            if (detailsFragment == null) {
                detailsFragment = (SportDetailsFragment) fragment;
            }
        } else if (fragment instanceof SportChartFragment) {
            if (chartFragment == null) {
                chartFragment = (SportChartFragment) fragment;
            }
        } else if (fragment instanceof GoogleSportTrackFragment) {
            if (trackGoogleFragment == null) {
                trackGoogleFragment = (GoogleSportTrackFragment) fragment;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the array throws ArrayIndexOutOfBoundsException.
        return context.getString(resourceIds[position]);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A size above 2 only arises when hasTrack was true, so the track page shifts details and
        // chart to positions 1 and 2.
        if (size > 2) {
            switch (position) {
                case 0:
                    return getTrackFragment();
                case 1:
                    return getDetailsFragment();
                case 2:
                    return getChartFragment();
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    return getDetailsFragment();
                case 1:
                    return getChartFragment();
                default:
                    break;
            }
        }
        // Unmatched positions get an empty fragment whose binding is null.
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
     * Without Google Play services the AMap track page (SportTrackFragment) is returned instead.
     */
    public BaseSportTrackFragment getTrackFragment() {
        // The check runs on every call and each kind keeps its own cached instance, so the
        // returned type follows availability at that moment.
        if (MapUtils.checkGooglePlayServicesAvailable(context)) {
            if (trackGoogleFragment == null) {
                trackGoogleFragment = new GoogleSportTrackFragment();
            }
            return trackGoogleFragment;
        }
        if (trackFragment == null) {
            trackFragment = new SportTrackFragment();
        }
        return trackFragment;
    }

    /**
     * Creates the details page once and reuses it afterwards; getChartFragment works the same way.
     */
    public SportDetailsFragment getDetailsFragment() {
        if (detailsFragment == null) {
            detailsFragment = new SportDetailsFragment();
        }
        return detailsFragment;
    }

    /**
     * Replaces the cached page; passing null makes the next getter call build a new one.
     */
    public void setDetailsFragment(SportDetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    public SportChartFragment getChartFragment() {
        if (chartFragment == null) {
            chartFragment = new SportChartFragment();
        }
        return chartFragment;
    }

    public void setChartFragment(SportChartFragment chartFragment) {
        this.chartFragment = chartFragment;
    }

    /**
     * All pages report POSITION_NONE, so notifyDataSetChanged destroys and re-instantiates each
     * one.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
