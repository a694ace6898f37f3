/*
 * Hosts the step history screen: a tabbed pager of day, week and month pages supplied by
 * StepPagerAdapter. Selecting a page refreshes that page's fragment. The title bar's calendar
 * button appears only on the day page, and its dialog picks the day the day fragment displays.
 */
package com.gm.health.mvp.view.setting.step;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gm.health.R;
import com.gm.health.adapter.pager.StepPagerAdapter;
import com.gm.health.databinding.ActivityStepBinding;
import com.gm.health.dialog.CalendarDialog;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.health.view.item.TitleBarItem;
import com.gm.prizelanguage.LanguageUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.UnitUtils;

import java.util.Locale;

public class StepActivity extends BaseFragmentActivity<ActivityStepBinding, BasePresenter<BaseView>> {

    /**
     * Created lazily by whichever of onAttachFragment or initView runs first, so both use one
     * instance.
     */
    private StepPagerAdapter adapter;

    private CalendarDialog calendarDialog;

    @Override
    public void attachView() {
    }

    @Override
    public ActivityStepBinding initBinding() {
        return ActivityStepBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (adapter == null) {
            adapter = new StepPagerAdapter(this, getSupportFragmentManager());
        }
        // Each fragment attached to this activity is passed on to the adapter.
        adapter.onAttachFragment(fragment);
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.activity, true);
        binding.titleBarItem.initWhite();

        if (adapter == null) {
            adapter = new StepPagerAdapter(this, getSupportFragmentManager());
        }
        binding.feedsMorePager.setAdapter(adapter);
        // The limit is set to the page count so every page stays alive when tabs are switched;
        // pages are refreshed through upData instead of being rebuilt.
        binding.feedsMorePager.setOffscreenPageLimit(adapter.getCount());
        binding.feedsMorePager.setScanScroll(true);
        binding.feedsMoreTab.setViewPager(binding.feedsMorePager);
        binding.feedsMorePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection refreshes the selected page's fragment and sets the calendar
                // button for it.
                upData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The page listener is not called for the starting page, so the day page's calendar button
        // is set up here directly.
        initText();
        setCalendar(true);
    }

    /**
     * Update the page
     * @param position selected page index
     */
    private void upData(int position) {
        // Position 0 is the day page with the calendar button; 1 is week and 2 is month, both
        // without it. Any other position does nothing.
        switch (position) {
            case 0:
                setCalendar(true);
                adapter.getStepDayFragment().upData();
                break;
            case 1:
                setCalendar(false);
                adapter.getStepWeekFragment().upData();
                break;
            case 2:
                setCalendar(false);
                adapter.getStepMonthFragment().upData();
                break;
        }
    }

    /**
     * Set calendar
     * @param b whether to show the calendar button
     */
    private void setCalendar(boolean b) {
        if (b) {
            binding.titleBarItem.initTitleRightImage(R.mipmap.icon_calendar, v -> {
                // The dialog is built on the first tap and reused afterwards. A picked day string
                // is converted with DateUtils.YMD2Long and set as the day fragment's date.
                if (calendarDialog == null) {
                    calendarDialog = CalendarDialog.getInstance(StepActivity.this).setListener(new CalendarDialog.OnDateChangeListener() {
                        @Override
                        public void onDay(String day) {
                            LogUtils.d("day=" + day);
                            long time = DateUtils.YMD2Long(day);
                            adapter.getStepDayFragment().setToday(time);
                        }

                        @Override
                        public void onSelectedButton(boolean confirm, boolean updata) {
                        }
                    });
                }
                // The dialog opens on the date the day fragment currently shows.
                calendarDialog.show(adapter.getStepDayFragment().getToday());
            });
        } else {
            // Leaving the day page removes the calendar button.
            binding.titleBarItem.setVisibilityRight(TitleBarItem.TitleRight.GONE, null);
        }
    }

    private void initText() {
        // getDimension returns pixels, so the value is converted to dip for setTextsize, which
        // turns 24 px into about 12 on a density of 2. Only languages flagged by
        // LanguageUtils.isMinText get the smaller tab text.
        float xs = getResources().getDimension(R.dimen.text_size_small);
        if (LanguageUtils.isMinText(Locale.getDefault().getLanguage())) {
            binding.feedsMoreTab.setTextsize(UnitUtils.px2dip(this, xs));
        }
    }
}
