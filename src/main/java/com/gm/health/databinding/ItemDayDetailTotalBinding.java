/*
 * Binds the item_day_detail_total layout. inflate builds the tree, and bind finds a nested
 * LinearLayout and three AutoFitTextView children by ID before creating the binding around the
 * root LinearLayout. bind throws on the first absent view, so a binding exists only when all four
 * are present.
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
import com.gm.health.view.AutoFitTextView;

public final class ItemDayDetailTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final AutoFitTextView totalCal;

  @NonNull
  public final AutoFitTextView totalDis;

  @NonNull
  public final AutoFitTextView totalStep;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ItemDayDetailTotalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detail,
      @NonNull AutoFitTextView totalCal, @NonNull AutoFitTextView totalDis,
      @NonNull AutoFitTextView totalStep) {
    this.rootView = rootView;
    this.detail = detail;
    this.totalCal = totalCal;
    this.totalDis = totalDis;
    this.totalStep = totalStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayDetailTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its container layout params
    // without attaching it. addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_detail_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayDetailTotalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // detail is a child found by lookup, not the root, so it can be missing and is checked the
      // same way as the text views.
      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.total_cal;
      AutoFitTextView totalCal = ViewBindings.findChildViewById(rootView, id);
      if (totalCal == null) {
        break missingId;
      }

      id = R.id.total_dis;
      AutoFitTextView totalDis = ViewBindings.findChildViewById(rootView, id);
      if (totalDis == null) {
        break missingId;
      }

      id = R.id.total_step;
      AutoFitTextView totalStep = ViewBindings.findChildViewById(rootView, id);
      if (totalStep == null) {
        break missingId;
      }

      return new ItemDayDetailTotalBinding((LinearLayout) rootView, detail, totalCal, totalDis,
          totalStep);
    }
    // id holds the first ID that failed. For example, it is R.id.total_dis when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
