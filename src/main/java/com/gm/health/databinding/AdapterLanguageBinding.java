/*
 * Binds adapter_language to four final fields, an ImageView, a plain View and two AutoFitTextView
 * instances, under a LinearLayout root. inflate creates the tree, attaches it only when asked, and
 * passes it to bind. bind constructs the binding once all four children are found, or throws a
 * NullPointerException naming the first absent one.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;

public final class AdapterLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Kept as a bare View, so any view type with the ID line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AutoFitTextView tvHint;

  @NonNull
  public final AutoFitTextView tvName;

  /**
   * tvHint and tvName share one type, so only the argument order in bind's constructor call keeps
   * them on the right views.
   */
  private AdapterLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View line, @NonNull AutoFitTextView tvHint, @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.image = image;
    this.line = line;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_language, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflation so
    // bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AutoFitTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterLanguageBinding((LinearLayout) rootView, image, line, tvHint, tvName);
    }
    // For example, with tv_hint missing, id is R.id.tv_hint here and tv_name was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
