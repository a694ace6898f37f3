/*
 * Binds the activity_music layout, exposing its LinearLayout root, a MenuItem and a TitleBarItem;
 * each inflate overload ends in bind, which throws if either child is missing.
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

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem miMusic;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityMusicBinding(@NonNull LinearLayout rootView, @NonNull MenuItem miMusic,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.miMusic = miMusic;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a supplied parent only shapes the root's layout
    // params; addView attaches on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // mi_music is checked before title_bar_item, so when both are missing the message names
    // mi_music.
    missingId: {
      id = R.id.mi_music;
      MenuItem miMusic = ViewBindings.findChildViewById(rootView, id);
      if (miMusic == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout.
      return new ActivityMusicBinding((LinearLayout) rootView, miMusic, titleBarItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
