/*
 * Binds the item_activity_view layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up seven child views by ID and hands them, with
 * the root, to the private constructor. A view missing from the tree makes bind throw, so a
 * returned binding never holds a null field.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;

public final class ItemActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final AutoFitTextView stepTv;

  @NonNull
  public final RelativeLayout titleGroupLLyt;

  @NonNull
  public final TextView titleGroupTv;

  @NonNull
  public final TextView titleTimeTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemActivityViewBinding(@NonNull LinearLayout rootView, @NonNull TextView calTv,
      @NonNull TextView distanceTv, @NonNull TextView durationTv,
      @NonNull AutoFitTextView stepTv, @NonNull RelativeLayout titleGroupLLyt,
      @NonNull TextView titleGroupTv, @NonNull TextView titleTimeTv) {
    this.rootView = rootView;
    this.calTv = calTv;
    this.distanceTv = distanceTv;
    this.durationTv = durationTv;
    this.stepTv = stepTv;
    this.titleGroupLLyt = titleGroupLLyt;
    this.titleGroupTv = titleGroupTv;
    this.titleTimeTv = titleTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // while leaving the view detached. Attaching, if asked for, is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id keeps the last ID tried, so the error names the
      // first missing view. For example, if cal_Tv is found but distance_Tv is not, id ends as
      // R.id.distance_Tv.
      id = R.id.cal_Tv;
      TextView calTv = ViewBindings.findChildViewById(rootView, id);
      if (calTv == null) {
        break missingId;
      }

      id = R.id.distance_Tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.duration_Tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.step_Tv;
      AutoFitTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.title_group_LLyt;
      RelativeLayout titleGroupLLyt = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupLLyt == null) {
        break missingId;
      }

      id = R.id.title_group_Tv;
      TextView titleGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupTv == null) {
        break missingId;
      }

      id = R.id.title_time_Tv;
      TextView titleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemActivityViewBinding((LinearLayout) rootView, calTv, distanceTv, durationTv,
          stepTv, titleGroupLLyt, titleGroupTv, titleTimeTv);
    }
    // getResourceName turns the failing numeric ID into its readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
