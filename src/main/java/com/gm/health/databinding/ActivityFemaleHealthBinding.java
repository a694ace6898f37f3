/*
 * Binds the activity_female_health layout: a LinearLayout root with a CalendarView from the
 * com.haibin.calendarview library, two ImageViews, a LinearLayout, four MenuItem rows, a
 * TitleBarItem and a TextView. inflate creates the root and hands it to bind. bind resolves the
 * ten child IDs in order and either constructs the binding or throws, naming the first missing
 * one. Ten lookups make this the largest binding among these layouts.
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
import com.gm.health.view.item.TitleBarItem;
import com.haibin.calendarview.CalendarView;

public final class ActivityFemaleHealthBinding implements ViewBinding {
  /**
   * The layout's top view; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarView here is the com.haibin.calendarview type, not android.widget.CalendarView, so the
   * lookup and field use that library class.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linData;

  /**
   * The four MenuItem fields each match one layout ID, such as mi_cycle_length for miCycleLength.
   */
  @NonNull
  public final MenuItem miCycleLength;

  @NonNull
  public final MenuItem miLastMenstrualDate;

  @NonNull
  public final MenuItem miMenstrualLength;

  @NonNull
  public final MenuItem miOnOff;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvDate;

  /**
   * Takes the root plus ten children in the same order bind looks them up.
   */
  private ActivityFemaleHealthBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout linData, @NonNull MenuItem miCycleLength,
      @NonNull MenuItem miLastMenstrualDate, @NonNull MenuItem miMenstrualLength,
      @NonNull MenuItem miOnOff, @NonNull TitleBarItem titleBarItem, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linData = linData;
    this.miCycleLength = miCycleLength;
    this.miLastMenstrualDate = miLastMenstrualDate;
    this.miMenstrualLength = miMenstrualLength;
    this.miOnOff = miOnOff;
    this.titleBarItem = titleBarItem;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFemaleHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated alone and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFemaleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_female_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFemaleHealthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Because id lives outside this block, its value after a break is the ID of whichever of the
    // ten lookups failed.
    missingId: {
      // The calendar is looked up first, so a layout lacking both calendarView and tv_date reports
      // calendarView.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lin_data;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.mi_cycle_length;
      MenuItem miCycleLength = ViewBindings.findChildViewById(rootView, id);
      if (miCycleLength == null) {
        break missingId;
      }

      id = R.id.mi_last_menstrual_date;
      MenuItem miLastMenstrualDate = ViewBindings.findChildViewById(rootView, id);
      if (miLastMenstrualDate == null) {
        break missingId;
      }

      id = R.id.mi_menstrual_length;
      MenuItem miMenstrualLength = ViewBindings.findChildViewById(rootView, id);
      if (miMenstrualLength == null) {
        break missingId;
      }

      id = R.id.mi_on_off;
      MenuItem miOnOff = ViewBindings.findChildViewById(rootView, id);
      if (miOnOff == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The tenth and final check; passing it means every field can be filled.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and throws ClassCastException if it is another type.
      return new ActivityFemaleHealthBinding((LinearLayout) rootView, calendarView, ivLeft, ivRight,
          linData, miCycleLength, miLastMenstrualDate, miMenstrualLength, miOnOff, titleBarItem,
          tvDate);
    }
    // getResourceName gives the full name, package:id/entry, of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
