/*
 * Builds a row of equal-width title tabs from a ViewPager's adapter and draws an indicator bar
 * under the current page that follows scrolling. setupWithViewPager attaches the page listener
 * and, on request, an adapter observer that rebuilds the tabs. populate creates one TextView per
 * page, and selectTab recolours them. Scrolling updates selected and offset, which dispatchDraw
 * turns into the bar position after the children are drawn. onDestroy unhooks both listeners.
 */
package com.gm.health.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gm.health.R;

/**
 * 标题栏下的页签：每页一个等宽的标题（来自适配器的 getPageTitle），选中页的标题高亮，
 * 下面一条指示线跟着 ViewPager 滑动。点标题翻到那一页。
 */
public class PTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private DataSetObserver observer;
    private int selected = 0;
    private float offset = 0;
    private final Paint paint_indicator;
    private final float indicatorHeight;
    private final int selectedColor;
    private final int normalColor;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, position is the left page of the visible pair and positionOffset is
            // the fraction toward the next page. Values of 1 and 0.5 put the bar halfway between
            // tabs 1 and 2.
            selected = position;
            offset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public PTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        selectedColor = ContextCompat.getColor(context, R.color.colorMainAccent);
        normalColor = ContextCompat.getColor(context, R.color.text_hint);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        paint_indicator = new Paint();
        paint_indicator.setAntiAlias(true);
        paint_indicator.setColor(selectedColor);
    }

    /**
     * @param autoRefresh 为true时适配器数据变了会重建标题
     */
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        // Detaching from any earlier pager and adapter first means a repeated call leaves no
        // second listener or observer behind.
        onDestroy();
        this.viewPager = viewPager;
        if (viewPager == null) {
            removeAllViews();
            return;
        }
        adapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Without autoRefresh the tabs are built once here, and later adapter changes do not
        // appear.
        if (adapter != null && autoRefresh) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populate();
                }

                @Override
                public void onInvalidated() {
                    populate();
                }
            };
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    /**
     * 页面销毁时调用，断开和 ViewPager、适配器的联系
     */
    public void onDestroy() {
        if (viewPager != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        if (adapter != null && observer != null)
            adapter.unregisterDataSetObserver(observer);
        observer = null;
        adapter = null;
        viewPager = null;
    }

    /**
     * Rebuilds every tab from scratch. With a null adapter or a count of 0, the row stays empty.
     */
    private void populate() {
        removeAllViews();
        if (adapter == null)
            return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            final int position = i;
            // The listener reads the viewPager field at click time, so clicks do nothing after
            // onDestroy.
            tab.setOnClickListener(v -> {
                if (viewPager != null)
                    viewPager.setCurrentItem(position);
            });
            // Width 0 with weight 1 shares the width equally, so three tabs in 300px get 100px
            // each; the indicator relies on that.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Rebuilt tabs take the pager's current page, so the highlight still matches after a data
        // change.
        selectTab(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    private void selectTab(int position) {
        selected = position;
        offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? selectedColor : normalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Skips the bar when the row is empty or the pager reports a position with no tab yet.
        if (selected < 0 || selected >= getChildCount())
            return;
        float tabWidth = getChildAt(selected).getWidth();
        float left = getChildAt(selected).getLeft() + tabWidth * offset;
        // The bar is as wide as the tab and shifted by offset tab widths. For tab 1 at 100px with
        // width 100px and offset 0.25, the bar spans 125 to 225px.
        canvas.drawRect(left, getHeight() - indicatorHeight, left + tabWidth, getHeight(), paint_indicator);
    }
}
