/*
 * Binds activity_watch_face_module to a RecyclerView, a TitleBarItem and a plain View, held as
 * final fields beside the LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind requires all three children and otherwise throws a NullPointerException naming the
 * first one it could not find.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityWatchFaceModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarItem titleBarItem;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  private ActivityWatchFaceModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarItem titleBarItem, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBarItem = titleBarItem;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_face_module, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceModuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // Looked up last, so a missing view is reported only when recycler_view and title_bar_item
      // were both found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityWatchFaceModuleBinding((LinearLayout) rootView, recyclerView, titleBarItem,
          view);
    }
    // id holds the ID of the failed lookup because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
