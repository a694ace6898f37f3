/*
 * Binds the item_day_nap_sleep layout. inflate builds the tree, and bind finds an ImageView, a
 * TextView and an AutoFitTextView by ID, then wraps them with the root LinearLayout. If any of
 * them is missing, bind throws a NullPointerException naming it, so the three public fields are
 * set in any returned binding.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;

public final class ItemDayNapSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final AutoFitTextView tvName;

  private ItemDayNapSleepBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvHint, @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayNapSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayNapSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; addView below does. A null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_day_nap_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayNapSleepBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Views are looked up in the order iv_more, tv_hint, tv_name. id keeps the last ID tried, so
      // the message names the first absent view.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      // The generic lookup casts to the declared type, so in the layout tv_hint must be a TextView
      // and tv_name an AutoFitTextView.
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDayNapSleepBinding((LinearLayout) rootView, ivMore, tvHint, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
