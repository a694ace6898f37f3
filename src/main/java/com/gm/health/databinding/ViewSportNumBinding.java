/*
 * Binds the view_sport_num layout, whose root is a RelativeLayout that also serves as the
 * relSportNum field, plus one TextView found under the text ID.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ViewSportNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relSportNum;

  @NonNull
  public final TextView text;

  private ViewSportNumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relSportNum, @NonNull TextView text) {
    this.rootView = rootView;
    this.relSportNum = relSportNum;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the root joins it solely through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sport_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportNumBinding bind(@NonNull View rootView) {
    // relSportNum is the root view itself rather than a looked-up child, so it and getRoot return
    // the same object. The cast throws a ClassCastException if the root is not a RelativeLayout.
    RelativeLayout relSportNum = (RelativeLayout) rootView;

    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewSportNumBinding((RelativeLayout) rootView, relSportNum, text);
  }
}
