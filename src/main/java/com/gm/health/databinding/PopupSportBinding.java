/*
 * Ties the popup_sport layout to typed references: the LinearLayout root plus an image view, two
 * LinearLayouts, a RecyclerView, a RelativeLayout and a text view. inflate produces the detached
 * tree, adds it to a parent on request, then calls bind. bind resolves each child by ID and builds
 * the holder only when all six are present; otherwise it throws, naming the missing one.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class PopupSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final LinearLayout linSport;

  @NonNull
  public final LinearLayout linSportType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView tvSportType;

  private PopupSportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSportType,
      @NonNull LinearLayout linSport, @NonNull LinearLayout linSportType,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rel,
      @NonNull TextView tvSportType) {
    this.rootView = rootView;
    this.ivSportType = ivSportType;
    this.linSport = linSport;
    this.linSportType = linSportType;
    this.recyclerView = recyclerView;
    this.rel = rel;
    this.tvSportType = tvSportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSportBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so the throw after the block can name it. With
    // lin_sport present but lin_sport_type absent, the message reports lin_sport_type and the
    // later three lookups never run.
    missingId: {
      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.lin_sport;
      LinearLayout linSport = ViewBindings.findChildViewById(rootView, id);
      if (linSport == null) {
        break missingId;
      }

      id = R.id.lin_sport_type;
      LinearLayout linSportType = ViewBindings.findChildViewById(rootView, id);
      if (linSportType == null) {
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

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and getRoot returns this same
      // object.
      return new PopupSportBinding((LinearLayout) rootView, ivSportType, linSport, linSportType,
          recyclerView, rel, tvSportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
