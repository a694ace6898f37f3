/*
 * Binds activity_about to its title bar and version text. inflate produces the root LinearLayout,
 * and bind looks up both children in order. The first child that is absent stops the lookup and is
 * reported by name in a NullPointerException, so a binding exists only when every field is
 * non-null.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final TextView tvVersionName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TitleBarItem titleBarItem,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.titleBarItem = titleBarItem;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to the view just tried, so only the first
    // missing view is reported even if both are absent.
    missingId: {
      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type fails with a ClassCastException
      // rather than the missing-view error.
      return new ActivityAboutBinding((LinearLayout) rootView, titleBarItem, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
