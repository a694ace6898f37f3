/*
 * Binds the activity_female_health_init layout: a LinearLayout root with a ButtonView, a
 * TitleBarItem, three TextViews and an AutoFitTextView. Both inflate overloads end in bind, which
 * resolves the six child IDs in a fixed order. It returns a binding once all six are found, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityFemaleHealthInitBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, set once from bind's lookups and never null.
   */
  @NonNull
  public final ButtonView btSure;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvCycleLength;

  /**
   * Declared as AutoFitTextView, so the view under tv_distance_unit must be that type.
   */
  @NonNull
  public final AutoFitTextView tvDistanceUnit;

  @NonNull
  public final TextView tvLastMenstrualDate;

  @NonNull
  public final TextView tvMenstrualLength;

  /**
   * Reached only from bind, after all six lookups have returned views.
   */
  private ActivityFemaleHealthInitBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btSure, @NonNull TitleBarItem titleBarItem,
      @NonNull TextView tvCycleLength, @NonNull AutoFitTextView tvDistanceUnit,
      @NonNull TextView tvLastMenstrualDate, @NonNull TextView tvMenstrualLength) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.titleBarItem = titleBarItem;
    this.tvCycleLength = tvCycleLength;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvLastMenstrualDate = tvLastMenstrualDate;
    this.tvMenstrualLength = tvMenstrualLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFemaleHealthInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFemaleHealthInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for that container without attaching; the
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_female_health_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFemaleHealthInitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // A failed lookup breaks here, skipping the constructor, with id left at the failing ID.
    missingId: {
      // bt_sure is checked first, so if it and tv_menstrual_length were both absent, only bt_sure
      // would be reported.
      id = R.id.bt_sure;
      ButtonView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_cycle_length;
      TextView tvCycleLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleLength == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AutoFitTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_last_menstrual_date;
      TextView tvLastMenstrualDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMenstrualDate == null) {
        break missingId;
      }

      // The last lookup; once it passes, all six views exist.
      id = R.id.tv_menstrual_length;
      TextView tvMenstrualLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualLength == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and throws ClassCastException otherwise.
      return new ActivityFemaleHealthInitBinding((LinearLayout) rootView, btSure, titleBarItem,
          tvCycleLength, tvDistanceUnit, tvLastMenstrualDate, tvMenstrualLength);
    }
    // Converts the failed id to its resource name, for example package:id/tv_cycle_length, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
