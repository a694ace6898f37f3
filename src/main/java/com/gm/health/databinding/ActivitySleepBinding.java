/*
 * Binds the activity_sleep layout to a MyViewPager, a SlidingTabLayout and a TitleBarItem under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which needs all three
 * ids and otherwise throws naming the first one missing.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.gm.health.R;
import com.gm.health.view.ViewPager.MyViewPager;
import com.gm.health.view.item.TitleBarItem;

public final class ActivitySleepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyViewPager feedsMorePager;

  @NonNull
  public final SlidingTabLayout feedsMoreTab;

  @NonNull
  public final TitleBarItem titleBarItem;

  /**
   * Only bind calls this, with three views already checked to be non-null.
   */
  private ActivitySleepBinding(@NonNull RelativeLayout rootView,
      @NonNull MyViewPager feedsMorePager, @NonNull SlidingTabLayout feedsMoreTab,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.feedsMorePager = feedsMorePager;
    this.feedsMoreTab = feedsMoreTab;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false. Attaching happens below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feeds_more_pager;
      MyViewPager feedsMorePager = ViewBindings.findChildViewById(rootView, id);
      if (feedsMorePager == null) {
        break missingId;
      }

      id = R.id.feeds_more_tab;
      // SlidingTabLayout comes from the com.flyco.tablayout library; a view with this id of
      // another class fails the cast with ClassCastException.
      SlidingTabLayout feedsMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (feedsMoreTab == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivitySleepBinding((RelativeLayout) rootView, feedsMorePager, feedsMoreTab,
          titleBarItem);
    }
    // If feeds_more_pager is missing, id stays R.id.feeds_more_pager, so the message names it, and
    // the tab and title bar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
