/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: only the members
 * this app calls. A weekday bar over a pager of month pages (or, with calendar_show_mode
 * only_week_view, of week pages) from 1971 to 2100, drawn by the MonthView / WeekView subclasses
 * given to setMonthView / setWeekView. Today starts selected; a tap selects a day; turning the
 * pager reports the new month. Days whose yyyyMMdd is a key of the scheme map carry a scheme.
 * Layout attributes (res/values/attrs_calendarview.xml): week_bar_view (a WeekBar subclass),
 * calendar_show_mode, week_start_with (1 Sunday, 2 Monday, 7 Saturday), calendar_height (row).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * The year range is fixed at 1971 to 2100 in this stub, unlike CalendarView, which takes it
     * from the min_year and max_year layout attributes; those attributes are never read here.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2100;
    private static final int MODE_ONLY_WEEK = 1;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int itemHeight;
    private final int weekStart;
    private final boolean weekMode;
    private final WeekBar weekBar;
    private final MonthViewPager monthPager;
    private final MonthViewPager weekPager;
    /** The first day of week page 0. */
    private final java.util.Calendar firstWeekStart;
    private Class<?> monthViewClass;
    private Class<?> weekViewClass;
    private Map<String, Calendar> schemes;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = readDimension(context, attrs, "calendar_height", (int) (46 * density));
        int start = readInt(context, attrs, "week_start_with", 1);
        weekStart = start == 2 || start == 7 ? start : 1;
        weekMode = readInt(context, attrs, "calendar_show_mode", 0) == MODE_ONLY_WEEK;

        firstWeekStart = java.util.Calendar.getInstance();
        firstWeekStart.clear();
        firstWeekStart.set(MIN_YEAR, 0, 1);
        while (firstWeekStart.get(java.util.Calendar.DAY_OF_WEEK) != weekStart) {
            firstWeekStart.add(java.util.Calendar.DAY_OF_MONTH, -1);
        }

        weekBar = createWeekBar(context, readString(context, attrs, "week_bar_view"));
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthPager = new MonthViewPager(context, this, 6);
        monthPager.setAdapter(new PageAdapter(false));
        weekPager = new MonthViewPager(context, this, 1);
        weekPager.setAdapter(new PageAdapter(true));
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthPager.setVisibility(weekMode ? GONE : VISIBLE);
        weekPager.setVisibility(weekMode ? VISIBLE : GONE);

        selected = Calendar.of(java.util.Calendar.getInstance());
        monthPager.setCurrentItem(monthIndex(selected), false);
        weekPager.setCurrentItem(weekIndex(selected), false);
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(selected, weekStart, false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!weekMode) {
                    notifyMonth(MIN_YEAR + position / 12, position % 12 + 1);
                }
            }
        });
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (weekMode) {
                    Calendar first = weekDay(position, 0);
                    notifyMonth(first.getYear(), first.getMonth());
                }
            }
        });
    }

    private static int attrId(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    private static String readString(Context context, AttributeSet attrs, String name) {
        int id = attrId(context, name);
        if (id == 0 || attrs == null) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = a.getString(0);
        a.recycle();
        return value;
    }

    private static int readInt(Context context, AttributeSet attrs, String name, int def) {
        int id = attrId(context, name);
        if (id == 0 || attrs == null) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getInt(0, def);
        a.recycle();
        return value;
    }

    private static int readDimension(Context context, AttributeSet attrs, String name, int def) {
        int id = attrId(context, name);
        if (id == 0 || attrs == null) {
            return def;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = a.getDimensionPixelSize(0, def);
        a.recycle();
        return value;
    }

    private static WeekBar createWeekBar(Context context, String className) {
        if (className != null) {
            try {
                return (WeekBar) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e("CalendarView", "week bar " + className, e);
            }
        }
        return new WeekBar(context);
    }

    int getItemHeight() {
        return itemHeight;
    }

    Calendar getSelected() {
        return selected;
    }

    /** Whether the day has a scheme; the day takes over the scheme text. */
    boolean applyScheme(Calendar day) {
        Calendar scheme = schemes == null ? null : schemes.get(day.toString());
        day.setScheme(scheme == null ? null : scheme.getScheme());
        return scheme != null;
    }

    void onDayTapped(Calendar day) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = day;
        if (weekMode) {
            weekPager.setCurrentItem(weekIndex(day));
        } else {
            monthPager.setCurrentItem(monthIndex(day));
        }
        monthPager.invalidatePages();
        weekPager.invalidatePages();
        weekBar.onDateSelected(day, weekStart, true);
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    private void notifyMonth(int year, int month) {
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private static int monthIndex(Calendar day) {
        return (day.getYear() - MIN_YEAR) * 12 + day.getMonth() - 1;
    }

    private int weekIndex(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        long days = Math.round((c.getTimeInMillis() - firstWeekStart.getTimeInMillis()) / 86400000.0);
        return (int) (days / 7);
    }

    /** Day i (0-6) of week page position. */
    private Calendar weekDay(int position, int i) {
        java.util.Calendar c = (java.util.Calendar) firstWeekStart.clone();
        c.add(java.util.Calendar.DAY_OF_MONTH, position * 7 + i);
        return Calendar.of(c);
    }

    /** The 42 days of month page position, starting on the week start before the 1st. */
    private void fillMonth(BaseView view, int position) {
        int year = MIN_YEAR + position / 12;
        int month = position % 12 + 1;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(c);
            day.setCurrentMonth(day.getMonth() == month);
            view.mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setMonthView(Class<?> cls) {
        monthViewClass = cls;
        PagerAdapter adapter = monthPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setWeekView(Class<?> cls) {
        weekViewClass = cls;
        PagerAdapter adapter = weekPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Days whose yyyyMMdd is a key here are drawn with their scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        update();
    }

    /** Redraws the pages. */
    public void update() {
        monthPager.invalidatePages();
        weekPager.invalidatePages();
    }

    public MonthViewPager getMonthViewPager() {
        return monthPager;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    private class PageAdapter extends PagerAdapter {
        private final boolean weeks;

        PageAdapter(boolean weeks) {
            this.weeks = weeks;
        }

        @Override
        public int getCount() {
            if (weeks) {
                Calendar last = new Calendar();
                last.setYear(MAX_YEAR);
                last.setMonth(12);
                last.setDay(31);
                return weekIndex(last) + 1;
            }
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Class<?> cls = weeks ? weekViewClass : monthViewClass;
            View page = null;
            if (cls != null) {
                try {
                    BaseView view = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
                    view.mDelegate = CalendarView.this;
                    if (weeks) {
                        for (int i = 0; i < 7; i++) {
                            view.mItems.add(weekDay(position, i));
                        }
                    } else {
                        fillMonth(view, position);
                    }
                    page = view;
                } catch (ReflectiveOperationException | ClassCastException e) {
                    Log.e("CalendarView", "page view " + cls, e);
                }
            }
            if (page == null) {
                page = new View(getContext());
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
