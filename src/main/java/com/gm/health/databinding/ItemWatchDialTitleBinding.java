/*
 * Wraps the item_watch_dial_title layout: the static inflate overloads build the view tree and
 * hand it to bind, which finds the tv_edit and tv_name text views and stores them beside the
 * LinearLayout root, so callers reach both children through fields instead of repeated lookups.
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

public final class ItemWatchDialTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  private ItemWatchDialTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEdit,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchDialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchDialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the addView below. A caller asking for attachment while passing a null
    // parent gets a NullPointerException there.
    View root = inflater.inflate(R.layout.item_watch_dial_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchDialTitleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched before each lookup, so after a break the message below names
    // the first missing child. For example, it names tv_edit when both views are absent.
    missingId: {
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWatchDialTitleBinding((LinearLayout) rootView, tvEdit, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
