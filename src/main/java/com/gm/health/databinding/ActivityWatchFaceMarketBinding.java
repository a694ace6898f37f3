/*
 * Binds activity_watch_face_market to three final fields, an EasyIndicator, a TitleBarItem and a
 * MyViewPager, under a LinearLayout root. inflate produces a detached tree, optionally attaches
 * it, and hands it to bind. bind builds the binding only when all three children are found.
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
import com.gm.health.view.ViewPager.MyViewPager;
import com.gm.health.view.item.TitleBarItem;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

public final class ActivityWatchFaceMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyIndicator easyIndicator;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityWatchFaceMarketBinding(@NonNull LinearLayout rootView,
      @NonNull EasyIndicator easyIndicator, @NonNull TitleBarItem titleBarItem,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.easyIndicator = easyIndicator;
    this.titleBarItem = titleBarItem;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_face_market, parent, false);
    // Adding after inflation, rather than through inflate, keeps the inflated root as the value
    // passed to bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceMarketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if only view_pager is absent, the first two lookups succeed, id ends as
    // R.id.view_pager, and the exception names view_pager.
    missingId: {
      id = R.id.easy_indicator;
      EasyIndicator easyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (easyIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityWatchFaceMarketBinding((LinearLayout) rootView, easyIndicator, titleBarItem,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
