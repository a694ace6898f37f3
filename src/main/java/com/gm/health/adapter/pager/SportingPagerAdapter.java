/*
 * Feeds a two-page ViewPager with a details page first and a track page second, caching one
 * instance of each. The track page comes from getTrackFragment, which returns a
 * GoogleSportingTrackFragment or a SportingTrackFragment according to Google Play services
 * availability. Restored fragments can be handed in through onAttachFragment so that the cache
 * reuses them; otherwise the pages are created lazily when getItem asks for them. Only the current
 * page is resumed.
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

import com.gm.health.mvp.base.BaseFragment;
import com.gm.health.mvp.view.setting.sport.fragment.BaseSportingTrackFragment;
import com.gm.health.mvp.view.setting.sport.fragment.GoogleSportingTrackFragment;
import com.gm.health.mvp.view.setting.sport.fragment.SportingTrackFragment;
import com.gm.health.mvp.view.setting.sport.fragment.SportingDetailsFragment;
import com.gm.prizemap.MapUtils;

public class SportingPagerAdapter extends FragmentPagerAdapter {
    private SportingDetailsFragment detailsFragment;
    private GoogleSportingTrackFragment googleSportingTrackFragment;
    private SportingTrackFragment sportingTrackFragment;
    /**
     * Fixed page count, matching the two cases in getItem.
     */
    private int size = 2;

    private Context context;

    public SportingPagerAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    /**
     * Only details and Google track fragments are recognised, and the first instance of each wins;
     * any other fragment, SportingTrackFragment included, is ignored.
     */
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof SportingDetailsFragment) {
            if (detailsFragment == null) {
                detailsFragment = (SportingDetailsFragment) fragment;
            }
        } else if (fragment instanceof GoogleSportingTrackFragment) {
            if (googleSportingTrackFragment == null) {
                googleSportingTrackFragment = (GoogleSportingTrackFragment) fragment;
            }
        }
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 is details and position 1 the track page, the reverse of the track-first
        // order in SportDetailPagerAdapter.
        switch (position) {
            case 0:
                return getDetailsFragment();
            case 1:
                return getTrackFragment();
            default:
                break;
        }
        // Positions beyond 1 get an empty fragment whose binding is null.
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
     * Without Google Play services the AMap track page (SportingTrackFragment) is returned instead.
     */
    public BaseSportingTrackFragment getTrackFragment() {
        // Checked on every call; each map kind keeps its own cached instance, so the result
        // follows current availability.
        if (MapUtils.checkGooglePlayServicesAvailable(context)) {
            if (googleSportingTrackFragment == null) {
                googleSportingTrackFragment = new GoogleSportingTrackFragment();
            }
            return googleSportingTrackFragment;
        }
        if (sportingTrackFragment == null) {
            sportingTrackFragment = new SportingTrackFragment();
        }
        return sportingTrackFragment;
    }

    /**
     * Builds the details page on the first call and returns the same one afterwards.
     */
    public SportingDetailsFragment getDetailsFragment() {
        if (detailsFragment == null) {
            detailsFragment = new SportingDetailsFragment();
        }
        return detailsFragment;
    }

    /**
     * Overwrites the cached page; passing null lets the next getter call create a new one.
     */
    public void setDetailsFragment(SportingDetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    /**
     * Every page reports POSITION_NONE, so notifyDataSetChanged destroys and re-instantiates both.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
