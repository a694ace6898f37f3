/*
 * Wraps an inflated view tree whose root is a LinearLayout and keeps typed references to a pager,
 * a sliding tab strip and a title bar found beneath that root. Both inflate overloads end in bind,
 * which does every lookup once and passes the results to the private constructor. getRoot then
 * returns that same root each time it is called.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.gm.health.R;
import com.gm.health.view.ViewPager.MyViewPager;
import com.gm.health.view.item.TitleBarItem;

/** A ViewBinding implementation for {@code activity_spo2.xml} layout. */
public final class ActivitySpo2Binding implements ViewBinding {
  @NonNull
  public final MyViewPager feedsMorePager;

  @NonNull
  public final SlidingTabLayout feedsMoreTab;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  private final LinearLayout rootView;

  private ActivitySpo2Binding(@NonNull LinearLayout rootView,
      @NonNull MyViewPager feedsMorePager, @NonNull SlidingTabLayout feedsMoreTab,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.feedsMorePager = feedsMorePager;
    this.feedsMoreTab = feedsMoreTab;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_ attributes get no parent
   * to resolve against.
   */
  @NonNull
  public static ActivitySpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so the value handed to bind is the
   * layout's own root and not the parent. Passing parent still lets the inflater build matching
   * layout params. Passing true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivitySpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in order and stores the id before each lookup, so the first miss breaks
   * out of the labeled block with id naming that view. For example, if feeds_more_tab is absent,
   * the pager is found, id holds feeds_more_tab, and the exception names it. A root that is not a
   * LinearLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivitySpo2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feeds_more_pager;
      MyViewPager feedsMorePager = ViewBindings.findChildViewById(rootView, id);
      if (feedsMorePager == null) {
        break missingId;
      }

      id = R.id.feeds_more_tab;
      SlidingTabLayout feedsMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (feedsMoreTab == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivitySpo2Binding((LinearLayout) rootView, feedsMorePager, feedsMoreTab,
          titleBarItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
