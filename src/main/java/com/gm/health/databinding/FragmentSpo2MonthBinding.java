/*
 * Holds typed references to the eight required child views of the fragment_spo2_month layout plus
 * its LinearLayout root. inflate builds the tree and passes it to bind, which resolves the IDs one
 * by one. bind creates the instance only when all of them are present and otherwise throws a
 * NullPointerException naming the first missing ID. Every field is final and non-null once
 * construction finishes.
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
import com.gm.health.view.spo2.Spo2MonthView;

public final class FragmentSpo2MonthBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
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

  /**
   * Bound to R.id.spo2DayView but typed as Spo2MonthView, so the view with that ID in this layout
   * must be a Spo2MonthView or bind fails with ClassCastException.
   */
  @NonNull
  public final Spo2MonthView spo2DayView;

  /**
   * Private so that instances only come from bind, after every view has been found.
   */
  private FragmentSpo2MonthBinding(@NonNull LinearLayout rootView, @NonNull TextView dataSelectTv,
      @NonNull TextView dateSelectTv, @NonNull TextView dateTv, @NonNull ImageView forDayBtn,
      @NonNull MenuItem itemMax, @NonNull MenuItem itemMin, @NonNull ImageView nextDayBtn,
      @NonNull Spo2MonthView spo2DayView) {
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

  /**
   * A null parent leaves the view unattached and drops the root layout attributes from the XML.
   */
  @NonNull
  public static FragmentSpo2MonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpo2MonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.fragment_spo2_month, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs every listed ID below rootView and a LinearLayout root; a missing ID gives
   * NullPointerException and a wrong root type gives ClassCastException.
   */
  @NonNull
  public static FragmentSpo2MonthBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the message after the block names the one that failed.
    int id;
    // A null lookup breaks out of this block and goes straight to the throw.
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
      Spo2MonthView spo2DayView = ViewBindings.findChildViewById(rootView, id);
      if (spo2DayView == null) {
        break missingId;
      }

      return new FragmentSpo2MonthBinding((LinearLayout) rootView, dataSelectTv, dateSelectTv,
          dateTv, forDayBtn, itemMax, itemMin, nextDayBtn, spo2DayView);
    }
    // Lookups stop at the first miss, so if item_max and item_min were both absent only item_max
    // would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
