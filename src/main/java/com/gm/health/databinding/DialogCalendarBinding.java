/*
 * Provides typed access to a layout with two ButtonView buttons and a platform CalendarView. Both
 * inflate overloads create the tree detached and then pass it to bind. bind looks up bt_cancel,
 * bt_sure and calendarView in that order and builds the holder only after all three are found. The
 * root must be a LinearLayout because bind casts it.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btCancel;

  @NonNull
  public final ButtonView btSure;

  @NonNull
  public final CalendarView calendarView;

  private DialogCalendarBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btCancel,
      @NonNull ButtonView btSure, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the root's layout params. addView then attaches
    // the root only when asked, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      ButtonView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      ButtonView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new DialogCalendarBinding((LinearLayout) rootView, btCancel, btSure, calendarView);
    }
    // Example: a layout lacking bt_sure stops after the second lookup, leaves id at bt_sure and
    // throws with that resource name; calendarView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
