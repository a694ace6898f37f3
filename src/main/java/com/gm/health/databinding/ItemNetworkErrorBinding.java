/*
 * Turns the item_network_error layout into typed references: inflate builds the view tree, then
 * bind looks up both buttons by id and wraps them together with the root, so callers reach the
 * buttons without their own lookups. The root must be a LinearLayout, because bind casts it.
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
import com.gm.health.view.ButtonView;

/**
 * Binding for item_network_error, the row a watch-face list shows when it has nothing to show.
 * bt_cancel starts hidden; only WatchDialItem shows it.
 */
public final class ItemNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btCancel;

  @NonNull
  public final ButtonView btRefresh;

  private ItemNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btCancel,
      @NonNull ButtonView btRefresh) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btRefresh = btRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so bind receives the
    // root itself rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that the error below names the first view that was not
      // found, for example bt_refresh when bt_cancel was found.
      id = R.id.bt_cancel;
      ButtonView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_refresh;
      ButtonView btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      return new ItemNetworkErrorBinding((LinearLayout) rootView, btCancel, btRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
