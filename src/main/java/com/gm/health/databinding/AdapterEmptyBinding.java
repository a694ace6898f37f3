/*
 * Binds adapter_empty: a LinearLayout root with a LinearLayout, a ProgressBar and a TextView as
 * final fields. Callers get instances from inflate, which creates a detached tree and optionally
 * adds it to a parent, or from bind on an existing tree. bind builds the object only when all
 * three children are found.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class AdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoData;

  private AdapterEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linSearch,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.linSearch = linSearch;
    this.progressBar = progressBar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build LayoutParams from the root's attributes without attaching
    // it.
    View root = inflater.inflate(R.layout.adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      // If lin_search was found but progressBar is not, id equals R.id.progressBar at the break
      // and tv_no_data is never searched.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and throws ClassCastException for any other root
      // type.
      return new AdapterEmptyBinding((LinearLayout) rootView, linSearch, progressBar, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
