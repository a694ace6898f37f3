/*
 * Binds the activity_msg_notify layout, exposing its LinearLayout root together with a MenuItem, a
 * RecyclerView, a TitleBarItem and a plain View. Inflation in either overload funnels into bind,
 * which checks all four children in turn and builds the binding only if none is missing.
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
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem miAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarItem titleBarItem;

  /**
   * Typed as plain View, so any widget carrying the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityMsgNotifyBinding(@NonNull LinearLayout rootView, @NonNull MenuItem miAll,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarItem titleBarItem, @NonNull View view) {
    this.rootView = rootView;
    this.miAll = miAll;
    this.recyclerView = recyclerView;
    this.titleBarItem = titleBarItem;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps attaching optional; a
    // non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order is mi_all, recyclerView, title_bar_item, view; if only view is absent, the first
    // three succeed and the thrown message ends in id/view.
    missingId: {
      id = R.id.mi_all;
      MenuItem miAll = ViewBindings.findChildViewById(rootView, id);
      if (miAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout.
      return new ActivityMsgNotifyBinding((LinearLayout) rootView, miAll, recyclerView,
          titleBarItem, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
