/*
 * Binds the item_main_home_hr layout to an object with typed references to a CardView, a
 * LinearLayout, the app's MyLineChart, a RelativeLayout and four TextViews. Either inflate
 * overload inflates against an optional parent and passes the root to bind. bind finds each child
 * by id in a fixed order and throws on the first one missing; otherwise it hands all eight to the
 * private constructor. The object keeps these references unchanged, so callers can read the fields
 * repeatedly without further lookups.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.chart.MyLineChart;

public final class ItemMainHomeHrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout llRateIndex;

  /**
   * The field and the id share the exact name mRateLineChar. The type is the app's MyLineChart, so
   * a layout using another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final MyLineChart mRateLineChar;

  @NonNull
  public final RelativeLayout relTime;

  @NonNull
  public final TextView tvRateItem;

  /**
   * tvTime1 to tvTime3 are three separate fields with ids tv_time1 to tv_time3. The numbering
   * exists only in the names.
   */
  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  /**
   * Eight parameters, five of them TextViews. The call in bind passes them in exactly this order,
   * which is alphabetical by field name, so a swap between TextViews would still compile.
   */
  private ItemMainHomeHrBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout llRateIndex, @NonNull MyLineChart mRateLineChar,
      @NonNull RelativeLayout relTime, @NonNull TextView tvRateItem, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llRateIndex = llRateIndex;
    this.mRateLineChar = mRateLineChar;
    this.relTime = relTime;
    this.tvRateItem = tvRateItem;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from parent without
    // adding it. The addView below is then the only attachment, and the root is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_main_home_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeHrBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_rate_index;
      LinearLayout llRateIndex = ViewBindings.findChildViewById(rootView, id);
      if (llRateIndex == null) {
        break missingId;
      }

      // This is the third lookup. If cardView and ll_rate_index are present but this id is not,
      // the exception names mRateLineChar.
      id = R.id.mRateLineChar;
      MyLineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.rel_time;
      RelativeLayout relTime = ViewBindings.findChildViewById(rootView, id);
      if (relTime == null) {
        break missingId;
      }

      id = R.id.tv_rate_item;
      TextView tvRateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRateItem == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; otherwise a
      // ClassCastException escapes instead of the NullPointerException below.
      return new ItemMainHomeHrBinding((LinearLayout) rootView, cardView, llRateIndex, mRateLineChar,
          relTime, tvRateItem, tvTime1, tvTime2, tvTime3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
