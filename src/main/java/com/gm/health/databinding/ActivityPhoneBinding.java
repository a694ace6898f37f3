/*
 * Binds the activity_phone layout and keeps its LinearLayout root, a MenuItem and a TitleBarItem;
 * either inflate overload passes the tree to bind, which fails with a NullPointerException if a
 * child is missing.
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

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem miPhone;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull MenuItem miPhone,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.miPhone = miPhone;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, and a parent, if passed,
    // only shapes the root's layout params; attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // mi_phone comes first, then title_bar_item; whichever check fails first decides the id named
    // in the message.
    missingId: {
      id = R.id.mi_phone;
      MenuItem miPhone = ViewBindings.findChildViewById(rootView, id);
      if (miPhone == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityPhoneBinding((LinearLayout) rootView, miPhone, titleBarItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
