/*
 * Gives typed access to the fifteen required child views of the fragment_sleep_week layout, along
 * with its LinearLayout root. inflate creates the view tree and delegates to bind, which resolves
 * each child by ID in a fixed order and only then calls the private constructor. A missing child
 * ends bind with a NullPointerException that carries the resource name of that ID, so no partly
 * filled instance is ever returned. After construction the object only stores final references and
 * does no further work.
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

public final class FragmentSleepWeekBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the same view bind was called with.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: set once in bind and never reassigned, so callers may keep and share the
   * reference.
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
   * Only bind calls this, after every lookup succeeded; the constructor just stores the
   * references.
   */
  private FragmentSleepWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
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
   * Convenience form that leaves the view unattached and inflated without a parent, so root layout
   * attributes from the XML are dropped.
   */
  @NonNull
  public static FragmentSleepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs; parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.fragment_sleep_week, parent, false);
    // Attaching by hand keeps root pointing at the layout root; a null parent with attachToParent
    // true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed ID among the descendants of rootView and rootView itself to be a
   * LinearLayout, or it throws NullPointerException or ClassCastException respectively.
   */
  @NonNull
  public static FragmentSleepWeekBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the labeled block can report exactly which ID
    // failed.
    int id;
    missingId: {
      id = R.id.date_tv;
      // Searches below rootView, not rootView itself; a matching view of a different class fails
      // at this assignment with ClassCastException.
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

      return new FragmentSleepWeekBinding((LinearLayout) rootView, dateTv, detail, forDayBtn,
          nextDayBtn, sleepChart, sleepDurationAnalysis, sleepDurationAnalysisDetail, sleepPercent,
          sleepTimeAnalysis, sleepTimeAnalysisDetail, tvAwakeTime, tvSleepHour, tvSleepType,
          weekAverageDeep, weekAverageLight);
    }
    // Only the first missing ID is reported: if sleep_chart and tv_sleep_type were both absent,
    // the message would name sleep_chart, whose lookup comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
