/*
 * Shows one sport record's details in tabbed pages. The record arrives as JSON, from saved state
 * if present or else from the launching intent, and is parsed before super.onCreate so it is ready
 * for whatever the base class runs from there. initView registers a HistoryUtils listener, and
 * upData requests the record's detail points by time range and server id. When a SportDBBean reply
 * arrives, initPager decides whether any point carries coordinates, fills the pager adapter's
 * fragments, and wires the ViewPager and tabs. The track flag is saved with the state so that
 * restored fragments get an adapter built the same way.
 */
package com.gm.health.mvp.view.setting.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gm.health.R;
import com.gm.health.adapter.pager.SportDetailPagerAdapter;
import com.gm.health.databinding.ActivitySportRecordDetailBinding;
import com.gm.health.history.HistoryUtils;
import com.gm.health.history.bean.GetHistoryDBBean;
import com.gm.health.history.bean.HistoryDBBean;
import com.gm.health.history.bean.SportDBBean;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncs;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

public class SportRecordDetailActivity extends BaseFragmentActivity<ActivitySportRecordDetailBinding, BasePresenter<BaseView>> {
    public static final String KeySportHistoryBean = "KeySportHistoryBean";
    /**
     * Bundle key for hasTrack. It is used only in saved state, never in the intent.
     */
    private static final String KeyHasLatLon = "KeyHasLatLon";
    private SportDetailPagerAdapter adapter;
    private boolean hasTrack;
    private HistoryUtils historyUtils;
    private Gson gson = new Gson();
    /**
     * Replaced in onCreate. Gson returns null for a null JSON string, which upData checks for.
     */
    private SportHistoryBean sportHistoryBean = new SportHistoryBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String json;
        // Saved state takes priority over the intent. hasTrack is restored only here; on a fresh
        // start it stays false until initPager computes it.
        if (savedInstanceState != null) {
            json = savedInstanceState.getString(KeySportHistoryBean);
            hasTrack = savedInstanceState.getBoolean(KeyHasLatLon, false);
        } else {
            Intent intent = getIntent();
            json = intent.getStringExtra(KeySportHistoryBean);
        }
        LogUtils.e("json=" + json);
        sportHistoryBean = gson.fromJson(json, SportHistoryBean.class);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Restored fragments can attach before initPager runs, so the adapter may be built here
        // with the track flag saved with the state. Whichever adapter is built first is kept.
        if (adapter == null)
            adapter = new SportDetailPagerAdapter(this, getSupportFragmentManager(), hasTrack);
        adapter.onAttachFragment(fragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Re-serialized so a recreated activity shows the same record without depending on the
        // intent.
        outState.putString(KeySportHistoryBean, gson.toJson(sportHistoryBean));
        outState.putBoolean(KeyHasLatLon, hasTrack);
    }

    @Override
    public ActivitySportRecordDetailBinding initBinding() {
        return ActivitySportRecordDetailBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.details, true);
        historyUtils = new HistoryUtils(this);
        // Only SportDBBean replies are used. initPager touches views, so it is posted to the UI
        // thread; hideLoading runs right after posting, not after the pager is built.
        historyUtils.setListener((HistoryDBBean dbBean) -> {
            if (dbBean instanceof SportDBBean) {
                SportDBBean sportDBBean = (SportDBBean) dbBean;
                runOnUiThread(() -> initPager(sportDBBean));
                hideLoading();
            }
        });
        upData();
    }

    /**
     * Fills the pager from one detail reply. It can only build the adapter if onAttachFragment has
     * not already done so.
     */
    private void initPager(SportDBBean sportDBBean) {
        LogUtils.e("sportDBBean=" + new Gson().toJson(sportDBBean));
        boolean hasLatLon = false;
        // Stops at the first point with both lat and lon nonzero. A point at lat 0 with a nonzero
        // lon does not count, and an empty list leaves hasLatLon false.
        for (SportDetailHistoryBean sportDetailHistoryBean : sportDBBean.getSportDetailHistoryBeans()) {
            if (sportDetailHistoryBean.getLat() != 0 && sportDetailHistoryBean.getLon() != 0) {
                hasLatLon = true;
                break;
            }
        }
        // Stored so onSaveInstanceState can pass the flag to a recreated activity.
        hasTrack = hasLatLon;
        if (adapter == null)
            adapter = new SportDetailPagerAdapter(this, getSupportFragmentManager(), hasLatLon);
        adapter.getDetailsFragment().upData(sportHistoryBean, sportDBBean.getSportDetailHistoryBeans());
        adapter.getChartFragment().init(sportHistoryBean, sportDBBean.getSportDetailHistoryBeans());
        // The track fragment is filled only when a coordinate was found, matching the flag the
        // adapter was built with here.
        if (hasLatLon)
            adapter.getTrackFragment().upData(sportHistoryBean, sportDBBean.getSportDetailHistoryBeans());

        // A limit equal to the page count keeps every page alive, so the fragments filled above
        // are not destroyed when the user swipes away.
        binding.feedsMorePager.setOffscreenPageLimit(adapter.getCount());
        binding.feedsMorePager.setAdapter(adapter);
        binding.feedsMorePager.setScanScroll(true);
        binding.tab.setupWithViewPager(binding.feedsMorePager, false);

        binding.feedsMorePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tab.onDestroy();
        historyUtils.unregister();
    }

    /**
     * Returns before showing the loader when no record was parsed, so the loader never waits for a
     * reply that was not requested. Otherwise it asks for detail points within the record's own
     * start and end times, keyed by the record id as server id.
     */
    public void upData() {
        if (sportHistoryBean == null) return;
        showLoading();

        GetHistoryDBBean getSportHistoryDBBean = new GetHistoryDBBean(DeviceDataSyncs.sport);
        getSportHistoryDBBean.setStartTime(sportHistoryBean.getStartTime());
        getSportHistoryDBBean.setEndTime(sportHistoryBean.getEndTime());
        getSportHistoryDBBean.setDetail(true);
        getSportHistoryDBBean.setServerID(sportHistoryBean.getId());

        historyUtils.getHistory(getSportHistoryDBBean);
    }

    @Override
    public void attachView() {

    }
}
