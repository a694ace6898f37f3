/*
 * Binds the item_feedback layout. inflate builds the tree, and bind finds one TextView by ID,
 * while the lin field is the root LinearLayout itself. bind throws if the text view is missing, so
 * both public fields are set in any returned binding.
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

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvName;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lin = lin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // lin is the root view itself, taken by a cast rather than a lookup, so it cannot be missing
      // and is not checked. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lin = (LinearLayout) rootView;

      // tv_name is the only ID that can reach the error below.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFeedbackBinding((LinearLayout) rootView, lin, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
