/*
 * Binds activity_alarm_clock_edit: a button, a time menu item, a title bar and a WeekView under a
 * LinearLayout root. inflate inflates unattached, adds the view to the parent only on request,
 * then calls bind. bind checks the children in the order buttonView, mi_time, title_bar_item,
 * week_view, and returns a binding only when all four are found.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.WeekView;
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityAlarmClockEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final MenuItem miTime;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final WeekView weekView;

  private ActivityAlarmClockEditBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView buttonView, @NonNull MenuItem miTime,
      @NonNull TitleBarItem titleBarItem, @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.miTime = miTime;
    this.titleBarItem = titleBarItem;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView call; the inflater is always told not to
    // attach.
    View root = inflater.inflate(R.layout.activity_alarm_clock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so when a lookup fails and the block is left, it
    // names exactly the view that failed; later views are not checked.
    missingId: {
      id = R.id.buttonView;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.mi_time;
      MenuItem miTime = ViewBindings.findChildViewById(rootView, id);
      if (miTime == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.week_view;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // All four views were found by now, so each public field is non-null as its annotation
      // states.
      return new ActivityAlarmClockEditBinding((LinearLayout) rootView, buttonView, miTime,
          titleBarItem, weekView);
    }
    // The thrown NullPointerException names the missing view by resource name, for example the
    // name behind R.id.week_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
