/*
 * Holds typed references to the nine required child views of the fragment_spo2_day layout and to
 * its LinearLayout root. The inflate overloads create the tree and call bind. bind checks each ID
 * in turn and builds the instance only when all nine were found, otherwise it throws a
 * NullPointerException naming the missing ID. The resulting fields are final and non-null.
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
import com.gm.health.view.spo2.Spo2DayView;

public final class FragmentSpo2DayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it after casting the bound view to LinearLayout.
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
  public final MenuItem itemData;

  @NonNull
  public final MenuItem itemMax;

  @NonNull
  public final MenuItem itemMin;

  @NonNull
  public final ImageView nextDayBtn;

  @NonNull
  public final Spo2DayView spo2DayView;

  /**
   * Reachable only through bind, so each argument has already been checked for null.
   */
  private FragmentSpo2DayBinding(@NonNull LinearLayout rootView, @NonNull TextView dataSelectTv,
      @NonNull TextView dateSelectTv, @NonNull TextView dateTv, @NonNull ImageView forDayBtn,
      @NonNull MenuItem itemData, @NonNull MenuItem itemMax, @NonNull MenuItem itemMin,
      @NonNull ImageView nextDayBtn, @NonNull Spo2DayView spo2DayView) {
    this.rootView = rootView;
    this.dataSelectTv = dataSelectTv;
    this.dateSelectTv = dateSelectTv;
    this.dateTv = dateTv;
    this.forDayBtn = forDayBtn;
    this.itemData = itemData;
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
   * The null parent means root layout attributes from the XML are not applied and the view is left
   * unattached.
   */
  @NonNull
  public static FragmentSpo2DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpo2DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_spo2_day, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at the constructor call if rootView is not a LinearLayout, even
   * after every lookup succeeds.
   */
  @NonNull
  public static FragmentSpo2DayBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so that it names the missing view once control
    // leaves the labeled block.
    int id;
    // Each null lookup breaks out of this block, skipping the return and reaching the throw below.
    missingId: {
      id = R.id.data_select_tv;
      // The assignment casts to the declared type; a view with this ID but another class throws
      // ClassCastException.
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

      id = R.id.item_data;
      MenuItem itemData = ViewBindings.findChildViewById(rootView, id);
      if (itemData == null) {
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
      Spo2DayView spo2DayView = ViewBindings.findChildViewById(rootView, id);
      if (spo2DayView == null) {
        break missingId;
      }

      return new FragmentSpo2DayBinding((LinearLayout) rootView, dataSelectTv, dateSelectTv, dateTv,
          forDayBtn, itemData, itemMax, itemMin, nextDayBtn, spo2DayView);
    }
    // If both data_select_tv and date_select_tv are missing, only data_select_tv is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
