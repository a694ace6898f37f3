/*
 * Wraps a view tree inflated from the item_home_view_edit layout and exposes its five children
 * with ids as typed final fields. Callers either use one of the inflate methods, both of which end
 * in bind, or hand an existing tree to bind directly. bind looks up each child once and then
 * builds the object, which keeps fixed references and does no further lookups. A child id absent
 * from the tree makes bind throw rather than return a partly filled object.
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

public final class ItemHomeViewEditBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the passed view to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout linCardEdit;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View view;

  private ItemHomeViewEditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout linCardEdit, @NonNull LinearLayout linEdit, @NonNull TextView tv,
      @NonNull View view) {
    this.rootView = rootView;
    this.cb = cb;
    this.linCardEdit = linCardEdit;
    this.linEdit = linEdit;
    this.tv = tv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ItemHomeViewEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeViewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this call returns the layout root rather than
    // the parent. The parent still supplies the root's layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_home_view_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.lin_card_edit;
      LinearLayout linCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (linCardEdit == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemHomeViewEditBinding((LinearLayout) rootView, cb, linCardEdit, linEdit, tv,
          view);
    }
    // id still holds the last id tried, which is the first one not found. getResourceName gives
    // the package:type/entry form, e.g. a name ending in id/lin_edit when only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
