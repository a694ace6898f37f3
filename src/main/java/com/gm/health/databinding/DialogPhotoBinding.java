/*
 * Binds a layout of three nested LinearLayouts, lin_camera, lin_cancel and lin_photo, inside a
 * LinearLayout root, and exposes each as a final field. Both inflate overloads create the tree and
 * end in bind. bind checks the three ids in that order and constructs the holder only when all are
 * present.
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

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linCamera;

  @NonNull
  public final LinearLayout linCancel;

  @NonNull
  public final LinearLayout linPhoto;

  private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linCamera,
      @NonNull LinearLayout linCancel, @NonNull LinearLayout linPhoto) {
    this.rootView = rootView;
    this.linCamera = linCamera;
    this.linCancel = linCancel;
    this.linPhoto = linPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so layout params apply, yet stays detached. addView
    // attaches it only on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.lin_camera;
      LinearLayout linCamera = ViewBindings.findChildViewById(rootView, id);
      if (linCamera == null) {
        break missingId;
      }

      id = R.id.lin_cancel;
      LinearLayout linCancel = ViewBindings.findChildViewById(rootView, id);
      if (linCancel == null) {
        break missingId;
      }

      id = R.id.lin_photo;
      LinearLayout linPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linPhoto == null) {
        break missingId;
      }

      // All four arguments are LinearLayouts, so the constructor order must match the fields:
      // camera, cancel, photo. Swapping two would still compile and silently bind the wrong views.
      return new DialogPhotoBinding((LinearLayout) rootView, linCamera, linCancel, linPhoto);
    }
    // The id here is the first of lin_camera, lin_cancel or lin_photo that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
