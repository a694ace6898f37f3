/*
 * Holds typed references to the views of the fragment_sleep_month layout. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up all fifteen required descendants by
 * ID, casts the root to LinearLayout and hands everything to the private constructor. Since bind
 * is the only caller of that constructor, and it throws a NullPointerException naming the first ID
 * it cannot find, every instance has all of its fields set.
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
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.chart.MyBarChart;
import com.gm.health.view.sleep.SegmentedBarView;

public final class FragmentSleepMonthBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it with the view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final, is set once from bind, and can be read without a null check.
   */
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final ImageView forDayBtn;

  @NonNull
  public final ImageView nextDayBtn;

  @NonNull
  public final MyBarChart sleepChart;

  @NonNull
  public final TextView sleepDurationAnalysis;

  @NonNull
  public final TextView sleepDurationAnalysisDetail;

  @NonNull
  public final SegmentedBarView sleepPercent;

  @NonNull
  public final TextView sleepTimeAnalysis;

  @NonNull
  public final TextView sleepTimeAnalysisDetail;

  @NonNull
  public final AutoFitTextView tvAwakeTime;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepType;

  @NonNull
  public final AutoFitTextView weekAverageDeep;

  @NonNull
  public final AutoFitTextView weekAverageLight;

  /**
   * Private so instances come only from bind, which has already rejected any null view.
   */
  private FragmentSleepMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull LinearLayout detail, @NonNull ImageView forDayBtn, @NonNull ImageView nextDayBtn,
      @NonNull MyBarChart sleepChart, @NonNull TextView sleepDurationAnalysis,
      @NonNull TextView sleepDurationAnalysisDetail, @NonNull SegmentedBarView sleepPercent,
      @NonNull TextView sleepTimeAnalysis, @NonNull TextView sleepTimeAnalysisDetail,
      @NonNull AutoFitTextView tvAwakeTime, @NonNull TextView tvSleepHour,
      @NonNull TextView tvSleepType, @NonNull AutoFitTextView weekAverageDeep,
      @NonNull AutoFitTextView weekAverageLight) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.detail = detail;
    this.forDayBtn = forDayBtn;
    this.nextDayBtn = nextDayBtn;
    this.sleepChart = sleepChart;
    this.sleepDurationAnalysis = sleepDurationAnalysis;
    this.sleepDurationAnalysisDetail = sleepDurationAnalysisDetail;
    this.sleepPercent = sleepPercent;
    this.sleepTimeAnalysis = sleepTimeAnalysis;
    this.sleepTimeAnalysisDetail = sleepTimeAnalysisDetail;
    this.tvAwakeTime = tvAwakeTime;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepType = tvSleepType;
    this.weekAverageDeep = weekAverageDeep;
    this.weekAverageLight = weekAverageLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout attributes in the XML are not applied.
   */
  @NonNull
  public static FragmentSleepMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent;
    // parent, when given, still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sleep_month, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as long as it contains every required ID; a root that is
   * not a LinearLayout passes all lookups and then fails with ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static FragmentSleepMonthBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.date_tv;
      // findChildViewById searches only the descendants of rootView, and the assignment casts the
      // match to the declared type, so a view with this ID but another class throws
      // ClassCastException.
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.forDay_Btn;
      ImageView forDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (forDayBtn == null) {
        break missingId;
      }

      id = R.id.nextDay_Btn;
      ImageView nextDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDayBtn == null) {
        break missingId;
      }

      id = R.id.sleep_chart;
      MyBarChart sleepChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepChart == null) {
        break missingId;
      }

      id = R.id.sleep_duration_analysis;
      TextView sleepDurationAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationAnalysis == null) {
        break missingId;
      }

      id = R.id.sleep_duration_analysis_detail;
      TextView sleepDurationAnalysisDetail = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationAnalysisDetail == null) {
        break missingId;
      }

      id = R.id.sleep_percent;
      SegmentedBarView sleepPercent = ViewBindings.findChildViewById(rootView, id);
      if (sleepPercent == null) {
        break missingId;
      }

      id = R.id.sleep_time_analysis;
      TextView sleepTimeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeAnalysis == null) {
        break missingId;
      }

      id = R.id.sleep_time_analysis_detail;
      TextView sleepTimeAnalysisDetail = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeAnalysisDetail == null) {
        break missingId;
      }

      id = R.id.tv_awake_time;
      AutoFitTextView tvAwakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_hour;
      TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_type;
      TextView tvSleepType = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepType == null) {
        break missingId;
      }

      id = R.id.week_average_deep;
      AutoFitTextView weekAverageDeep = ViewBindings.findChildViewById(rootView, id);
      if (weekAverageDeep == null) {
        break missingId;
      }

      id = R.id.week_average_light;
      AutoFitTextView weekAverageLight = ViewBindings.findChildViewById(rootView, id);
      if (weekAverageLight == null) {
        break missingId;
      }

      return new FragmentSleepMonthBinding((LinearLayout) rootView, dateTv, detail, forDayBtn,
          nextDayBtn, sleepChart, sleepDurationAnalysis, sleepDurationAnalysisDetail, sleepPercent,
          sleepTimeAnalysis, sleepTimeAnalysisDetail, tvAwakeTime, tvSleepHour, tvSleepType,
          weekAverageDeep, weekAverageLight);
    }
    // Lookups run in field order and stop at the first failure, so with both date_tv and detail
    // absent the message names only date_tv; getResourceName gives the package:type/entry form of
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
