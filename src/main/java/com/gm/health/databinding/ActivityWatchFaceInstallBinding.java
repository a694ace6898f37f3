/*
 * Binds activity_watch_face_install to nine final fields: two ButtonView instances, a
 * LinearLayout, a ProgressBar, a RelativeLayout, a TitleBarItem, two TextView fields and a
 * WatchbandView. inflate builds the tree detached, optionally adds it to a parent, then defers to
 * bind. bind must find every child by ID before the private constructor runs. The first missing
 * child aborts with a NullPointerException naming its resource, so any binding obtained has all
 * fields set.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.WatchbandView;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityWatchFaceInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btRefresh;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final LinearLayout linNetworkError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relWait;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final WatchbandView watchBandView;

  /**
   * btRefresh and buttonView share a type, as do tvName and tvSize, so swapping either pair in the
   * constructor call would still compile but bind each field to the wrong view.
   */
  private ActivityWatchFaceInstallBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView btRefresh, @NonNull ButtonView buttonView,
      @NonNull LinearLayout linNetworkError, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relWait, @NonNull TitleBarItem titleBarItem, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull WatchbandView watchBandView) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.buttonView = buttonView;
    this.linNetworkError = linNetworkError;
    this.progressBar = progressBar;
    this.relWait = relWait;
    this.titleBarItem = titleBarItem;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.watchBandView = watchBandView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root's layout attributes have no parent to
    // resolve against and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach lets the root's layout_* attributes become
    // LayoutParams while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.activity_watch_face_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceInstallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If bt_refresh is absent, id still equals R.id.bt_refresh at the break, so the message
      // names bt_refresh and no later child is searched.
      id = R.id.bt_refresh;
      ButtonView btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.button_view;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.lin_network_error;
      LinearLayout linNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (linNetworkError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_wait;
      RelativeLayout relWait = ViewBindings.findChildViewById(rootView, id);
      if (relWait == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.watch_band_view;
      WatchbandView watchBandView = ViewBindings.findChildViewById(rootView, id);
      if (watchBandView == null) {
        break missingId;
      }

      // All nine lookups passed, so every argument is non-null; the unchecked cast to LinearLayout
      // throws ClassCastException if the root is another type.
      return new ActivityWatchFaceInstallBinding((LinearLayout) rootView, btRefresh, buttonView,
          linNetworkError, progressBar, relWait, titleBarItem, tvName, tvSize, watchBandView);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException instead if
    // the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
