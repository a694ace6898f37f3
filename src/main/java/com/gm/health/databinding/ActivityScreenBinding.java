/*
 * Binds the activity_screen layout to typed references for two MenuItem rows, two SeekBars, two
 * TextViews and a TitleBarItem. inflate builds the tree from the layout and passes its root to
 * bind. bind resolves all seven ids in a fixed order and returns a binding only when each is
 * present; otherwise it throws naming the first missing id.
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
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem miEndTime;

  @NonNull
  public final MenuItem miStartTime;

  @NonNull
  public final SeekBar seekBarLight;

  @NonNull
  public final SeekBar seekBarTime;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, so every field is set once to a view already checked to be non-null.
   */
  private ActivityScreenBinding(@NonNull LinearLayout rootView, @NonNull MenuItem miEndTime,
      @NonNull MenuItem miStartTime, @NonNull SeekBar seekBarLight, @NonNull SeekBar seekBarTime,
      @NonNull TitleBarItem titleBarItem, @NonNull TextView tvLight, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.miEndTime = miEndTime;
    this.miStartTime = miStartTime;
    this.seekBarLight = seekBarLight;
    this.seekBarTime = seekBarTime;
    this.titleBarItem = titleBarItem;
    this.tvLight = tvLight;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    // A null parent with attachToParent true throws NullPointerException here. Inflating with the
    // parent but without attaching lets the parent set layout params, while root stays the
    // layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mi_end_time;
      // A view with this id that is not a MenuItem fails the assignment's cast with
      // ClassCastException rather than breaking out.
      MenuItem miEndTime = ViewBindings.findChildViewById(rootView, id);
      if (miEndTime == null) {
        break missingId;
      }

      id = R.id.mi_start_time;
      MenuItem miStartTime = ViewBindings.findChildViewById(rootView, id);
      if (miStartTime == null) {
        break missingId;
      }

      id = R.id.seekBar_light;
      SeekBar seekBarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLight == null) {
        break missingId;
      }

      id = R.id.seekBar_time;
      SeekBar seekBarTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTime == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityScreenBinding((LinearLayout) rootView, miEndTime, miStartTime,
          seekBarLight, seekBarTime, titleBarItem, tvLight, tvTime);
    }
    // For example, if both MenuItems are found but seekBar_light is not, id is R.id.seekBar_light,
    // the message carries its resource name, and seekBar_time onward are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
