/*
 * Binds the view_code_button layout, whose root LinearLayout holds one AutoFitTextView under the
 * button ID; callers reach it through the button field after inflate or bind.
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
import com.gm.health.view.AutoFitTextView;

public final class ViewCodeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoFitTextView button;

  private ViewCodeButtonBinding(@NonNull LinearLayout rootView, @NonNull AutoFitTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, leaving the root for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_code_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCodeButtonBinding bind(@NonNull View rootView) {
    // The result is assigned as an AutoFitTextView, so a view with this ID of another type fails
    // here with a ClassCastException rather than yielding null.
    AutoFitTextView button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast to LinearLayout here, which throws if the layout's root is some other type.
    return new ViewCodeButtonBinding((LinearLayout) rootView, button);
  }
}
