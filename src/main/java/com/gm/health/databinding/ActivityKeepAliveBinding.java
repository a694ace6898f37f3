/*
 * Gives typed access to a settings screen with a TitleBarItem and five MenuItem rows under a
 * LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind resolves
 * all six views by ID in a fixed order and returns a holder only when every one is found. The
 * fields are final and set only through the private constructor, so a holder never refers to a
 * missing view.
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
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityKeepAliveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem itemHuawei;

  @NonNull
  public final MenuItem itemOppo;

  @NonNull
  public final MenuItem itemOriginal;

  @NonNull
  public final MenuItem itemRedmi;

  @NonNull
  public final MenuItem itemSamsung;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityKeepAliveBinding(@NonNull LinearLayout rootView, @NonNull MenuItem itemHuawei,
      @NonNull MenuItem itemOppo, @NonNull MenuItem itemOriginal, @NonNull MenuItem itemRedmi,
      @NonNull MenuItem itemSamsung, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.itemHuawei = itemHuawei;
    this.itemOppo = itemOppo;
    this.itemOriginal = itemOriginal;
    this.itemRedmi = itemRedmi;
    this.itemSamsung = itemSamsung;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepAliveBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload drops the root's layout_ attributes, because there is no parent to
    // create layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepAliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Inflating without attaching keeps the return value
    // the layout root, and addView below attaches it when asked. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_keep_alive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepAliveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // The six lookups run in field order, and the first null breaks out, so later IDs are never
    // checked. Example: if the second ID is missing, id keeps that value and the exception names
    // it even when the fifth is absent too.
    missingId: {
      id = R.id.item_huawei;
      MenuItem itemHuawei = ViewBindings.findChildViewById(rootView, id);
      if (itemHuawei == null) {
        break missingId;
      }

      id = R.id.item_oppo;
      MenuItem itemOppo = ViewBindings.findChildViewById(rootView, id);
      if (itemOppo == null) {
        break missingId;
      }

      id = R.id.item_original;
      MenuItem itemOriginal = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginal == null) {
        break missingId;
      }

      id = R.id.item_redmi;
      MenuItem itemRedmi = ViewBindings.findChildViewById(rootView, id);
      if (itemRedmi == null) {
        break missingId;
      }

      id = R.id.item_samsung;
      MenuItem itemSamsung = ViewBindings.findChildViewById(rootView, id);
      if (itemSamsung == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The cast is unchecked; a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new ActivityKeepAliveBinding((LinearLayout) rootView, itemHuawei, itemOppo,
          itemOriginal, itemRedmi, itemSamsung, titleBarItem);
    }
    // getResourceName gives the readable name of the missing ID, and the NullPointerException
    // carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
