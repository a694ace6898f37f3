/*
 * Shows the blood-oxygen screen as a pager with day, week and month pages under a tab strip. All
 * three pages share one Spo2PagerAdapter, which is created by whichever of onAttachFragment or
 * initView runs first. Selecting a page calls that fragment's upData so it loads its range, and
 * turns on or off a calendar icon in the title bar that only the day page uses. The calendar
 * dialog is built once and sends a picked date straight to the day fragment through the adapter.
 * It opens on the date that fragment currently shows.
 */
package com.gm.health.mvp.view.setting.spo2;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gm.health.R;
import com.gm.health.adapter.pager.Spo2PagerAdapter;
import com.gm.health.databinding.ActivitySpo2Binding;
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

public class Spo2FragmentActivity extends BaseFragmentActivity<ActivitySpo2Binding, BasePresenter<BaseView>> {

    private Spo2PagerAdapter adapter;

    @Override
    public ActivitySpo2Binding initBinding() {
        return ActivitySpo2Binding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void attachView() {

    }

    /**
     * Fragments can attach before initView has run, so the adapter is created here too when
     * needed. Both paths share the one field, and the adapter is told about each attached
     * fragment.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (adapter == null){
            adapter = new Spo2PagerAdapter(this,getSupportFragmentManager());}
        adapter.onAttachFragment(fragment);
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.text_blood_oxygen, true);
        binding.titleBarItem.initWhite();
        if (adapter == null){
            adapter= new Spo2PagerAdapter(this,getSupportFragmentManager());
        }
        // The pager starts on page 0 (day), the only page that uses the calendar, so the icon is
        // installed up front; onPageSelected changes it later.
        setCalendar(true);
        binding.feedsMorePager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive. Switching tabs then does not
        // tear down a fragment's view or lose the date it shows.
        binding.feedsMorePager.setOffscreenPageLimit(adapter.getCount());
        binding.feedsMorePager.setScanScroll(true);
        binding.feedsMoreTab.setViewPager(binding.feedsMorePager);
        binding.feedsMorePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                upData(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initText();
    }

    private CalendarDialog calendarDialog;
    /**
     * When b is true, installs the calendar icon and its click handler; when false, hides the
     * right-hand title item. The dialog is built on the first click only and reused after that,
     * with its listener tied to this activity's adapter.
     */
    private void setCalendar( boolean b){
        if (b) {
            binding.titleBarItem.initTitleRightImage(R.mipmap.icon_calendar, view -> {
                if (calendarDialog == null) {
                    calendarDialog = CalendarDialog.getInstance(this)
                            .setListener(new CalendarDialog.OnDateChangeListener() {
                                @Override
                                public void onDay(String day) {
                                    LogUtils.d("day=" + day);
                                    // The picked day string is turned into millis and handed to
                                    // the day fragment, whose setToday reloads data and updates
                                    // its next-day button.
                                    long select = DateUtils.YMD2Long(day);
                                    Spo2FragmentActivity.this.adapter.getSpo2DayFragment().setToday(select);
                                }

                                @Override
                                public void onSelectedButton(boolean addEnabled, boolean midEnabled) {

                                }
                            });
                }
                calendarDialog.show(adapter.getSpo2DayFragment().getToday());
            });
        }else {
            binding.titleBarItem.setVisibilityRight(TitleBarItem.TitleRight.GONE,null);
        }
    }

    /**
     * Maps the page index to a fragment: 0 is day, 1 is week, 2 is month, and any other index does
     * nothing. Each branch refreshes its fragment, which queries history only when its date key
     * has changed.
     */
    private void upData(int i){
        switch (i) {
            case 0:
                setCalendar(true);
                adapter.getSpo2DayFragment().upData();
                break;
            case 1:
                setCalendar(false);
                adapter.getSpo2WeekFragment().upData();
                break;
            case 2:
                setCalendar(false);
                adapter.getSpo2MonthFragment().upData();
                break;
            default:
                break;
        }
    }

    private void initText(){
        // getDimension returns pixels and px2dip converts them to dp. That dp value is applied to
        // the tab strip only when LanguageUtils.isMinText accepts the default locale's language.
        float size = this.getResources().getDimension(R.dimen.text_size_small);
        int px = (int) UnitUtils.px2dip(this, size);
        if (LanguageUtils.isMinText(Locale.getDefault().getLanguage())) {
            binding.feedsMoreTab.setTextsize(px);
        }
    }
}
