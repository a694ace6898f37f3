/*
 * Binds the item_day_detail_chart layout, whose root is a FrameLayout. It gives typed references
 * to three MyBarChart views, two container layouts and six TextViews. inflate builds the tree and
 * passes it to bind, which finds each of the eleven children by ID before calling the private
 * constructor. A missing child makes bind throw, so every public field of a returned binding holds
 * a view.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.chart.MyBarChart;

/**
 * Each instance wraps one inflated tree, and its final fields stay pointed at those views for the
 * life of the binding.
 */
public final class ItemDayDetailChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyBarChart caloriesChart;

  @NonNull
  public final RelativeLayout charLabel;

  @NonNull
  public final MyBarChart distanceChart;

  @NonNull
  public final LinearLayout flMainTouch;

  @NonNull
  public final MyBarChart stepChart;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  /**
   * Takes the root plus the eleven views, in the same order that bind looks them up.
   */
  private ItemDayDetailChartBinding(@NonNull FrameLayout rootView,
      @NonNull MyBarChart caloriesChart, @NonNull RelativeLayout charLabel,
      @NonNull MyBarChart distanceChart, @NonNull LinearLayout flMainTouch,
      @NonNull MyBarChart stepChart, @NonNull TextView tvCalories, @NonNull TextView tvDistance,
      @NonNull TextView tvStep, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.caloriesChart = caloriesChart;
    this.charLabel = charLabel;
    this.distanceChart = distanceChart;
    this.flMainTouch = flMainTouch;
    this.stepChart = stepChart;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvStep = tvStep;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params to the inflater. When attachToParent is true,
    // the addView call below attaches the view, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_day_detail_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayDetailChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups go in declaration order and stop at the first miss, leaving id on that ID. For
      // example, if calories_chart, char_label and distance_chart are found but flMainTouch is
      // not, the text views are never searched and the error names flMainTouch.
      id = R.id.calories_chart;
      MyBarChart caloriesChart = ViewBindings.findChildViewById(rootView, id);
      if (caloriesChart == null) {
        break missingId;
      }

      id = R.id.char_label;
      RelativeLayout charLabel = ViewBindings.findChildViewById(rootView, id);
      if (charLabel == null) {
        break missingId;
      }

      id = R.id.distance_chart;
      MyBarChart distanceChart = ViewBindings.findChildViewById(rootView, id);
      if (distanceChart == null) {
        break missingId;
      }

      id = R.id.flMainTouch;
      // flMainTouch is a child below the root, not the root itself, so it is looked up and
      // null-checked like the others.
      LinearLayout flMainTouch = ViewBindings.findChildViewById(rootView, id);
      if (flMainTouch == null) {
        break missingId;
      }

      id = R.id.step_chart;
      MyBarChart stepChart = ViewBindings.findChildViewById(rootView, id);
      if (stepChart == null) {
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

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, matching the return type of getRoot; a
      // different root throws ClassCastException.
      return new ItemDayDetailChartBinding((FrameLayout) rootView, caloriesChart, charLabel,
          distanceChart, flMainTouch, stepChart, tvCalories, tvDistance, tvStep, tvTime1, tvTime2,
          tvTime3);
    }
    // The numeric ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
