/*
 * Binds the item_day_detail_title layout, a FrameLayout root with one TextView child found by ID.
 * inflate builds the tree, and bind checks for the child and throws if it is absent, so
 * sportDayMore is set in every returned binding.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class ItemDayDetailTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sportDayMore;

  private ItemDayDetailTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView sportDayMore) {
    this.rootView = rootView;
    this.sportDayMore = sportDayMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_day_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayDetailTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // With a single lookup, the only ID the error can name is sport_day_more.
      id = R.id.sport_day_more;
      TextView sportDayMore = ViewBindings.findChildViewById(rootView, id);
      if (sportDayMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemDayDetailTitleBinding((FrameLayout) rootView, sportDayMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
