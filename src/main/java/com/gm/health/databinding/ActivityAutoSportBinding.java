/*
 * Binds activity_auto_sport to a single menu item and a title bar under a LinearLayout root.
 * inflate inflates unattached and then calls bind, adding the view to the parent only on request.
 * bind looks up mi, then title_bar_item, and returns a complete binding or throws
 * NullPointerException for the first child that is absent.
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

public final class ActivityAutoSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem mi;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityAutoSportBinding(@NonNull LinearLayout rootView, @NonNull MenuItem mi,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.mi = mi;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoSportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving the block early skips the return, so the code after it runs only when a lookup
    // returned null.
    missingId: {
      id = R.id.mi;
      MenuItem mi = ViewBindings.findChildViewById(rootView, id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // Reached only when both mi and titleBarItem were found, so neither field is ever null.
      return new ActivityAutoSportBinding((LinearLayout) rootView, mi, titleBarItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
