/*
 * Connects the home activity card to typed fields for three CircleProgressView rings and three
 * TextViews. The inflate overloads build the tree and hand its root to bind, which looks up all
 * six children in a fixed order and returns one holder whose fields never change, or throws naming
 * the first id it could not find.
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
import com.gm.health.view.CircleProgressView;

/**
 * Binding for item_main_home_sport, the first home card: three goal rings and today's steps,
 * distance and calories.
 */
public final class ItemMainHomeSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView cpvCalories;

  @NonNull
  public final CircleProgressView cpvDistance;

  @NonNull
  public final CircleProgressView cpvStep;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSteps;

  /**
   * Only bind calls this, after every lookup returned non-null, so all six public fields are set
   * whenever a binding exists.
   */
  private ItemMainHomeSportBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView cpvCalories, @NonNull CircleProgressView cpvDistance,
      @NonNull CircleProgressView cpvStep, @NonNull TextView tvCalories,
      @NonNull TextView tvDistance, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.cpvCalories = cpvCalories;
    this.cpvDistance = cpvDistance;
    this.cpvStep = cpvStep;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeSportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself; adding it by hand afterwards
    // keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.item_main_home_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeSportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run through the calories, distance and step rings and then the three texts; the
      // first null stops the rest.
      id = R.id.cpv_calories;
      CircleProgressView cpvCalories = ViewBindings.findChildViewById(rootView, id);
      if (cpvCalories == null) {
        break missingId;
      }

      id = R.id.cpv_distance;
      CircleProgressView cpvDistance = ViewBindings.findChildViewById(rootView, id);
      if (cpvDistance == null) {
        break missingId;
      }

      id = R.id.cpv_step;
      CircleProgressView cpvStep = ViewBindings.findChildViewById(rootView, id);
      if (cpvStep == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainHomeSportBinding((LinearLayout) rootView, cpvCalories, cpvDistance,
          cpvStep, tvCalories, tvDistance, tvSteps);
    }
    // If both cpv_step and tv_steps are absent, only cpv_step is named, because id was last set to
    // it before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
