/*
 * Binds the activity_device_setting layout: a LinearLayout root holding five MenuItem rows and a
 * TitleBarItem. inflate produces the root and passes it to bind. bind finds the six children by ID
 * and returns a binding holding them, or throws naming the first one not found.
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

public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each MenuItem field is the row whose layout ID matches its name, such as mi_auto_sport for
   * miAutoSport.
   */
  @NonNull
  public final MenuItem miAutoSport;

  @NonNull
  public final MenuItem miLanguage;

  @NonNull
  public final MenuItem miNotDisturb;

  @NonNull
  public final MenuItem miRaiseHand;

  @NonNull
  public final MenuItem miScreen;

  @NonNull
  public final TitleBarItem titleBarItem;

  /**
   * Only bind calls this, once all six views are known to exist.
   */
  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItem miAutoSport, @NonNull MenuItem miLanguage, @NonNull MenuItem miNotDisturb,
      @NonNull MenuItem miRaiseHand, @NonNull MenuItem miScreen,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.miAutoSport = miAutoSport;
    this.miLanguage = miLanguage;
    this.miNotDisturb = miNotDisturb;
    this.miRaiseHand = miRaiseHand;
    this.miScreen = miScreen;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a container for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater is told not to attach; attaching happens
    // just below when asked.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Labelled block: a break skips the constructor call and falls through to the exception code
    // after the block.
    missingId: {
      id = R.id.mi_auto_sport;
      MenuItem miAutoSport = ViewBindings.findChildViewById(rootView, id);
      if (miAutoSport == null) {
        break missingId;
      }

      id = R.id.mi_language;
      MenuItem miLanguage = ViewBindings.findChildViewById(rootView, id);
      if (miLanguage == null) {
        break missingId;
      }

      id = R.id.mi_not_disturb;
      MenuItem miNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (miNotDisturb == null) {
        break missingId;
      }

      id = R.id.mi_raise_hand;
      MenuItem miRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (miRaiseHand == null) {
        break missingId;
      }

      id = R.id.mi_screen;
      MenuItem miScreen = ViewBindings.findChildViewById(rootView, id);
      if (miScreen == null) {
        break missingId;
      }

      // title_bar_item is checked last, so a layout missing only the title bar fails after all
      // five menu rows have been found.
      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, miAutoSport, miLanguage,
          miNotDisturb, miRaiseHand, miScreen, titleBarItem);
    }
    // Builds the message from the failed ID's resource name, such as package:id/mi_screen when
    // that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
