/*
 * Holds the popup_feedback layout's root and three children, a LinearLayout, a RecyclerView and a
 * RelativeLayout. bind finds the children by ID after either inflate overload builds the tree.
 * Callers use the fields directly, and getRoot returns the same LinearLayout that was cast in
 * bind.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class PopupFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linSport;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rel;

  private PopupFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linSport,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rel) {
    this.rootView = rootView;
    this.linSport = linSport;
    this.recyclerView = recyclerView;
    this.rel = rel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only supplies layout params. The
    // explicit addView below runs when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, the break skips the constructor and reaches the throw with id
    // still set, so the exception text carries that view's resource name. For instance, it names
    // recyclerView when lin_sport was found but recyclerView was not.
    missingId: {
      id = R.id.lin_sport;
      LinearLayout linSport = ViewBindings.findChildViewById(rootView, id);
      if (linSport == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      return new PopupFeedbackBinding((LinearLayout) rootView, linSport, recyclerView, rel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
