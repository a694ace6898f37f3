/*
 * Binds adapter_language_title to a TextView and an AutoFitTextView under a LinearLayout root.
 * inflate builds the tree and delegates to bind, which requires both children and otherwise throws
 * a NullPointerException naming the first ID it could not find.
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
import com.gm.health.view.AutoFitTextView;

public final class AdapterLanguageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final AutoFitTextView tvName;

  private AdapterLanguageTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEdit,
      @NonNull AutoFitTextView tvName) {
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
  public static AdapterLanguageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes are not applied and the caller must attach the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLanguageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.adapter_language_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLanguageTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_edit is searched first, so with both children absent the message names tv_edit.
      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast is unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new AdapterLanguageTitleBinding((LinearLayout) rootView, tvEdit, tvName);
    }
    // getResourceName itself throws Resources.NotFoundException if id does not exist in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
