/*
 * Inflates or binds the activity_main layout and hands out typed references to its RelativeLayout
 * root, a MyViewPager, a SportNumView and four MainTabItem tabs. Both inflate overloads end in
 * bind, which looks up each required child by resource id in a fixed order and builds the object
 * only when all six are found; otherwise it throws. The references are set once through the
 * private constructor, so a binding always points at the views of the one tree it was made from.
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

import com.gm.health.R;
import com.gm.health.view.SportNumView;
import com.gm.health.view.ViewPager.MyViewPager;
import com.gm.health.view.item.MainTabItem;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyViewPager mViewPager;

  @NonNull
  public final SportNumView sportNumView;

  @NonNull
  public final MainTabItem tabDevice;

  @NonNull
  public final MainTabItem tabHome;

  @NonNull
  public final MainTabItem tabMe;

  @NonNull
  public final MainTabItem tabSport;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull MyViewPager mViewPager,
      @NonNull SportNumView sportNumView, @NonNull MainTabItem tabDevice,
      @NonNull MainTabItem tabHome, @NonNull MainTabItem tabMe, @NonNull MainTabItem tabSport) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.sportNumView = sportNumView;
    this.tabDevice = tabDevice;
    this.tabHome = tabHome;
    this.tabMe = tabMe;
    this.tabSport = tabSport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params for the root,
    // and attaching is left to the addView below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break jumps over the return to the throw below, leaving id set to the lookup that failed;
    // if tab_home is absent, the first three lookups succeed and the message ends in id/tab_home.
    missingId: {
      id = R.id.m_view_pager;
      MyViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.sportNumView;
      SportNumView sportNumView = ViewBindings.findChildViewById(rootView, id);
      if (sportNumView == null) {
        break missingId;
      }

      id = R.id.tab_device;
      MainTabItem tabDevice = ViewBindings.findChildViewById(rootView, id);
      if (tabDevice == null) {
        break missingId;
      }

      id = R.id.tab_home;
      MainTabItem tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_me;
      MainTabItem tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.tab_sport;
      MainTabItem tabSport = ViewBindings.findChildViewById(rootView, id);
      if (tabSport == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, mViewPager, sportNumView, tabDevice,
          tabHome, tabMe, tabSport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
