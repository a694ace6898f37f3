/*
 * Binds the item_app_name layout. inflate builds the tree, and bind resolves a CheckBox, an
 * ImageView and a TextView by ID, then wraps them with the root LinearLayout. The lin field is not
 * looked up; it is the root itself, so lin and getRoot() return the same view.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ItemAppNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvName;

  private ItemAppNameBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivLogo, @NonNull LinearLayout lin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivLogo = ivLogo;
    this.lin = lin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. With attachToParent true and a null parent, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.item_app_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups stop at the first ID not found. That ID stays in id and is named in the thrown
      // message.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // lin is the root view itself, taken by a cast rather than a lookup, so it needs no
      // missing-view check. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and lin are passed as the same object.
      return new ItemAppNameBinding((LinearLayout) rootView, checkBox, ivLogo, lin, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
