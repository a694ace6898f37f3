/*
 * Binds the views of the fragment_spo2_week layout to typed final fields so callers need no
 * lookups or casts. Control runs from inflate, which inflates the layout and may attach it, to
 * bind, which looks up each of the eight required children in a fixed order and passes them to the
 * private constructor. If any child is absent, bind throws rather than return a partly filled
 * binding, so a caller holding an instance can use every field without null checks.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.spo2.Spo2WeekView;

public final class FragmentSpo2WeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataSelectTv;

  @NonNull
  public final TextView dateSelectTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView forDayBtn;

  @NonNull
  public final MenuItem itemMax;

  @NonNull
  public final MenuItem itemMin;

  @NonNull
  public final ImageView nextDayBtn;

  @NonNull
  public final Spo2WeekView spo2DayView;

  private FragmentSpo2WeekBinding(@NonNull LinearLayout rootView, @NonNull TextView dataSelectTv,
      @NonNull TextView dateSelectTv, @NonNull TextView dateTv, @NonNull ImageView forDayBtn,
      @NonNull MenuItem itemMax, @NonNull MenuItem itemMin, @NonNull ImageView nextDayBtn,
      @NonNull Spo2WeekView spo2DayView) {
    this.rootView = rootView;
    this.dataSelectTv = dataSelectTv;
    this.dateSelectTv = dateSelectTv;
    this.dateTv = dateTv;
    this.forDayBtn = forDayBtn;
    this.itemMax = itemMax;
    this.itemMin = itemMin;
    this.nextDayBtn = nextDayBtn;
    this.spo2DayView = spo2DayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpo2WeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpo2WeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of the parent, which bind
    // needs. Passing parent still lets the root element's layout attributes be turned into layout
    // parameters for that container.
    View root = inflater.inflate(R.layout.fragment_spo2_week, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // one-argument overload avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpo2WeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Control then reaches
    // the throw with id still holding the first missing view's id, and later lookups never run.
    missingId: {
      id = R.id.data_select_tv;
      TextView dataSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (dataSelectTv == null) {
        break missingId;
      }

      id = R.id.date_select_tv;
      TextView dateSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.forDay_Btn;
      ImageView forDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (forDayBtn == null) {
        break missingId;
      }

      id = R.id.item_max;
      MenuItem itemMax = ViewBindings.findChildViewById(rootView, id);
      if (itemMax == null) {
        break missingId;
      }

      id = R.id.item_min;
      MenuItem itemMin = ViewBindings.findChildViewById(rootView, id);
      if (itemMin == null) {
        break missingId;
      }

      id = R.id.nextDay_Btn;
      ImageView nextDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDayBtn == null) {
        break missingId;
      }

      id = R.id.spo2DayView;
      Spo2WeekView spo2DayView = ViewBindings.findChildViewById(rootView, id);
      if (spo2DayView == null) {
        break missingId;
      }

      // The cast comes only after every lookup has passed, so a missing child is reported first. A
      // root that is not a LinearLayout then fails with ClassCastException.
      return new FragmentSpo2WeekBinding((LinearLayout) rootView, dataSelectTv, dateSelectTv,
          dateTv, forDayBtn, itemMax, itemMin, nextDayBtn, spo2DayView);
    }
    // Example: if date_tv is absent but data_select_tv and date_select_tv exist, id holds
    // date_tv's id here. The message then ends with its full resource name, of the form
    // package:id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
