/*
 * Binds a LinearLayout-rooted form that holds a ButtonView, a title bar, three TextViews and an
 * AutoFitTextView. bind looks up all six children under the root before building anything, so a
 * binding either has every view or is never created. The constructor stores them in final fields,
 * and getRoot returns the root.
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

/** A ViewBinding implementation for {@code activity_target.xml} layout. */
public final class ActivityTargetBinding implements ViewBinding {
  @NonNull
  public final ButtonView btSure;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  /**
   * Typed as AutoFitTextView, so the lookup in bind returns that type. The view with this id must
   * be of that class.
   */
  @NonNull
  public final AutoFitTextView tvDistanceUnit;

  @NonNull
  public final TextView tvSteps;

  /**
   * Parameters are positional and three share the TextView type. Swapping tvCalories, tvDistance
   * or tvSteps here or in bind would compile and silently bind the wrong label.
   */
  private ActivityTargetBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btSure,
      @NonNull TitleBarItem titleBarItem, @NonNull TextView tvCalories,
      @NonNull TextView tvDistance, @NonNull AutoFitTextView tvDistanceUnit,
      @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.titleBarItem = titleBarItem;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to parent only when attachToParent is true. A null parent with true
   * fails at addView.
   */
  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name, each setting id first. If both bt_sure and
   * tv_steps are missing, bt_sure is reported because it is checked first. A new child must follow
   * the same pattern, or a miss would be blamed on the previous id.
   */
  @NonNull
  public static ActivityTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AutoFitTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      return new ActivityTargetBinding((LinearLayout) rootView, btSure, titleBarItem, tvCalories,
          tvDistance, tvDistanceUnit, tvSteps);
    }
    // Reached only by break, with id holding the missing view. The message gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
