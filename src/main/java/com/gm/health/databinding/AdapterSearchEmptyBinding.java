/*
 * Binds a layout holding an image, a nested LinearLayout and a progress bar, keeping each as a
 * final field for the caller. The inflate overloads create the view tree and delegate to bind,
 * which checks the three children in a fixed order: iv_empty, lin_search, then progressBar. A
 * holder exists only when all three lookups succeed. Any earlier miss stops the checks, so later
 * ids are never looked up.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class AdapterSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final ProgressBar progressBar;

  private AdapterSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout linSearch, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.linSearch = linSearch;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays off. addView attaches the root only
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AdapterSearchEmptyBinding((LinearLayout) rootView, ivEmpty, linSearch,
          progressBar);
    }
    // Example: if iv_empty and lin_search are found but progressBar is not, id still holds the
    // progressBar id set just before the failed lookup, and that name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
