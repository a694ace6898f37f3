/*
 * Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this app calls.
 * A row of tab titles with a line under the selected one, tied to a ViewPager: tapping a title
 * turns to its page and turning the page moves the selection.
 */
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class EasyIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(0x29, 0x9E, 0xE3);
    private static final int NORMAL_COLOR = Color.rgb(0x66, 0x66, 0x66);
    private final Paint indicatorPaint = new Paint();
    private final float indicatorHeight;
    private ViewPager viewPager;
    private int selected;

    public EasyIndicator(Context context) {
        this(context, null);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setTabTitles(String[] titles) {
        removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(0, pad, 0, pad);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                } else {
                    select(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(Math.min(selected, Math.max(0, titles.length - 1)));
    }

    /** Gives the pager its adapter and keeps the tabs and the pages in step. */
    public void setViewPager(ViewPager viewPager, PagerAdapter adapter) {
        this.viewPager = viewPager;
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selected);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
