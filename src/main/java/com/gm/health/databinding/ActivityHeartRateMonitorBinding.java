/*
 * Binds the heart-rate-monitor layout to three CheckBoxes, three LinearLayouts and a TitleBarItem.
 * inflate builds the tree from R.layout.activity_heart_rate_monitor and passes it to bind. bind
 * finds each view under the root in ASCII order of the ID names and constructs an instance only if
 * all seven are present. Otherwise it throws a NullPointerException naming the first absent ID, so
 * an instance never holds a null field.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityHeartRateMonitorBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout once every lookup has passed; getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAutoMode;

  @NonNull
  public final CheckBox ckManualMode;

  @NonNull
  public final CheckBox ckRealtimeMode;

  @NonNull
  public final LinearLayout linAutoMode;

  @NonNull
  public final LinearLayout linManualMode;

  @NonNull
  public final LinearLayout linRealtimeMode;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityHeartRateMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckAutoMode, @NonNull CheckBox ckManualMode,
      @NonNull CheckBox ckRealtimeMode, @NonNull LinearLayout linAutoMode,
      @NonNull LinearLayout linManualMode, @NonNull LinearLayout linRealtimeMode,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.ckAutoMode = ckAutoMode;
    this.ckManualMode = ckManualMode;
    this.ckRealtimeMode = ckRealtimeMode;
    this.linAutoMode = linAutoMode;
    this.linManualMode = linManualMode;
    this.linRealtimeMode = linRealtimeMode;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only informs layout params, and a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_heart_rate_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Order: ck_auto_mode, ck_manual_mode, ck_realtime_mode, lin_auto_mode, lin_manual_mode,
    // lin_realtime_mode, title_bar_item. Example: if all three CheckBoxes exist but lin_auto_mode
    // does not, the block exits with id = R.id.lin_auto_mode, and the message names it even if
    // lin_manual_mode is also absent.
    missingId: {
      id = R.id.ck_auto_mode;
      CheckBox ckAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (ckAutoMode == null) {
        break missingId;
      }

      id = R.id.ck_manual_mode;
      CheckBox ckManualMode = ViewBindings.findChildViewById(rootView, id);
      if (ckManualMode == null) {
        break missingId;
      }

      id = R.id.ck_realtime_mode;
      CheckBox ckRealtimeMode = ViewBindings.findChildViewById(rootView, id);
      if (ckRealtimeMode == null) {
        break missingId;
      }

      id = R.id.lin_auto_mode;
      LinearLayout linAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (linAutoMode == null) {
        break missingId;
      }

      id = R.id.lin_manual_mode;
      LinearLayout linManualMode = ViewBindings.findChildViewById(rootView, id);
      if (linManualMode == null) {
        break missingId;
      }

      id = R.id.lin_realtime_mode;
      LinearLayout linRealtimeMode = ViewBindings.findChildViewById(rootView, id);
      if (linRealtimeMode == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The three CheckBoxes, and likewise the three LinearLayouts, share a type. The argument
      // order must match the constructor's parameters, or fields would point at the wrong views
      // without a compile error.
      return new ActivityHeartRateMonitorBinding((LinearLayout) rootView, ckAutoMode, ckManualMode,
          ckRealtimeMode, linAutoMode, linManualMode, linRealtimeMode, titleBarItem);
    }
    // Reached only by a break, so id is the first ID not found. Its resource name, not the int
    // value, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
