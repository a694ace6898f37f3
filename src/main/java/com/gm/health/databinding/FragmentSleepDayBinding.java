/*
 * Looks up thirty child views of R.layout.fragment_sleep_day into typed public fields. These mix
 * framework widgets with custom views such as DaySleepItem, MenuItem, SegmentedBarView,
 * SegmentedBarView2 and AutoFitTextView. The one-argument inflate calls the three-argument one,
 * which inflates and then calls bind, and bind is the only caller of the private constructor. bind
 * checks ids in a fixed order and stops at the first one that is absent, throwing with its name.
 * So a binding either exists with all thirty views or not at all.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.item.DaySleepItem;
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.sleep.SegmentedBarView;
import com.gm.health.view.sleep.SegmentedBarView2;

/**
 * All fields are final and set only in the constructor; no method here touches a view's contents,
 * so filling them with data is left to whoever holds the binding.
 */
public final class FragmentSleepDayBinding implements ViewBinding {
  /**
   * The same view that getRoot returns: the one passed to bind and cast to LinearLayout, and the
   * top of the tree every other field is found under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateSelectTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView forDayBtn;

  /**
   * The four DaySleepItem fields are assigned through the generic lookup in bind, so the layout
   * must declare that exact class, or a subclass, under each of these ids, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final DaySleepItem itemAtNight;

  @NonNull
  public final DaySleepItem itemDeepRatio;

  @NonNull
  public final DaySleepItem itemLightRatio;

  @NonNull
  public final DaySleepItem itemWakefulnessNumber;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNap;

  @NonNull
  public final LinearLayout linNoon;

  @NonNull
  public final LinearLayout linNoonText;

  @NonNull
  public final LinearLayout linSleepAnalysis;

  /**
   * MenuItem resolves to com.gm.health.view.item.MenuItem through the import above, not to the
   * framework android.view.MenuItem interface, so the framework type must not also be imported by
   * simple name here.
   */
  @NonNull
  public final MenuItem miTakeNap;

  @NonNull
  public final MenuItem miTotalSleepDay;

  @NonNull
  public final TextView middleTimeTv;

  @NonNull
  public final ScrollView myScrollView;

  @NonNull
  public final ImageView nextDayBtn;

  @NonNull
  public final TextView sleepNoData;

  /**
   * sleepPercent and sleepSegmented have different declared classes. If a view of the wrong class
   * sits under either id, bind fails at the cast rather than reporting the view as missing.
   */
  @NonNull
  public final SegmentedBarView sleepPercent;

  @NonNull
  public final SegmentedBarView2 sleepSegmented;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAnalysis;

  /**
   * The three AutoFitTextView fields are looked up like the plain TextViews, but a plain TextView
   * under one of their ids would throw ClassCastException inside bind.
   */
  @NonNull
  public final AutoFitTextView tvAwakeTime;

  @NonNull
  public final AutoFitTextView tvDeepTime;

  @NonNull
  public final AutoFitTextView tvRightTime;

  @NonNull
  public final TextView tvSleepHour;

  @NonNull
  public final TextView tvSleepType;

  /**
   * Takes the root plus thirty views, in the same order as the fields. bind passes them by
   * position, so both lists must be reordered together. Many parameters share a type, such as the
   * TextViews, and a mismatch there would swap views without any compile error.
   */
  private FragmentSleepDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dateSelectTv,
      @NonNull TextView dateTv, @NonNull LinearLayout detail, @NonNull TextView endTimeTv,
      @NonNull ImageView forDayBtn, @NonNull DaySleepItem itemAtNight,
      @NonNull DaySleepItem itemDeepRatio, @NonNull DaySleepItem itemLightRatio,
      @NonNull DaySleepItem itemWakefulnessNumber, @NonNull LinearLayout linData,
      @NonNull LinearLayout linNap, @NonNull LinearLayout linNoon,
      @NonNull LinearLayout linNoonText, @NonNull LinearLayout linSleepAnalysis,
      @NonNull MenuItem miTakeNap, @NonNull MenuItem miTotalSleepDay,
      @NonNull TextView middleTimeTv, @NonNull ScrollView myScrollView,
      @NonNull ImageView nextDayBtn, @NonNull TextView sleepNoData,
      @NonNull SegmentedBarView sleepPercent, @NonNull SegmentedBarView2 sleepSegmented,
      @NonNull TextView startTimeTv, @NonNull TextView text, @NonNull TextView tvAnalysis,
      @NonNull AutoFitTextView tvAwakeTime, @NonNull AutoFitTextView tvDeepTime,
      @NonNull AutoFitTextView tvRightTime, @NonNull TextView tvSleepHour,
      @NonNull TextView tvSleepType) {
    this.rootView = rootView;
    this.dateSelectTv = dateSelectTv;
    this.dateTv = dateTv;
    this.detail = detail;
    this.endTimeTv = endTimeTv;
    this.forDayBtn = forDayBtn;
    this.itemAtNight = itemAtNight;
    this.itemDeepRatio = itemDeepRatio;
    this.itemLightRatio = itemLightRatio;
    this.itemWakefulnessNumber = itemWakefulnessNumber;
    this.linData = linData;
    this.linNap = linNap;
    this.linNoon = linNoon;
    this.linNoonText = linNoonText;
    this.linSleepAnalysis = linSleepAnalysis;
    this.miTakeNap = miTakeNap;
    this.miTotalSleepDay = miTotalSleepDay;
    this.middleTimeTv = middleTimeTv;
    this.myScrollView = myScrollView;
    this.nextDayBtn = nextDayBtn;
    this.sleepNoData = sleepNoData;
    this.sleepPercent = sleepPercent;
    this.sleepSegmented = sleepSegmented;
    this.startTimeTv = startTimeTv;
    this.text = text;
    this.tvAnalysis = tvAnalysis;
    this.tvAwakeTime = tvAwakeTime;
    this.tvDeepTime = tvDeepTime;
    this.tvRightTime = tvRightTime;
    this.tvSleepHour = tvSleepHour;
    this.tvSleepType = tvSleepType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must put getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search the wrong subtree and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sleep_day, parent, false);
    // Attaching by hand keeps the returned view as the inflated root; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup ends this block and later ids are not checked. A layout missing both
    // tv_analysis and tv_sleep_type reports only tv_analysis, and fixing it reveals the next.
    missingId: {
      id = R.id.date_select_tv;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // because its return type is generic, the cast to TextView happens in this assignment.
      TextView dateSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.endTime_Tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.forDay_Btn;
      ImageView forDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (forDayBtn == null) {
        break missingId;
      }

      id = R.id.item_at_night;
      DaySleepItem itemAtNight = ViewBindings.findChildViewById(rootView, id);
      if (itemAtNight == null) {
        break missingId;
      }

      id = R.id.item_deep_ratio;
      DaySleepItem itemDeepRatio = ViewBindings.findChildViewById(rootView, id);
      if (itemDeepRatio == null) {
        break missingId;
      }

      id = R.id.item_light_ratio;
      DaySleepItem itemLightRatio = ViewBindings.findChildViewById(rootView, id);
      if (itemLightRatio == null) {
        break missingId;
      }

      id = R.id.item_wakefulness_number;
      DaySleepItem itemWakefulnessNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemWakefulnessNumber == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_nap;
      LinearLayout linNap = ViewBindings.findChildViewById(rootView, id);
      if (linNap == null) {
        break missingId;
      }

      id = R.id.lin_noon;
      LinearLayout linNoon = ViewBindings.findChildViewById(rootView, id);
      if (linNoon == null) {
        break missingId;
      }

      id = R.id.lin_noon_text;
      LinearLayout linNoonText = ViewBindings.findChildViewById(rootView, id);
      if (linNoonText == null) {
        break missingId;
      }

      id = R.id.lin_sleep_analysis;
      LinearLayout linSleepAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (linSleepAnalysis == null) {
        break missingId;
      }

      id = R.id.mi_take_nap;
      MenuItem miTakeNap = ViewBindings.findChildViewById(rootView, id);
      if (miTakeNap == null) {
        break missingId;
      }

      id = R.id.mi_total_sleep_day;
      MenuItem miTotalSleepDay = ViewBindings.findChildViewById(rootView, id);
      if (miTotalSleepDay == null) {
        break missingId;
      }

      id = R.id.middleTime_Tv;
      TextView middleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (middleTimeTv == null) {
        break missingId;
      }

      id = R.id.myScrollView;
      ScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.nextDay_Btn;
      ImageView nextDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDayBtn == null) {
        break missingId;
      }

      id = R.id.sleep_no_data;
      TextView sleepNoData = ViewBindings.findChildViewById(rootView, id);
      if (sleepNoData == null) {
        break missingId;
      }

      id = R.id.sleep_percent;
      SegmentedBarView sleepPercent = ViewBindings.findChildViewById(rootView, id);
      if (sleepPercent == null) {
        break missingId;
      }

      id = R.id.sleep_segmented;
      SegmentedBarView2 sleepSegmented = ViewBindings.findChildViewById(rootView, id);
      if (sleepSegmented == null) {
        break missingId;
      }

      id = R.id.startTime_Tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_awake_time;
      AutoFitTextView tvAwakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeTime == null) {
        break missingId;
      }

      id = R.id.tv_deep_time;
      AutoFitTextView tvDeepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepTime == null) {
        break missingId;
      }

      id = R.id.tv_right_time;
      AutoFitTextView tvRightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTime == null) {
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

      // Reached only after all thirty checks passed, so every argument is non-null; the
      // LinearLayout cast throws ClassCastException when the layout's root element has another
      // type.
      return new FragmentSleepDayBinding((LinearLayout) rootView, dateSelectTv, dateTv, detail,
          endTimeTv, forDayBtn, itemAtNight, itemDeepRatio, itemLightRatio, itemWakefulnessNumber,
          linData, linNap, linNoon, linNoonText, linSleepAnalysis, miTakeNap, miTotalSleepDay,
          middleTimeTv, myScrollView, nextDayBtn, sleepNoData, sleepPercent, sleepSegmented,
          startTimeTv, text, tvAnalysis, tvAwakeTime, tvDeepTime, tvRightTime, tvSleepHour,
          tvSleepType);
    }
    // id still holds the constant stored just before the failed lookup, and getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
