package com.gm.health.mvp.view.setting.sleep;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gm.health.R;
import com.gm.health.adapter.pager.SleepPagerAdapter;
import com.gm.health.databinding.ActivitySleepBinding;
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

/**
 * Hosts the sleep day, week and month pages in a pager with a tab strip. Changing pages tells that
 * page's fragment to refresh and shows the title bar's calendar icon only on the day page, whose
 * calendar dialog moves the day fragment to the picked date. After setup, a message to the main
 * looper raises the pager's offscreen limit so all pages stay created.
 */
public class SleepActivity extends BaseFragmentActivity<ActivitySleepBinding, BasePresenter<BaseView>> {
    /**
     * Created by whichever of onAttachFragment or initView runs first, so both share one adapter.
     */
    private SleepPagerAdapter adapter;
    private CalendarDialog calendarDialog;

    @Override
    public ActivitySleepBinding initBinding() {
        return ActivitySleepBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (adapter == null) {
            adapter = new SleepPagerAdapter(this, getSupportFragmentManager());
        }
        adapter.onAttachFragment(fragment);
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.sleep, true);
        binding.titleBarItem.initWhite();
        if (adapter == null) {
            adapter = new SleepPagerAdapter(this, getSupportFragmentManager());
        }
        initText();
        // The pager starts on the day page, so the calendar icon is shown from the start.
        setCalendar(true);
        binding.feedsMorePager.setAdapter(adapter);
        binding.feedsMorePager.setScanScroll(true);

        binding.feedsMoreTab.setViewPager(binding.feedsMorePager);
        binding.feedsMorePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                upData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Defers the offscreen limit and second listener until the message is handled on the main
        // looper, after initView returns.
        handler.sendEmptyMessage(0);
    }

    // Keeps all pages alive once the pager is set up on the main looper
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // With three pages the limit becomes 3, so no page is destroyed when scrolling away
            // from it.
            binding.feedsMorePager.setOffscreenPageLimit(adapter.getCount());
            binding.feedsMorePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    upData(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    };

    /**
     * Position 0 is the day page with the calendar; positions 1 and 2 hide it and refresh the week
     * and month fragments.
     */
    private void upData(int position) {
        switch (position) {
            case 0:
                setCalendar(true);
                adapter.getSleepDayFragment().upData();
                break;
            case 1:
                setCalendar(false);
                adapter.getSleepWeekFragment().upData();
                break;
            case 2:
                setCalendar(false);
                adapter.getSleepMonthFragment().upData();
                break;
        }
    }

    private void setCalendar(boolean day) {
        if (day) {
            binding.titleBarItem.initTitleRightImage(R.mipmap.icon_calendar, v -> {
                // The dialog is built once on the first tap and reused afterwards.
                if (calendarDialog == null) {
                    calendarDialog = CalendarDialog.getInstance(this)
                            .setListener(new CalendarDialog.OnDateChangeListener() {
                                @Override
                                public void onDay(String day) {
                                    LogUtils.d("day=" + day);
                                    // The picked date string is converted with YMD2Long and set as
                                    // the day fragment's current time.
                                    long l = DateUtils.YMD2Long(day);
                                    adapter.getSleepDayFragment().setCurrentTime(l);
                                }

                                @Override
                                public void onSelectedButton(boolean isRecent3, boolean isRecent7) {
                                }
                            });
                }
                // The dialog opens on the day the day fragment is currently showing.
                calendarDialog.show(adapter.getSleepDayFragment().getCurrentTime());
            });
        } else {
            // Week and month pages hide the right-hand title icon and its click handler.
            binding.titleBarItem.setVisibilityRight(TitleBarItem.TitleRight.GONE, null);
        }
    }

    private void initText() {
        // getDimension returns pixels, so the size is converted with px2dip before being given to
        // the tab strip.
        float textSize = getResources().getDimension(R.dimen.text_size_small);
        // Only languages that LanguageUtils.isMinText flags get the smaller tab text; others keep
        // the tab strip's own size.
        if (LanguageUtils.isMinText(Locale.getDefault().getLanguage())) {
            binding.feedsMoreTab.setTextsize(UnitUtils.px2dip(this, textSize));
        }
    }

    @Override
    public void attachView() {
    }

}
