/*
 * Wraps the view_sport_button layout: a LinearLayout root with one CircleButton child. bind finds
 * the child after inflate creates the tree, and both are exposed through getRoot and the button
 * field.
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
import com.gm.health.view.CircleButton;

public final class ViewSportButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleButton button;

  private ViewSportButtonBinding(@NonNull LinearLayout rootView, @NonNull CircleButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent shape the root's layout params without attaching it. The
    // optional addView below then attaches the root and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.view_sport_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportButtonBinding bind(@NonNull View rootView) {
    // The search runs under rootView; a null result means the layout has no view with the button
    // ID, and the throw below reports its resource name.
    CircleButton button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewSportButtonBinding((LinearLayout) rootView, button);
  }
}
