/*
 * Holds eighteen child views of the fragment_step_week layout, with the same IDs, types and field
 * names as the month holder. Code written against one therefore fits the other apart from the
 * class name. An inflate overload builds the tree and hands the root to bind. bind checks each ID
 * in turn and only when every one is found passes them to the private constructor, which keeps
 * them in final fields. The date_tv, forDay_Btn and nextDay_Btn lookups also match the day holder,
 * since R.id constants are shared across layouts.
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

public final class FragmentStepWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction: bind returns a holder only after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout avrageDetail;

  @NonNull
  public final MyBarChart caloriesChart;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final AutoFitTextView dayCal;

  @NonNull
  public final AutoFitTextView dayDis;

  @NonNull
  public final AutoFitTextView dayStep;

  @NonNull
  public final MyBarChart distanceChart;

  @NonNull
  public final LinearLayout flMainTouch;

  @NonNull
  public final ImageView forDayBtn;

  @NonNull
  public final ImageView nextDayBtn;

  @NonNull
  public final MyBarChart stepChart;

  @NonNull
  public final AutoFitTextView totalCal;

  @NonNull
  public final LinearLayout totalDetail;

  @NonNull
  public final AutoFitTextView totalDis;

  @NonNull
  public final AutoFitTextView totalStep;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStep;

  /**
   * Parameter order must match the call in bind exactly. Six AutoFitTextView and three MyBarChart
   * parameters make silent swaps possible.
   */
  private FragmentStepWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avrageDetail, @NonNull MyBarChart caloriesChart,
      @NonNull TextView dateTv, @NonNull AutoFitTextView dayCal, @NonNull AutoFitTextView dayDis,
      @NonNull AutoFitTextView dayStep, @NonNull MyBarChart distanceChart,
      @NonNull LinearLayout flMainTouch, @NonNull ImageView forDayBtn,
      @NonNull ImageView nextDayBtn, @NonNull MyBarChart stepChart,
      @NonNull AutoFitTextView totalCal, @NonNull LinearLayout totalDetail,
      @NonNull AutoFitTextView totalDis, @NonNull AutoFitTextView totalStep,
      @NonNull TextView tvCalories, @NonNull TextView tvDistance, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.avrageDetail = avrageDetail;
    this.caloriesChart = caloriesChart;
    this.dateTv = dateTv;
    this.dayCal = dayCal;
    this.dayDis = dayDis;
    this.dayStep = dayStep;
    this.distanceChart = distanceChart;
    this.flMainTouch = flMainTouch;
    this.forDayBtn = forDayBtn;
    this.nextDayBtn = nextDayBtn;
    this.stepChart = stepChart;
    this.totalCal = totalCal;
    this.totalDetail = totalDetail;
    this.totalDis = totalDis;
    this.totalStep = totalStep;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvStep = tvStep;
  }

  /**
   * Gives callers the LinearLayout root directly, so callers needing LinearLayout methods avoid a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false, then calling addView, gives the root params from
    // that parent in both cases and attaches only on request. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepWeekBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so after a break id names the first absent
    // view in lookup order. For example, if only flMainTouch is absent, the seven earlier lookups
    // succeed and the eighth breaks with id set to R.id.flMainTouch.
    missingId: {
      id = R.id.avrage_detail;
      LinearLayout avrageDetail = ViewBindings.findChildViewById(rootView, id);
      if (avrageDetail == null) {
        break missingId;
      }

      id = R.id.calories_chart;
      MyBarChart caloriesChart = ViewBindings.findChildViewById(rootView, id);
      if (caloriesChart == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_cal;
      AutoFitTextView dayCal = ViewBindings.findChildViewById(rootView, id);
      if (dayCal == null) {
        break missingId;
      }

      id = R.id.day_dis;
      AutoFitTextView dayDis = ViewBindings.findChildViewById(rootView, id);
      if (dayDis == null) {
        break missingId;
      }

      id = R.id.day_step;
      AutoFitTextView dayStep = ViewBindings.findChildViewById(rootView, id);
      if (dayStep == null) {
        break missingId;
      }

      id = R.id.distance_chart;
      MyBarChart distanceChart = ViewBindings.findChildViewById(rootView, id);
      if (distanceChart == null) {
        break missingId;
      }

      id = R.id.flMainTouch;
      LinearLayout flMainTouch = ViewBindings.findChildViewById(rootView, id);
      if (flMainTouch == null) {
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

      id = R.id.step_chart;
      MyBarChart stepChart = ViewBindings.findChildViewById(rootView, id);
      if (stepChart == null) {
        break missingId;
      }

      id = R.id.total_cal;
      // If the layout declares total_cal as some other view type, the generic lookup's assignment
      // throws ClassCastException here rather than breaking to the missing-view message.
      AutoFitTextView totalCal = ViewBindings.findChildViewById(rootView, id);
      if (totalCal == null) {
        break missingId;
      }

      id = R.id.total_detail;
      LinearLayout totalDetail = ViewBindings.findChildViewById(rootView, id);
      if (totalDetail == null) {
        break missingId;
      }

      id = R.id.total_dis;
      AutoFitTextView totalDis = ViewBindings.findChildViewById(rootView, id);
      if (totalDis == null) {
        break missingId;
      }

      id = R.id.total_step;
      AutoFitTextView totalStep = ViewBindings.findChildViewById(rootView, id);
      if (totalStep == null) {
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

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only here, after all lookups. So a root of another
      // type surfaces as ClassCastException only once every child ID was found.
      return new FragmentStepWeekBinding((LinearLayout) rootView, avrageDetail, caloriesChart,
          dateTv, dayCal, dayDis, dayStep, distanceChart, flMainTouch, forDayBtn, nextDayBtn,
          stepChart, totalCal, totalDetail, totalDis, totalStep, tvCalories, tvDistance, tvStep);
    }
    // Reached only by a break. The thrown NullPointerException carries the resource name, such as
    // com.gm.health:id/flMainTouch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
