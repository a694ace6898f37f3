/*
 * Connects the blood-oxygen card layout to typed fields: both inflate overloads build the view
 * tree and pass its root to bind, which finds each required child by id and returns one immutable
 * holder or throws naming the missing id.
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
import com.gm.health.view.spo2.Spo2View;

/**
 * Binding for item_main_home_spo2, the home card with the latest blood-oxygen value and the
 * day's chart.
 */
public final class ItemMainHomeSpo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id is cast to Spo2View when bind assigns it, so a layout using another
   * view type there fails with ClassCastException.
   */
  @NonNull
  public final Spo2View spo2View;

  @NonNull
  public final TextView tvSpo2;

  private ItemMainHomeSpo2Binding(@NonNull LinearLayout rootView, @NonNull Spo2View spo2View,
      @NonNull TextView tvSpo2) {
    this.rootView = rootView;
    this.spo2View = spo2View;
    this.tvSpo2 = tvSpo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent; the parent
    // still sizes its LayoutParams, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_main_home_spo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeSpo2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.spo2_view;
      Spo2View spo2View = ViewBindings.findChildViewById(rootView, id);
      if (spo2View == null) {
        break missingId;
      }

      id = R.id.tv_spo2;
      TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainHomeSpo2Binding((LinearLayout) rootView, spo2View, tvSpo2);
    }
    // id still holds the last id tried, so a layout lacking only tv_spo2 reports a name of the
    // form package:id/tv_spo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
