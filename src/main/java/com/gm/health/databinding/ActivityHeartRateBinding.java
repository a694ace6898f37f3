/*
 * Binds the heart-rate layout to typed fields. inflate builds the tree from
 * R.layout.activity_heart_rate and passes its root to bind. bind looks up twenty-one views under
 * that root: TextViews, LinearLayouts, ImageViews, six ItemProgressBarView rows, a MyLineChart, a
 * NestedScrollView and a TitleBarItem. They are passed to the private constructor only when every
 * lookup succeeds. The first missing view stops the search and raises a NullPointerException
 * naming its ID, so a returned instance has all twenty-two fields set, the root included.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.chart.MyLineChart;
import com.gm.health.view.item.ItemProgressBarView;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityHeartRateBinding implements ViewBinding {
  /**
   * The root handed to bind and cast to LinearLayout. It is distinct from scrollView, which bind
   * finds among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageHeartTv1;

  @NonNull
  public final TextView averageHeartTv2;

  @NonNull
  public final LinearLayout currentLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final ItemProgressBarView fatBurning;

  @NonNull
  public final ImageView forDayBtn;

  @NonNull
  public final ItemProgressBarView hasO2;

  @NonNull
  public final ItemProgressBarView limit;

  @NonNull
  public final MyLineChart mRateLineChar;

  @NonNull
  public final TextView maxHeart;

  @NonNull
  public final TextView minHeart;

  @NonNull
  public final ImageView nextDayBtn;

  @NonNull
  public final ItemProgressBarView noO2;

  @NonNull
  public final ItemProgressBarView rest;

  /**
   * Found by ID under the root, not taken from the root itself, because the lookup skips the view
   * it starts from.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final ItemProgressBarView warmUp;

  private ActivityHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageHeartTv1, @NonNull TextView averageHeartTv2,
      @NonNull LinearLayout currentLayout, @NonNull TextView dateTv, @NonNull LinearLayout detail,
      @NonNull ItemProgressBarView fatBurning, @NonNull ImageView forDayBtn,
      @NonNull ItemProgressBarView hasO2, @NonNull ItemProgressBarView limit,
      @NonNull MyLineChart mRateLineChar, @NonNull TextView maxHeart, @NonNull TextView minHeart,
      @NonNull ImageView nextDayBtn, @NonNull ItemProgressBarView noO2,
      @NonNull ItemProgressBarView rest, @NonNull NestedScrollView scrollView,
      @NonNull TitleBarItem titleBarItem, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull ItemProgressBarView warmUp) {
    this.rootView = rootView;
    this.averageHeartTv1 = averageHeartTv1;
    this.averageHeartTv2 = averageHeartTv2;
    this.currentLayout = currentLayout;
    this.dateTv = dateTv;
    this.detail = detail;
    this.fatBurning = fatBurning;
    this.forDayBtn = forDayBtn;
    this.hasO2 = hasO2;
    this.limit = limit;
    this.mRateLineChar = mRateLineChar;
    this.maxHeart = maxHeart;
    this.minHeart = minHeart;
    this.nextDayBtn = nextDayBtn;
    this.noO2 = noO2;
    this.rest = rest;
    this.scrollView = scrollView;
    this.titleBarItem = titleBarItem;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.warmUp = warmUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in ASCII order of the ID names, which puts uppercase before lowercase. For
    // example, mRateLineChar is checked before max_heart, since 'R' sorts before 'a', and
    // forDay_Btn before hasO2. When several views are absent, the exception names the earliest in
    // this order, and no later lookup runs.
    missingId: {
      id = R.id.average_heart_tv1;
      TextView averageHeartTv1 = ViewBindings.findChildViewById(rootView, id);
      if (averageHeartTv1 == null) {
        break missingId;
      }

      id = R.id.average_heart_tv2;
      TextView averageHeartTv2 = ViewBindings.findChildViewById(rootView, id);
      if (averageHeartTv2 == null) {
        break missingId;
      }

      id = R.id.current_layout;
      LinearLayout currentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLayout == null) {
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

      id = R.id.fat_burning;
      ItemProgressBarView fatBurning = ViewBindings.findChildViewById(rootView, id);
      if (fatBurning == null) {
        break missingId;
      }

      id = R.id.forDay_Btn;
      ImageView forDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (forDayBtn == null) {
        break missingId;
      }

      id = R.id.hasO2;
      ItemProgressBarView hasO2 = ViewBindings.findChildViewById(rootView, id);
      if (hasO2 == null) {
        break missingId;
      }

      id = R.id.limit;
      ItemProgressBarView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      // If the chart is absent, id is R.id.mRateLineChar at the break, and the ten lookups from
      // max_heart to warmUp are skipped.
      id = R.id.mRateLineChar;
      MyLineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.max_heart;
      TextView maxHeart = ViewBindings.findChildViewById(rootView, id);
      if (maxHeart == null) {
        break missingId;
      }

      id = R.id.min_heart;
      TextView minHeart = ViewBindings.findChildViewById(rootView, id);
      if (minHeart == null) {
        break missingId;
      }

      id = R.id.nextDay_Btn;
      ImageView nextDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDayBtn == null) {
        break missingId;
      }

      id = R.id.noO2;
      ItemProgressBarView noO2 = ViewBindings.findChildViewById(rootView, id);
      if (noO2 == null) {
        break missingId;
      }

      id = R.id.rest;
      ItemProgressBarView rest = ViewBindings.findChildViewById(rootView, id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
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

      // Last lookup. Passing it means all twenty-one views exist, so the constructor call below is
      // reached with no null arguments.
      id = R.id.warmUp;
      ItemProgressBarView warmUp = ViewBindings.findChildViewById(rootView, id);
      if (warmUp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, such as the
      // TextViews and the ItemProgressBarViews, so a swap here would compile but bind fields to
      // the wrong views.
      return new ActivityHeartRateBinding((LinearLayout) rootView, averageHeartTv1, averageHeartTv2,
          currentLayout, dateTv, detail, fatBurning, forDayBtn, hasO2, limit, mRateLineChar,
          maxHeart, minHeart, nextDayBtn, noO2, rest, scrollView, titleBarItem, tvTime1, tvTime2,
          tvTime3, warmUp);
    }
    // id holds the ID whose lookup broke out, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
