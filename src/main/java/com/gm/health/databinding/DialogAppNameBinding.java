/*
 * Binds a layout containing a confirm Button and a RecyclerView, exposing both as final fields.
 * The caller either inflates the layout or passes an existing view to bind. bind requires
 * bt_confirm, then list, and casts the root to LinearLayout. Adapters and listeners are not set
 * here; callers attach them through the exposed fields after binding.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class DialogAppNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RecyclerView list;

  private DialogAppNameBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and attachToParent decides whether the view is
    // attached. The inflated view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_app_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new DialogAppNameBinding((LinearLayout) rootView, btConfirm, list);
    }
    // If bt_confirm is missing, list is never looked up and the message names bt_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
