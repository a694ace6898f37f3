/*
 * Binds the activity_permission layout, exposing its LinearLayout root and two Buttons; each
 * inflate overload ends in bind, which requires both buttons and otherwise throws with the missing
 * one's resource name.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button permissionAgree;

  @NonNull
  public final Button permissionCancel;

  /**
   * Both button parameters share a type, so the argument order in bind alone keeps agree and
   * cancel from being swapped.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button permissionAgree,
      @NonNull Button permissionCancel) {
    this.rootView = rootView;
    this.permissionAgree = permissionAgree;
    this.permissionCancel = permissionCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; a parent only supplies layout params, and addView
    // attaches afterwards when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // permission_agree is checked before permission_cancel; if only cancel is absent, id ends as
    // R.id.permission_cancel when the throw runs.
    missingId: {
      id = R.id.permission_agree;
      Button permissionAgree = ViewBindings.findChildViewById(rootView, id);
      if (permissionAgree == null) {
        break missingId;
      }

      id = R.id.permission_cancel;
      Button permissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (permissionCancel == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, permissionAgree,
          permissionCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
