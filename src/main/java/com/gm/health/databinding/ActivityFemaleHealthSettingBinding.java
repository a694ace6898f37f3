/*
 * Binds the female-health settings layout to three MenuItem rows and a TitleBarItem. inflate
 * builds the tree from R.layout.activity_female_health_setting and delegates to bind. bind looks
 * up each view under the root and throws on the first one it cannot find. Because instances come
 * only from bind, every public field is non-null.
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
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityFemaleHealthSettingBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the bind argument cast to LinearLayout, so a root of
   * another type throws ClassCastException once all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem miCycleLength;

  @NonNull
  public final MenuItem miLastMenstrualDate;

  @NonNull
  public final MenuItem miMenstrualLength;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityFemaleHealthSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem miCycleLength, @NonNull MenuItem miLastMenstrualDate,
      @NonNull MenuItem miMenstrualLength, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.miCycleLength = miCycleLength;
    this.miLastMenstrualDate = miLastMenstrualDate;
    this.miMenstrualLength = miMenstrualLength;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFemaleHealthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFemaleHealthSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_female_health_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFemaleHealthSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The order is mi_cycle_length, mi_last_menstrual_date, mi_menstrual_length, title_bar_item.
    // If both mi_cycle_length and title_bar_item are absent, the exception names mi_cycle_length,
    // because the block exits at the first null.
    missingId: {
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

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivityFemaleHealthSettingBinding((LinearLayout) rootView, miCycleLength,
          miLastMenstrualDate, miMenstrualLength, titleBarItem);
    }
    // Reached only by a break, so id is the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
