/*
 * Binds the item_alarm_clock layout. inflate builds the view tree, and bind finds a Switch and two
 * AutoFitTextView children by ID, then builds the binding around the root LinearLayout. bind
 * throws instead of returning a partial binding, so all three public fields are set whenever an
 * instance exists.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;

public final class ItemAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final AutoFitTextView tvTime;

  @NonNull
  public final AutoFitTextView tvWeek;

  private ItemAlarmClockBinding(@NonNull LinearLayout rootView, @NonNull Switch switch1,
      @NonNull AutoFitTextView tvTime, @NonNull AutoFitTextView tvWeek) {
    this.rootView = rootView;
    this.switch1 = switch1;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The addView call below does the
    // attaching, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmClockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Views are checked in the order switch1, tv_time, tv_week. If only tv_week is absent, the
      // first two lookups succeed and the message names tv_week.
      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AutoFitTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AutoFitTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemAlarmClockBinding((LinearLayout) rootView, switch1, tvTime, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
