/*
 * Gives typed, final references to the LinearLayout root, three MainMeMenuItem rows and the
 * TitleBarItem of the activity_unit layout. Both inflate overloads build the tree and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere. A binding exists only once every
 * child was found, so none of its fields is ever null.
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
import com.gm.health.view.item.MainMeMenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainMeMenuItem miLengthUnit;

  @NonNull
  public final MainMeMenuItem miTempUnit;

  @NonNull
  public final MainMeMenuItem miTimeMode;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityUnitBinding(@NonNull LinearLayout rootView, @NonNull MainMeMenuItem miLengthUnit,
      @NonNull MainMeMenuItem miTempUnit, @NonNull MainMeMenuItem miTimeMode,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.miLengthUnit = miLengthUnit;
    this.miTempUnit = miTempUnit;
    this.miTimeMode = miTimeMode;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mi_length_unit;
      MainMeMenuItem miLengthUnit = ViewBindings.findChildViewById(rootView, id);
      if (miLengthUnit == null) {
        break missingId;
      }

      id = R.id.mi_temp_unit;
      MainMeMenuItem miTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (miTempUnit == null) {
        break missingId;
      }

      id = R.id.mi_time_mode;
      MainMeMenuItem miTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (miTimeMode == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivityUnitBinding((LinearLayout) rootView, miLengthUnit, miTempUnit, miTimeMode,
          titleBarItem);
    }
    // The break leaves id at the last ID tried, so if mi_temp_unit is absent the message names it
    // and mi_time_mode and title_bar_item are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
