/*
 * Binds the activity_scan layout, whose root is a RelativeLayout, to two typed references. inflate
 * builds the tree and passes its root to bind, which requires cusScanView and title_bar_item and
 * returns a binding holding both plus the root, or throws naming the first id not found.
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
import com.gm.health.view.camera.CusScanView;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusScanView cusScanView;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull CusScanView cusScanView,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.cusScanView = cusScanView;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by hand below so that root stays the layout's
    // top view that bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cusScanView;
      CusScanView cusScanView = ViewBindings.findChildViewById(rootView, id);
      if (cusScanView == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when both
      // children were found.
      return new ActivityScanBinding((RelativeLayout) rootView, cusScanView, titleBarItem);
    }
    // If cusScanView is missing, id is still R.id.cusScanView when the block is left, so the
    // message names it and title_bar_item is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
