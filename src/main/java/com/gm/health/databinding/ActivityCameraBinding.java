/*
 * Gives typed access to the views of the activity_camera layout. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up eight child views by ID in a fixed order and
 * either builds the binding from them or throws, naming the first ID it could not find.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.prizeutils.view.PCameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child found under the root by the matching layout ID, and is set
   * once by the constructor.
   */
  @NonNull
  public final PCameraView cameraView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivFacing;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout linFlash;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final View viewFrontFlash;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; that is why no
   * field can be null.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull PCameraView cameraView,
      @NonNull ImageView image, @NonNull ImageView ivFacing, @NonNull ImageView ivFlash,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout linFlash, @NonNull RelativeLayout rel,
      @NonNull View viewFrontFlash) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.image = image;
    this.ivFacing = ivFacing;
    this.ivFlash = ivFlash;
    this.ivTakePhoto = ivTakePhoto;
    this.linFlash = linFlash;
    this.rel = rel;
    this.viewFrontFlash = viewFrontFlash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attachment
    // is left to the explicit addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup failed.
    missingId: {
      id = R.id.camera_view;
      PCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_facing;
      ImageView ivFacing = ViewBindings.findChildViewById(rootView, id);
      if (ivFacing == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.lin_flash;
      LinearLayout linFlash = ViewBindings.findChildViewById(rootView, id);
      if (linFlash == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.view_front_flash;
      View viewFrontFlash = ViewBindings.findChildViewById(rootView, id);
      if (viewFrontFlash == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, cameraView, image, ivFacing,
          ivFlash, ivTakePhoto, linFlash, rel, viewFrontFlash);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
