/*
 * Binds a layout whose only exposed view is its LinearLayout root. There are no child lookups, so
 * bind can never fail because an id is missing.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gm.health.R;

/** A ViewBinding implementation for {@code activity_start.xml} layout. */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityStartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually when asked. A true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root is rejected with a NullPointerException carrying the message "rootView". A root
   * that is not a LinearLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStartBinding((LinearLayout) rootView);
  }
}
