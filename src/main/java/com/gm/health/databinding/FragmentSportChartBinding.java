/*
 * Binds the fragment_sport_chart layout, whose root is a NestedScrollView, to ten typed fields,
 * including two MPAndroidChart LineChart views. Inflation produces the root view, bind resolves
 * each required child under it in a fixed order, and the private constructor stores them once. A
 * binding exists only if every child was found, so no field of a returned instance is null.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.gm.health.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and it runs only
 * after every lookup has succeeded.
 */
public final class FragmentSportChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView heartRateAverHeight;

  /**
   * The chart object itself, found by id in the layout; data and styling are set on it by whatever
   * code uses the binding.
   */
  @NonNull
  public final LineChart mRateLineChar;

  @NonNull
  public final LineChart mSpeedeLineChar;

  @NonNull
  public final LinearLayout paceLLyt;

  @NonNull
  public final TextView rateEndTimeTv;

  @NonNull
  public final TextView rateStartTimeTv;

  @NonNull
  public final TextView speedRateAverHeight;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleTimeTvTv;

  private FragmentSportChartBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView endTimeTv, @NonNull TextView heartRateAverHeight,
      @NonNull LineChart mRateLineChar, @NonNull LineChart mSpeedeLineChar,
      @NonNull LinearLayout paceLLyt, @NonNull TextView rateEndTimeTv,
      @NonNull TextView rateStartTimeTv, @NonNull TextView speedRateAverHeight,
      @NonNull TextView startTimeTv, @NonNull TextView titleTimeTvTv) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.heartRateAverHeight = heartRateAverHeight;
    this.mRateLineChar = mRateLineChar;
    this.mSpeedeLineChar = mSpeedeLineChar;
    this.paceLLyt = paceLLyt;
    this.rateEndTimeTv = rateEndTimeTv;
    this.rateStartTimeTv = rateStartTimeTv;
    this.speedRateAverHeight = speedRateAverHeight;
    this.startTimeTv = startTimeTv;
    this.titleTimeTvTv = titleTimeTvTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root as a NestedScrollView rather than a plain View, so callers can use
    // scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the inflated root. Attaching, if
    // requested, is done by the separate addView call, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this block and leaves the failing id in id.
    // Lookup order therefore decides which view is named when several are missing.
    missingId: {
      id = R.id.endTime_Tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_aver_height;
      TextView heartRateAverHeight = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAverHeight == null) {
        break missingId;
      }

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.mSpeedeLineChar;
      LineChart mSpeedeLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedeLineChar == null) {
        break missingId;
      }

      id = R.id.pace_LLyt;
      LinearLayout paceLLyt = ViewBindings.findChildViewById(rootView, id);
      if (paceLLyt == null) {
        break missingId;
      }

      id = R.id.rate_endTime_Tv;
      TextView rateEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rateEndTimeTv == null) {
        break missingId;
      }

      id = R.id.rate_startTime_Tv;
      TextView rateStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (rateStartTimeTv == null) {
        break missingId;
      }

      id = R.id.speed_rate_aver_height;
      TextView speedRateAverHeight = ViewBindings.findChildViewById(rootView, id);
      if (speedRateAverHeight == null) {
        break missingId;
      }

      id = R.id.startTime_Tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.title_time_Tv_Tv;
      TextView titleTimeTvTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeTvTv == null) {
        break missingId;
      }

      // Narrowing the root to NestedScrollView happens after all ten lookups, so a missing child
      // is reported before a wrong root type, which would throw ClassCastException.
      return new FragmentSportChartBinding((NestedScrollView) rootView, endTimeTv,
          heartRateAverHeight, mRateLineChar, mSpeedeLineChar, paceLLyt, rateEndTimeTv,
          rateStartTimeTv, speedRateAverHeight, startTimeTv, titleTimeTvTv);
    }
    // Example: if mSpeedeLineChar is missing but the three ids before it resolve, the break leaves
    // id set to mSpeedeLineChar. The exception message then carries that id's resource name in the
    // form package:id/mSpeedeLineChar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
