/*
 * Binds the female-health reminder layout to typed view fields. inflate builds the tree from
 * R.layout.activity_female_health_remind and passes it to bind. bind finds one LinearLayout, four
 * MenuItem rows and a TitleBarItem under the root and hands them to the private constructor. The
 * constructor runs only through bind, and bind throws before reaching it if any lookup returns
 * null, so every public field of an instance is non-null.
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

public final class ActivityFemaleHealthRemindBinding implements ViewBinding {
  /**
   * The same view bind received. bind casts it to LinearLayout only after all lookups succeed, so
   * a root of another type fails with ClassCastException at that point, not earlier.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linSetting;

  @NonNull
  public final MenuItem miEasyPregnancyRemind;

  @NonNull
  public final MenuItem miMenstrualPeriodRemind;

  @NonNull
  public final MenuItem miOnOff;

  @NonNull
  public final MenuItem miRemindTime;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityFemaleHealthRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linSetting, @NonNull MenuItem miEasyPregnancyRemind,
      @NonNull MenuItem miMenstrualPeriodRemind, @NonNull MenuItem miOnOff,
      @NonNull MenuItem miRemindTime, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.linSetting = linSetting;
    this.miEasyPregnancyRemind = miEasyPregnancyRemind;
    this.miMenstrualPeriodRemind = miMenstrualPeriodRemind;
    this.miOnOff = miOnOff;
    this.miRemindTime = miRemindTime;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFemaleHealthRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFemaleHealthRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach, so it can still build layout params
    // from parent. Attaching happens by hand below. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_female_health_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFemaleHealthRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in ASCII order of the ID names. Each lookup searches the root's descendants, not
    // the root itself, and the first null breaks out with id still holding that lookup's ID.
    // Example: if lin_setting is found but mi_easy_pregnancy_remind is not, the block exits with
    // id = R.id.mi_easy_pregnancy_remind, and the four later lookups never run.
    missingId: {
      id = R.id.lin_setting;
      LinearLayout linSetting = ViewBindings.findChildViewById(rootView, id);
      if (linSetting == null) {
        break missingId;
      }

      id = R.id.mi_easy_pregnancy_remind;
      MenuItem miEasyPregnancyRemind = ViewBindings.findChildViewById(rootView, id);
      if (miEasyPregnancyRemind == null) {
        break missingId;
      }

      id = R.id.mi_menstrual_period_remind;
      MenuItem miMenstrualPeriodRemind = ViewBindings.findChildViewById(rootView, id);
      if (miMenstrualPeriodRemind == null) {
        break missingId;
      }

      id = R.id.mi_on_off;
      MenuItem miOnOff = ViewBindings.findChildViewById(rootView, id);
      if (miOnOff == null) {
        break missingId;
      }

      id = R.id.mi_remind_time;
      MenuItem miRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (miRemindTime == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivityFemaleHealthRemindBinding((LinearLayout) rootView, linSetting,
          miEasyPregnancyRemind, miMenstrualPeriodRemind, miOnOff, miRemindTime, titleBarItem);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows
    // something like …:id/mi_on_off rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
