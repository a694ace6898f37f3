/*
 * Binds the fragment_sport_details layout to fifteen typed fields under a LinearLayout root: text
 * views for values such as duration, calories and heart rate, plus several LinearLayout
 * containers. inflate produces the root, bind finds each child in a fixed order and stops at the
 * first one it cannot find, and the private constructor stores the results. Callers get either a
 * binding with every field set or a NullPointerException naming the missing id.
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

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * views found when bind ran. A binding is not updated if views are later removed or replaced.
 */
public final class FragmentSportDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageTv;

  /**
   * Despite its name, this field is a TextView, bound to the bottom_view id.
   */
  @NonNull
  public final TextView bottomView;

  @NonNull
  public final TextView calTv;

  /**
   * Bound to date_Tv, a distinct resource id from the lower-case date_tv used by
   * FragmentSpo2WeekBinding.
   */
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView fasterTv;

  @NonNull
  public final TextView slowestTv;

  /**
   * Three separate containers bound to soprt_detail_llyt, soprt_detail_llyt2 and
   * soprt_detail_llyt3. These names are kept exactly as the layout ids spell them, so renaming one
   * side alone breaks the lookup.
   */
  @NonNull
  public final LinearLayout soprtDetailLlyt;

  @NonNull
  public final LinearLayout soprtDetailLlyt2;

  @NonNull
  public final LinearLayout soprtDetailLlyt3;

  @NonNull
  public final TextView sportDetailAveHeart;

  @NonNull
  public final TextView sportDetailMaxHeart;

  @NonNull
  public final TextView sportDetailMinHeart;

  @NonNull
  public final TextView sportDetailStep;

  /**
   * Despite its name, this field is a LinearLayout container, bound to the step_View id.
   */
  @NonNull
  public final LinearLayout stepView;

  private FragmentSportDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView averageTv,
      @NonNull TextView bottomView, @NonNull TextView calTv, @NonNull TextView dateTv,
      @NonNull TextView durationTv, @NonNull TextView fasterTv, @NonNull TextView slowestTv,
      @NonNull LinearLayout soprtDetailLlyt, @NonNull LinearLayout soprtDetailLlyt2,
      @NonNull LinearLayout soprtDetailLlyt3, @NonNull TextView sportDetailAveHeart,
      @NonNull TextView sportDetailMaxHeart, @NonNull TextView sportDetailMinHeart,
      @NonNull TextView sportDetailStep, @NonNull LinearLayout stepView) {
    this.rootView = rootView;
    this.averageTv = averageTv;
    this.bottomView = bottomView;
    this.calTv = calTv;
    this.dateTv = dateTv;
    this.durationTv = durationTv;
    this.fasterTv = fasterTv;
    this.slowestTv = slowestTv;
    this.soprtDetailLlyt = soprtDetailLlyt;
    this.soprtDetailLlyt2 = soprtDetailLlyt2;
    this.soprtDetailLlyt3 = soprtDetailLlyt3;
    this.sportDetailAveHeart = sportDetailAveHeart;
    this.sportDetailMaxHeart = sportDetailMaxHeart;
    this.sportDetailMinHeart = sportDetailMinHeart;
    this.sportDetailStep = sportDetailStep;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static FragmentSportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters, because attachToRoot is
    // false. This keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sport_details, parent, false);
    // Requires a non-null parent when true; otherwise addView throws. The one-argument inflate
    // always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for failure. Any null result breaks to the code
    // after the block, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.average_Tv;
      TextView averageTv = ViewBindings.findChildViewById(rootView, id);
      if (averageTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      TextView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cal_Tv;
      TextView calTv = ViewBindings.findChildViewById(rootView, id);
      if (calTv == null) {
        break missingId;
      }

      id = R.id.date_Tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.faster_Tv;
      TextView fasterTv = ViewBindings.findChildViewById(rootView, id);
      if (fasterTv == null) {
        break missingId;
      }

      id = R.id.slowest_Tv;
      TextView slowestTv = ViewBindings.findChildViewById(rootView, id);
      if (slowestTv == null) {
        break missingId;
      }

      id = R.id.soprt_detail_llyt;
      LinearLayout soprtDetailLlyt = ViewBindings.findChildViewById(rootView, id);
      if (soprtDetailLlyt == null) {
        break missingId;
      }

      id = R.id.soprt_detail_llyt2;
      LinearLayout soprtDetailLlyt2 = ViewBindings.findChildViewById(rootView, id);
      if (soprtDetailLlyt2 == null) {
        break missingId;
      }

      id = R.id.soprt_detail_llyt3;
      LinearLayout soprtDetailLlyt3 = ViewBindings.findChildViewById(rootView, id);
      if (soprtDetailLlyt3 == null) {
        break missingId;
      }

      id = R.id.sport_detail_ave_heart;
      TextView sportDetailAveHeart = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailAveHeart == null) {
        break missingId;
      }

      id = R.id.sport_detail_max_heart;
      TextView sportDetailMaxHeart = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailMaxHeart == null) {
        break missingId;
      }

      id = R.id.sport_detail_min_heart;
      TextView sportDetailMinHeart = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailMinHeart == null) {
        break missingId;
      }

      id = R.id.sport_detail_step;
      TextView sportDetailStep = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailStep == null) {
        break missingId;
      }

      id = R.id.step_View;
      LinearLayout stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen children were found; a non-LinearLayout root
      // would then throw ClassCastException.
      return new FragmentSportDetailsBinding((LinearLayout) rootView, averageTv, bottomView, calTv,
          dateTv, durationTv, fasterTv, slowestTv, soprtDetailLlyt, soprtDetailLlyt2,
          soprtDetailLlyt3, sportDetailAveHeart, sportDetailMaxHeart, sportDetailMinHeart,
          sportDetailStep, stepView);
    }
    // Example: if both cal_Tv and step_View are absent, the search stops at cal_Tv, because it is
    // looked up earlier. The message therefore names only cal_Tv, and step_View is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
