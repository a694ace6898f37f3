/*
 * Connects the bottom-tab layout to its check box and label: the inflate overloads build the tree
 * and call bind, which finds both children by id or throws naming the one that is missing.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

/**
 * Binding for item_main_tab, the icon and label of one bottom tab (MainTabItem binds itself as
 * the root).
 */
public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tv;

  private ItemMainTabBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tv) {
    // Set once by bind after both lookups succeeded; the fields are final, so a binding keeps
    // these views for its whole life.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from the root's layout_ attributes until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the tab root; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // checkBox is looked up before tv, so when both are absent the error names only checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainTabBinding((LinearLayout) rootView, checkBox, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
