/*
 * Gives typed access to a layout with one ButtonView and a TitleBarItem under a LinearLayout root.
 * inflate builds the tree and defers to bind, which resolves both views by ID and builds the
 * holder only if neither is missing. Otherwise it throws with the name of the absent ID.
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
import com.gm.health.view.item.TitleBarItem;

public final class ActivityKeepAliveOriginalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btBattery;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityKeepAliveOriginalBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btBattery, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.btBattery = btBattery;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepAliveOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepAliveOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind requires. Attaching
    // happens through addView only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_keep_alive_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepAliveOriginalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Two lookups in order. If bt_battery is missing, title_bar_item is never searched and the
    // exception names bt_battery.
    missingId: {
      id = R.id.bt_battery;
      ButtonView btBattery = ViewBindings.findChildViewById(rootView, id);
      if (btBattery == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // Both views were found, so the holder is built; the cast requires a LinearLayout root.
      return new ActivityKeepAliveOriginalBinding((LinearLayout) rootView, btBattery, titleBarItem);
    }
    // id holds whichever lookup failed, and getResourceName renders it readably for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
