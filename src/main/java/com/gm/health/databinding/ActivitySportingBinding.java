/*
 * Binds a RelativeLayout-rooted screen that holds a pager and two text views. inflate creates the
 * tree, and bind locates the children and fails with a NullPointerException naming the first one
 * missing. swipeContainer is the root cast to RelativeLayout, so it is the same object getRoot
 * returns. Every reference is final, fixed when the binding is built.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ViewPager.MyViewPager;

/** A ViewBinding implementation for {@code activity_sporting.xml} layout. */
public final class ActivitySportingBinding implements ViewBinding {
  @NonNull
  public final MyViewPager feedsMorePager;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout swipeContainer;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLog2;

  private ActivitySportingBinding(@NonNull RelativeLayout rootView,
      @NonNull MyViewPager feedsMorePager, @NonNull RelativeLayout swipeContainer,
      @NonNull TextView tvLog, @NonNull TextView tvLog2) {
    this.rootView = rootView;
    this.feedsMorePager = feedsMorePager;
    this.swipeContainer = swipeContainer;
    this.tvLog = tvLog;
    this.tvLog2 = tvLog2;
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
  public static ActivitySportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added to parent only afterwards, so the result is always
   * the layout's own root. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ActivitySportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run pager, then tv_log, then tv_log2, each storing its id first. If both text views
   * are missing, tv_log is reported because it is checked first.
   */
  @NonNull
  public static ActivitySportingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feeds_more_pager;
      MyViewPager feedsMorePager = ViewBindings.findChildViewById(rootView, id);
      if (feedsMorePager == null) {
        break missingId;
      }

      // The root is reused without a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view exception.
      RelativeLayout swipeContainer = (RelativeLayout) rootView;

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_log2;
      TextView tvLog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog2 == null) {
        break missingId;
      }

      return new ActivitySportingBinding((RelativeLayout) rootView, feedsMorePager,
          swipeContainer, tvLog, tvLog2);
    }
    // id still holds the id that broke out, and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
