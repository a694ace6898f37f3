/*
 * Binds the item_main_home_sleep layout to an object with typed references to a CardView, two
 * TextViews and the app's SleepView, rooted at a LinearLayout. Both inflate overloads finish in
 * bind, which looks up the four children in field order and throws, naming the first absent id.
 * sleepNoData and sleepView are both held, and nothing here decides which of them is shown.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.sleep.SleepView;

public final class ItemMainHomeSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView sleepNoData;

  @NonNull
  public final SleepView sleepView;

  @NonNull
  public final TextView tvSleepTotal;

  /**
   * sleepNoData and tvSleepTotal are both TextViews, so swapping them in the call from bind would
   * still compile.
   */
  private ItemMainHomeSleepBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView sleepNoData, @NonNull SleepView sleepView,
      @NonNull TextView tvSleepTotal) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.sleepNoData = sleepNoData;
    this.sleepView = sleepView;
    this.tvSleepTotal = tvSleepTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false. The parent only
    // lends layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_main_home_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeSleepBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.sleep_no_data;
      TextView sleepNoData = ViewBindings.findChildViewById(rootView, id);
      if (sleepNoData == null) {
        break missingId;
      }

      // The result is assigned to SleepView, so the layout must use that class, or a subclass, for
      // sleep_view; otherwise bind throws ClassCastException.
      id = R.id.sleep_view;
      SleepView sleepView = ViewBindings.findChildViewById(rootView, id);
      if (sleepView == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total;
      TextView tvSleepTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotal == null) {
        break missingId;
      }

      return new ItemMainHomeSleepBinding((LinearLayout) rootView, cardView, sleepNoData, sleepView,
          tvSleepTotal);
    }
    // The resource name comes out in package:type/entry form, e.g. ending in id/tv_sleep_total
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
