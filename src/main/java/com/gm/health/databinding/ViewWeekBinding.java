/*
 * Binds the view_week layout's seven check boxes, ckMon through ckSun, under a LinearLayout root.
 * inflate creates the tree, and bind finds each box by ID, building the holder only if all seven
 * are present. The fields are declared and looked up in alphabetical order of their names, not in
 * calendar order.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ViewWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckFri;

  @NonNull
  public final CheckBox ckMon;

  @NonNull
  public final CheckBox ckSat;

  @NonNull
  public final CheckBox ckSun;

  @NonNull
  public final CheckBox ckThu;

  @NonNull
  public final CheckBox ckTue;

  @NonNull
  public final CheckBox ckWed;

  private ViewWeekBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckFri,
      @NonNull CheckBox ckMon, @NonNull CheckBox ckSat, @NonNull CheckBox ckSun,
      @NonNull CheckBox ckThu, @NonNull CheckBox ckTue, @NonNull CheckBox ckWed) {
    this.rootView = rootView;
    this.ckFri = ckFri;
    this.ckMon = ckMon;
    this.ckSat = ckSat;
    this.ckSun = ckSun;
    this.ckThu = ckThu;
    this.ckTue = ckTue;
    this.ckWed = ckWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params. When attachToParent is true it must be non-null,
    // since addView below is called on it directly.
    View root = inflater.inflate(R.layout.view_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekBinding bind(@NonNull View rootView) {
    int id;
    // The search order is Fri, Mon, Sat, Sun, Thu, Tue, Wed. If ck_Mon and ck_Wed are both
    // missing, the exception names ck_Mon, and once that is restored ck_Wed is reported on the
    // next bind.
    missingId: {
      id = R.id.ck_Fri;
      CheckBox ckFri = ViewBindings.findChildViewById(rootView, id);
      if (ckFri == null) {
        break missingId;
      }

      id = R.id.ck_Mon;
      CheckBox ckMon = ViewBindings.findChildViewById(rootView, id);
      if (ckMon == null) {
        break missingId;
      }

      id = R.id.ck_Sat;
      CheckBox ckSat = ViewBindings.findChildViewById(rootView, id);
      if (ckSat == null) {
        break missingId;
      }

      id = R.id.ck_Sun;
      CheckBox ckSun = ViewBindings.findChildViewById(rootView, id);
      if (ckSun == null) {
        break missingId;
      }

      id = R.id.ck_Thu;
      CheckBox ckThu = ViewBindings.findChildViewById(rootView, id);
      if (ckThu == null) {
        break missingId;
      }

      id = R.id.ck_Tue;
      CheckBox ckTue = ViewBindings.findChildViewById(rootView, id);
      if (ckTue == null) {
        break missingId;
      }

      id = R.id.ck_Wed;
      CheckBox ckWed = ViewBindings.findChildViewById(rootView, id);
      if (ckWed == null) {
        break missingId;
      }

      return new ViewWeekBinding((LinearLayout) rootView, ckFri, ckMon, ckSat, ckSun, ckThu, ckTue,
          ckWed);
    }
    // getResourceName turns the integer ID back into its package-qualified resource name, which
    // says more in the exception message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
