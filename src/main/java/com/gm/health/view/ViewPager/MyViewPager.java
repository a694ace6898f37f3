/*
 * A ViewPager whose swipe paging can be switched off. While scrolling is disabled, which is the
 * default, the pager neither pages nor intercepts gestures on its own. Instead it forwards each
 * touch event to the activity registered through setFragmentActivity and lets that activity's
 * result decide whether the event is consumed. Without a registered activity it ignores touches
 * entirely. Programmatic setCurrentItem calls work in both modes.
 */
package com.gm.health.view.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.gm.health.mvp.base.BaseFragmentActivity;

public class MyViewPager extends ViewPager {
    private BaseFragmentActivity fragmentActivity;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentActivity(BaseFragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Starts false, so swiping stays off until setScanScroll(true) is called.
     */
    private boolean isCanScroll = false;

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, the activity's return value becomes the pager's, so the activity decides
        // whether this view consumes the gesture.
        if (isCanScroll) {
            return super.onTouchEvent(ev);
        }
        if (fragmentActivity == null) {
            return false;
        }
        return fragmentActivity.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, a true result from the activity makes the pager intercept, and child
        // views stop getting the rest of that gesture.
        if (isCanScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        if (fragmentActivity == null) {
            return false;
        }
        return fragmentActivity.onTouchEvent(ev);
    }
}
