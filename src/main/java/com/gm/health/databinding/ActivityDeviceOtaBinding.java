/*
 * Gives typed access to the seven child views of the activity_device_ota layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves the IDs one at a time in
 * declaration order. The first ID that yields no view stops the search and is named in the thrown
 * exception; otherwise the constructor stores all seven views.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityDeviceOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are set once in the constructor and are never null, because bind
   * constructs only after every lookup succeeds.
   */
  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final TextView otaStatusTv;

  @NonNull
  public final ScrollView scrollStatus;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final AutoFitTextView tvText;

  @NonNull
  public final TextView tvVersion;

  private ActivityDeviceOtaBinding(@NonNull LinearLayout rootView, @NonNull ButtonView buttonView,
      @NonNull TextView otaStatusTv, @NonNull ScrollView scrollStatus,
      @NonNull TitleBarItem titleBarItem, @NonNull TextView tvMac, @NonNull AutoFitTextView tvText,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.otaStatusTv = otaStatusTv;
    this.scrollStatus = scrollStatus;
    this.titleBarItem = titleBarItem;
    this.tvMac = tvMac;
    this.tvText = tvText;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater size the root for that
    // container, and leaves attachment to the addView call below.
    View root = inflater.inflate(R.layout.activity_device_ota, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOtaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both buttonView and tv_version were absent, the message
      // would name buttonView.
      id = R.id.buttonView;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.ota_status_tv;
      TextView otaStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (otaStatusTv == null) {
        break missingId;
      }

      id = R.id.scroll_status;
      ScrollView scrollStatus = ViewBindings.findChildViewById(rootView, id);
      if (scrollStatus == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AutoFitTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All seven views were found; this cast requires the root to be a LinearLayout.
      return new ActivityDeviceOtaBinding((LinearLayout) rootView, buttonView, otaStatusTv,
          scrollStatus, titleBarItem, tvMac, tvText, tvVersion);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
