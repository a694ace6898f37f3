/*
 * Binds a LinearLayout-rooted screen that holds a pager, a PTabLayout and a title bar. The inflate
 * overloads produce the root and bind finds the children beneath it, failing on the first absent
 * one. The private constructor stores the results in final fields. swipeContainer is the root
 * itself and not a separate child, so it and getRoot return one object.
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

import com.gm.health.R;
import com.gm.health.view.PTabLayout;
import com.gm.health.view.ViewPager.MyViewPager;
import com.gm.health.view.item.TitleBarItem;

/** A ViewBinding implementation for {@code activity_sport_record_detail.xml} layout. */
public final class ActivitySportRecordDetailBinding implements ViewBinding {
  @NonNull
  public final MyViewPager feedsMorePager;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView, exposed publicly as a second name for the root.
   */
  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final PTabLayout tab;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivitySportRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MyViewPager feedsMorePager, @NonNull LinearLayout swipeContainer,
      @NonNull PTabLayout tab, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.feedsMorePager = feedsMorePager;
    this.swipeContainer = swipeContainer;
    this.tab = tab;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static ActivitySportRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so bind receives the layout root. A true
   * flag requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySportRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id is recorded before each lookup, so a break reports exactly the view that was not found.
   * For example, if tab is absent, the pager is found, id becomes tab, and the exception names
   * tab.
   */
  @NonNull
  public static ActivitySportRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feeds_more_pager;
      MyViewPager feedsMorePager = ViewBindings.findChildViewById(rootView, id);
      if (feedsMorePager == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot fail with a missing id. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      id = R.id.tab;
      PTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivitySportRecordDetailBinding((LinearLayout) rootView, feedsMorePager,
          swipeContainer, tab, titleBarItem);
    }
    // Builds the package:type/entry name of the unfound id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
