/*
 * Holds the view_button layout's LinearLayout root and its single AppCompatButton, created through
 * inflate or bind. With only one child, bind checks it directly instead of through a labeled
 * block.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ViewButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  private ViewButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens in the addView call, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    AppCompatButton button = ViewBindings.findChildViewById(rootView, R.id.button);
    // A missing button aborts binding with a NullPointerException carrying the button ID's
    // resource name, so no instance ever holds a null button.
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewButtonBinding((LinearLayout) rootView, button);
  }
}
