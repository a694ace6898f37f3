/*
 * Binds a LinearLayout-rooted screen that exposes fifteen child views: three ButtonViews, an arrow
 * image, two LinearLayout sections, three MainMeMenuItems, a SeekBar, a title bar and four
 * TextViews. bind finds every child beneath the root in one pass, and the first absent id aborts
 * the whole bind. Only when all are found does the private constructor store them in final fields.
 * Unlike bindings that reuse the root for a container, both LinearLayout fields here are real
 * children found by id, so neither is the same object as getRoot.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.MainMeMenuItem;
import com.gm.health.view.item.TitleBarItem;

/** A ViewBinding implementation for {@code activity_test.xml} layout. */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final ButtonView btCollectVoltagesPush;

  @NonNull
  public final ButtonView btCollectVoltagesStart;

  @NonNull
  public final ButtonView btWriteDeviceUpdateMode;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Found by R.id.lin_CollectVoltages, so it is a child view and never the root.
   */
  @NonNull
  public final LinearLayout linCollectVoltages;

  /**
   * Found by R.id.lin_ota, a separate child and not the root.
   */
  @NonNull
  public final LinearLayout linOta;

  @NonNull
  public final MainMeMenuItem miBleDevice;

  @NonNull
  public final MainMeMenuItem miDeleteUser;

  @NonNull
  public final MainMeMenuItem miShare;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvOtaPaths;

  @NonNull
  public final TextView tvSeekBar;

  @NonNull
  public final TextView tvWatchStatus;

  /**
   * All fifteen references are positional and several share a type: three ButtonViews, three
   * MainMeMenuItems and four TextViews. Reordering arguments here or in bind would still compile
   * but bind the wrong views, so both lists must stay in step.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btCollectVoltagesPush, @NonNull ButtonView btCollectVoltagesStart,
      @NonNull ButtonView btWriteDeviceUpdateMode, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linCollectVoltages, @NonNull LinearLayout linOta,
      @NonNull MainMeMenuItem miBleDevice, @NonNull MainMeMenuItem miDeleteUser,
      @NonNull MainMeMenuItem miShare, @NonNull SeekBar seekBar,
      @NonNull TitleBarItem titleBarItem, @NonNull TextView tvMac, @NonNull TextView tvOtaPaths,
      @NonNull TextView tvSeekBar, @NonNull TextView tvWatchStatus) {
    this.rootView = rootView;
    this.btCollectVoltagesPush = btCollectVoltagesPush;
    this.btCollectVoltagesStart = btCollectVoltagesStart;
    this.btWriteDeviceUpdateMode = btWriteDeviceUpdateMode;
    this.ivArrow = ivArrow;
    this.linCollectVoltages = linCollectVoltages;
    this.linOta = linOta;
    this.miBleDevice = miBleDevice;
    this.miDeleteUser = miDeleteUser;
    this.miShare = miShare;
    this.seekBar = seekBar;
    this.titleBarItem = titleBarItem;
    this.tvMac = tvMac;
    this.tvOtaPaths = tvOtaPaths;
    this.tvSeekBar = tvSeekBar;
    this.tvWatchStatus = tvWatchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches, so the value passed to bind is the layout root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fifteen lookups run in alphabetical order of field name, and each sets id just before
   * searching. That order decides which view is reported when several are missing: with both
   * seekBar and tv_mac absent, seekBar is found first to be null and is named. A root that is not
   * a LinearLayout passes every lookup and only fails at the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_CollectVoltages_push;
      ButtonView btCollectVoltagesPush = ViewBindings.findChildViewById(rootView, id);
      if (btCollectVoltagesPush == null) {
        break missingId;
      }

      id = R.id.bt_CollectVoltages_start;
      ButtonView btCollectVoltagesStart = ViewBindings.findChildViewById(rootView, id);
      if (btCollectVoltagesStart == null) {
        break missingId;
      }

      id = R.id.bt_WriteDeviceUpdateMode;
      ButtonView btWriteDeviceUpdateMode = ViewBindings.findChildViewById(rootView, id);
      if (btWriteDeviceUpdateMode == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lin_CollectVoltages;
      LinearLayout linCollectVoltages = ViewBindings.findChildViewById(rootView, id);
      if (linCollectVoltages == null) {
        break missingId;
      }

      id = R.id.lin_ota;
      LinearLayout linOta = ViewBindings.findChildViewById(rootView, id);
      if (linOta == null) {
        break missingId;
      }

      id = R.id.mi_ble_device;
      MainMeMenuItem miBleDevice = ViewBindings.findChildViewById(rootView, id);
      if (miBleDevice == null) {
        break missingId;
      }

      id = R.id.mi_delete_user;
      MainMeMenuItem miDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (miDeleteUser == null) {
        break missingId;
      }

      id = R.id.mi_share;
      MainMeMenuItem miShare = ViewBindings.findChildViewById(rootView, id);
      if (miShare == null) {
        break missingId;
      }

      // This id is spelled seekBar, unlike the underscore style of its neighbours, and the
      // generated field name follows it unchanged.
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

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_ota_paths;
      TextView tvOtaPaths = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaPaths == null) {
        break missingId;
      }

      id = R.id.tv_seekBar;
      TextView tvSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_watch_status;
      TextView tvWatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchStatus == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null, so every field of the new
      // binding is set.
      return new ActivityTestBinding((LinearLayout) rootView, btCollectVoltagesPush,
          btCollectVoltagesStart, btWriteDeviceUpdateMode, ivArrow, linCollectVoltages, linOta,
          miBleDevice, miDeleteUser, miShare, seekBar, titleBarItem, tvMac, tvOtaPaths, tvSeekBar,
          tvWatchStatus);
    }
    // id still holds the first id that was not found, and getResourceName turns it into its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
