/*
 * Holds a row layout whose only required child is a MenuWebItem stored under the id menu_item.
 * Inflation and binding follow the same route as the other bindings here: inflate builds the tree,
 * then bind finds the child, checks it and wraps the LinearLayout root.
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
import com.gm.health.view.item.MenuWebItem;

public final class AdapterWebTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuWebItem menuItem;

  private AdapterWebTitleBinding(@NonNull LinearLayout rootView, @NonNull MenuWebItem menuItem) {
    this.rootView = rootView;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWebTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWebTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_web_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWebTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.menu_item;
      // findChildViewById returns the view typed as the declared variable. A view with this id
      // that is not a MenuWebItem therefore fails with a ClassCastException rather than the
      // missing-view message.
      MenuWebItem menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      return new AdapterWebTitleBinding((LinearLayout) rootView, menuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
