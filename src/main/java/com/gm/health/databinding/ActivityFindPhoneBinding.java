/*
 * Binds the find-phone layout to one MenuItem and a TitleBarItem. inflate builds the tree from
 * R.layout.activity_find_phone and calls bind. bind finds both views under the root and throws,
 * naming the ID, if either is absent, so both public fields are non-null on any instance.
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

public final class ActivityFindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem miIgnore;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityFindPhoneBinding(@NonNull LinearLayout rootView, @NonNull MenuItem miIgnore,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.miIgnore = miIgnore;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes layout params; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_find_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // mi_Ignore is checked before title_bar_item. If both are absent, the message names mi_Ignore,
    // since the block exits at the first null.
    missingId: {
      id = R.id.mi_Ignore;
      MenuItem miIgnore = ViewBindings.findChildViewById(rootView, id);
      if (miIgnore == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivityFindPhoneBinding((LinearLayout) rootView, miIgnore, titleBarItem);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
