/*
 * Binds one sport grid cell: the inflate overloads build the layout and pass its root to bind,
 * which looks up the icon and then the title by id and returns a holder or throws naming the
 * missing one.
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

/**
 * Binding for item_sport_class_view, one sport type (icon and name) in the sport picker grid.
 */
public final class ItemSportClassViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleGroupTv;

  private ItemSportClassViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleGroupTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleGroupTv = titleGroupTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportClassViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes; whoever adds
    // it to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the cell root, not the parent, reaches bind; with attachToParent true
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sport_class_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportClassViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // icon is checked before title_group_Tv, so with both missing the message names icon, in the
      // form package:id/icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_group_Tv;
      TextView titleGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSportClassViewBinding((LinearLayout) rootView, icon, titleGroupTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
