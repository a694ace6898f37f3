/*
 * Binds a RelativeLayout-rooted screen that holds a pager, a sliding tab strip and a title bar.
 * inflate produces the tree, bind finds the three children beneath the root, and the private
 * constructor freezes them in final fields. getRoot returns the same root for the life of the
 * binding.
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

/** A ViewBinding implementation for {@code activity_step.xml} layout. */
public final class ActivityStepBinding implements ViewBinding {
  @NonNull
  public final MyViewPager feedsMorePager;

  @NonNull
  public final SlidingTabLayout feedsMoreTab;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityStepBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflater call, so bind gets the layout root. Passing true needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is stored before each lookup, so the first absent child breaks out with id naming it.
   * For example, if title_bar_item is missing, the pager and tab are found and the exception names
   * title_bar_item. A root that is not a RelativeLayout then fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityStepBinding bind(@NonNull View rootView) {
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

      return new ActivityStepBinding((RelativeLayout) rootView, feedsMorePager, feedsMoreTab,
          titleBarItem);
    }
    // getResourceName converts the unfound id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
