/*
 * A Scroller that ignores the duration it is asked for and runs every scroll over a fixed
 * duration, 1000 ms by default. initViewPagerScroll swaps it into a ViewPager by reflection. After
 * that, animated page changes on that pager use this duration. Call setScrollDuration before or
 * after installing. If reflection fails, the pager keeps its own scroller.
 */
package com.gm.health.view.ViewPager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {


    //用来控制滑动的持续时间，改变viewpager取到的mScroller，然后使用自定义的scroller，
    // 重写startScroll方法，传入自己想要的动画持续时间就实现了滑动持续时间的控制
    //设置滑动速度
    private int mScrollDuration = 1000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywwheel) {
        super(context, interpolator, flywwheel);
    }

    //设置速度速度
    public void setScrollDuration(int duration) {
        // Value in milliseconds, as Scroller expects, and read by each later startScroll. Scrolls
        // already running keep their old duration.
        this.mScrollDuration = duration;
    }

    /**
     * The duration ViewPager computes from distance or velocity is discarded here, so every page
     * change takes the same time.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        //如果手动调用，则使用设置好的时间滑动
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        //同样使用设置好的时间滑动
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * 通过反射的方法去替换ViewPager原来的mScroller，并且通过setScrollDuration()方法对滑动时间控制
     * 比较重要的就是下面这个方法了
     *
     * @param viewpager 要替换滑动器的 ViewPager
     */
    public void initViewPagerScroll(ViewPager viewpager) {
        //必须对ViewPager传入反射获取的mScroller，这样才能改变
        try {
            // Looks up a private field by name, so a ViewPager without it throws
            // NoSuchFieldException. That is caught below, and the pager is left unchanged.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewpager, this);
        } catch (Exception ex) {
            // A failure is only logged. The caller gets no signal that the custom duration is not
            // in effect.
            ex.printStackTrace();
        }
    }
}
