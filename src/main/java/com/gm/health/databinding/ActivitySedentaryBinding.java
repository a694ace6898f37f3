/*
 * Binds the activity_sedentary layout to typed references for five MenuItem rows, a SeekBar, a
 * TextView, a WeekView and a TitleBarItem. inflate creates the view tree from the layout and
 * passes its root to bind. bind looks up the nine ids in order and returns a binding only when
 * every view is present; otherwise it throws naming the first id not found.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.WeekView;
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivitySedentaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem miDisturbEndTime;

  @NonNull
  public final MenuItem miDisturbStartTime;

  @NonNull
  public final MenuItem miEndTime;

  @NonNull
  public final MenuItem miOnOff;

  @NonNull
  public final MenuItem miStartTime;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WeekView weekView;

  /**
   * Reached only from bind, so every argument is a view that was found; the fields never change
   * after this.
   */
  private ActivitySedentaryBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem miDisturbEndTime, @NonNull MenuItem miDisturbStartTime,
      @NonNull MenuItem miEndTime, @NonNull MenuItem miOnOff, @NonNull MenuItem miStartTime,
      @NonNull SeekBar seekBar, @NonNull TitleBarItem titleBarItem, @NonNull TextView tvTime,
      @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.miDisturbEndTime = miDisturbEndTime;
    this.miDisturbStartTime = miDisturbStartTime;
    this.miEndTime = miEndTime;
    this.miOnOff = miOnOff;
    this.miStartTime = miStartTime;
    this.seekBar = seekBar;
    this.titleBarItem = titleBarItem;
    this.tvTime = tvTime;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root even when a parent is given, which
    // the cast in bind relies on. Attaching happens below, and a null parent with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_sedentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySedentaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mi_disturb_end_time;
      // The assignment casts the found view to MenuItem, so a different class under this id throws
      // ClassCastException rather than breaking out.
      MenuItem miDisturbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (miDisturbEndTime == null) {
        break missingId;
      }

      id = R.id.mi_disturb_start_time;
      MenuItem miDisturbStartTime = ViewBindings.findChildViewById(rootView, id);
      if (miDisturbStartTime == null) {
        break missingId;
      }

      id = R.id.mi_end_time;
      MenuItem miEndTime = ViewBindings.findChildViewById(rootView, id);
      if (miEndTime == null) {
        break missingId;
      }

      id = R.id.mi_on_off;
      MenuItem miOnOff = ViewBindings.findChildViewById(rootView, id);
      if (miOnOff == null) {
        break missingId;
      }

      id = R.id.mi_start_time;
      MenuItem miStartTime = ViewBindings.findChildViewById(rootView, id);
      if (miStartTime == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids, not their place in the layout. If both
      // mi_on_off and week_view are missing, only mi_on_off is reported.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.week_view;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root handed to bind is a LinearLayout.
      return new ActivitySedentaryBinding((LinearLayout) rootView, miDisturbEndTime,
          miDisturbStartTime, miEndTime, miOnOff, miStartTime, seekBar, titleBarItem, tvTime,
          weekView);
    }
    // id holds the lookup that broke out. For example, if tv_time is the first missing view, the
    // message ends with the resource name of R.id.tv_time, and week_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
