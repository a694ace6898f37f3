/*
 * Inflates R.layout.fragment_main_sport, or accepts a tree that is already inflated, and looks up
 * eleven child views by id into public final fields. Among these are the custom SportButtonView
 * and AutoFitTextView. Both inflate overloads end in bind, and only bind calls the private
 * constructor, so every instance has all eleven fields set. When an id is absent, bind throws with
 * that id's resource name instead of returning.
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
import com.gm.health.view.SportButtonView;

/**
 * Holds references only: it sets no text or listeners, so filling the views is left to whoever
 * holds the binding.
 */
public final class FragmentMainSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must place a SportButtonView under bt_start. A view of another class with that id
   * fails in bind with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SportButtonView btStart;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSportType;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linSport;

  @NonNull
  public final AutoFitTextView soprtTitleTv;

  @NonNull
  public final TextView sportDes;

  @NonNull
  public final LinearLayout sportDetailLlyt;

  @NonNull
  public final TextView sportValue;

  @NonNull
  public final AutoFitTextView sportValueTv;

  @NonNull
  public final TextView tvSportType;

  private FragmentMainSportBinding(@NonNull LinearLayout rootView,
      @NonNull SportButtonView btStart, @NonNull ImageView ivArrow, @NonNull ImageView ivSportType,
      @NonNull LinearLayout lin, @NonNull LinearLayout linSport,
      @NonNull AutoFitTextView soprtTitleTv, @NonNull TextView sportDes,
      @NonNull LinearLayout sportDetailLlyt, @NonNull TextView sportValue,
      @NonNull AutoFitTextView sportValueTv, @NonNull TextView tvSportType) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.ivArrow = ivArrow;
    this.ivSportType = ivSportType;
    this.lin = lin;
    this.linSport = linSport;
    this.soprtTitleTv = soprtTitleTv;
    this.sportDes = sportDes;
    this.sportDetailLlyt = sportDetailLlyt;
    this.sportValue = sportValue;
    this.sportValueTv = sportValueTv;
    this.tvSportType = tvSportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent to resolve its layout
    // params against; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the layout's own root, which is what bind must
    // receive; passing parent still lets that root get layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_main_sport, parent, false);
    // The manual addView needs a non-null parent; calling this with a null parent and
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the first view not found. With
    // bt_start present but iv_arrow absent, id ends as R.id.iv_arrow and the remaining nine
    // lookups never run.
    missingId: {
      id = R.id.bt_start;
      // findChildViewById is generic, so this assignment is where the result is cast to
      // SportButtonView.
      SportButtonView btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_sport_type;
      ImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_sport;
      LinearLayout linSport = ViewBindings.findChildViewById(rootView, id);
      if (linSport == null) {
        break missingId;
      }

      id = R.id.soprt_title_Tv;
      AutoFitTextView soprtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (soprtTitleTv == null) {
        break missingId;
      }

      id = R.id.sport_des;
      TextView sportDes = ViewBindings.findChildViewById(rootView, id);
      if (sportDes == null) {
        break missingId;
      }

      id = R.id.sport_detail_llyt;
      LinearLayout sportDetailLlyt = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailLlyt == null) {
        break missingId;
      }

      id = R.id.sport_value;
      TextView sportValue = ViewBindings.findChildViewById(rootView, id);
      if (sportValue == null) {
        break missingId;
      }

      id = R.id.sport_value_Tv;
      AutoFitTextView sportValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sportValueTv == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; casting rootView requires the layout's
      // root element to be a LinearLayout.
      return new FragmentMainSportBinding((LinearLayout) rootView, btStart, ivArrow, ivSportType,
          lin, linSport, soprtTitleTv, sportDes, sportDetailLlyt, sportValue, sportValueTv,
          tvSportType);
    }
    // getResourceName maps the int id back to a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
