/*
 * Binds the activity_noon_sleep layout and exposes its LinearLayout root plus ten children: three
 * LinearLayouts, six TextViews and a TitleBarItem. Both inflate overloads hand the inflated tree
 * to bind, which looks the children up one after another and throws at the first absent one, so a
 * returned binding has every field non-null.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityNoonSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linNight;

  @NonNull
  public final LinearLayout linNoon;

  @NonNull
  public final LinearLayout linNoonText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSleepTime2;

  /**
   * Several parameters share the TextView or LinearLayout type, so only the argument order in bind
   * ties each field to its id; swapping two of them would still compile but bind the wrong views.
   */
  private ActivityNoonSleepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linNight,
      @NonNull LinearLayout linNoon, @NonNull LinearLayout linNoonText, @NonNull TextView text,
      @NonNull TitleBarItem titleBarItem, @NonNull TextView tvData, @NonNull TextView tvNormal,
      @NonNull TextView tvReference, @NonNull TextView tvSleepTime,
      @NonNull TextView tvSleepTime2) {
    this.rootView = rootView;
    this.linNight = linNight;
    this.linNoon = linNoon;
    this.linNoonText = linNoonText;
    this.text = text;
    this.titleBarItem = titleBarItem;
    this.tvData = tvData;
    this.tvNormal = tvNormal;
    this.tvReference = tvReference;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTime2 = tvSleepTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoonSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoonSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; any parent given only informs the root's layout
    // params, and addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_noon_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoonSleepBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ten lookups run in the order of the fields; if tv_reference is the only one absent, seven
    // lookups succeed, id is left at R.id.tv_reference and the message ends in id/tv_reference.
    missingId: {
      id = R.id.lin_night;
      LinearLayout linNight = ViewBindings.findChildViewById(rootView, id);
      if (linNight == null) {
        break missingId;
      }

      id = R.id.lin_noon;
      LinearLayout linNoon = ViewBindings.findChildViewById(rootView, id);
      if (linNoon == null) {
        break missingId;
      }

      id = R.id.lin_noon_text;
      LinearLayout linNoonText = ViewBindings.findChildViewById(rootView, id);
      if (linNoonText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below needs all ten to have returned a
      // view.
      id = R.id.tv_sleep_time2;
      TextView tvSleepTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityNoonSleepBinding((LinearLayout) rootView, linNight, linNoon, linNoonText,
          text, titleBarItem, tvData, tvNormal, tvReference, tvSleepTime, tvSleepTime2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
