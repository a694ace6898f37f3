/*
 * Binds the activity_main_home_view_edit layout and exposes its LinearLayout root, a RecyclerView
 * and a TitleBarItem. Both inflate overloads delegate to bind, which requires both children and
 * otherwise throws, naming the first one it could not find.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityMainHomeViewEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityMainHomeViewEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainHomeViewEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainHomeViewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, if any, only provides layout params,
    // and addView runs only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_home_view_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainHomeViewEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go RecyclerView first, then title_bar_item; if only the title bar is absent, id
    // holds R.id.title_bar_item when the break reaches the throw.
    missingId: {
      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMainHomeViewEditBinding((LinearLayout) rootView, RecyclerView,
          titleBarItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
