/*
 * Binds the item_main_device_state layout to an object exposing 23 children with ids as typed
 * fields: three CardViews, six ImageViews, four LinearLayouts, five TextViews and five of the
 * app's AutoFitTextViews. Construction runs inflate, then bind, then the private constructor. bind
 * checks the children in the same order as the constructor's parameters and stops at the first
 * absent one. Every field is final and non-null, so a caller holding an instance can use any field
 * without null checks. A single id dropped from the layout, however, makes every bind of it throw.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;

public final class ItemMainDeviceStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires all three cards. This class only holds the references and decides nothing about
   * which card is visible.
   */
  @NonNull
  public final CardView cvBinding;

  @NonNull
  public final CardView cvDialBinding;

  @NonNull
  public final CardView cvUnbinding;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDial;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The dial fields come in numbered sets of three, an ImageView, a LinearLayout and a TextView
   * for each index 1 to 3, plus the unnumbered linDial. The index exists only in the names, so
   * code that handles them in a loop has to list the fields itself.
   */
  @NonNull
  public final ImageView ivDial1;

  @NonNull
  public final ImageView ivDial2;

  @NonNull
  public final ImageView ivDial3;

  @NonNull
  public final LinearLayout linDial;

  @NonNull
  public final LinearLayout linDial1;

  @NonNull
  public final LinearLayout linDial2;

  @NonNull
  public final LinearLayout linDial3;

  /**
   * These are looked up by the ids tv_dial_1 to tv_dial_3, which put an underscore before the
   * digit, unlike iv_dial1 and lin_dial1.
   */
  @NonNull
  public final TextView tvDial1;

  @NonNull
  public final TextView tvDial2;

  @NonNull
  public final TextView tvDial3;

  /**
   * findChildViewById's generic result is assigned straight to AutoFitTextView. A plain TextView
   * under this id therefore fails with ClassCastException inside bind, and the same holds for
   * every typed lookup here.
   */
  @NonNull
  public final AutoFitTextView tvEdit;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvElectricityDial;

  @NonNull
  public final AutoFitTextView tvMac;

  @NonNull
  public final AutoFitTextView tvMacDial;

  @NonNull
  public final AutoFitTextView tvName;

  @NonNull
  public final AutoFitTextView tvNameDial;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Many parameters share a type (six ImageViews, five TextViews, five AutoFitTextViews), so a
   * swapped argument in the call from bind would still compile. Both lists follow alphabetical
   * field order.
   */
  private ItemMainDeviceStateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvBinding, @NonNull CardView cvDialBinding, @NonNull CardView cvUnbinding,
      @NonNull ImageView image, @NonNull ImageView imageDial, @NonNull ImageView ivArrow,
      @NonNull ImageView ivDial1, @NonNull ImageView ivDial2, @NonNull ImageView ivDial3,
      @NonNull LinearLayout linDial, @NonNull LinearLayout linDial1,
      @NonNull LinearLayout linDial2, @NonNull LinearLayout linDial3, @NonNull TextView tvDial1,
      @NonNull TextView tvDial2, @NonNull TextView tvDial3, @NonNull AutoFitTextView tvEdit,
      @NonNull TextView tvElectricity, @NonNull TextView tvElectricityDial,
      @NonNull AutoFitTextView tvMac, @NonNull AutoFitTextView tvMacDial,
      @NonNull AutoFitTextView tvName, @NonNull AutoFitTextView tvNameDial) {
    this.rootView = rootView;
    this.cvBinding = cvBinding;
    this.cvDialBinding = cvDialBinding;
    this.cvUnbinding = cvUnbinding;
    this.image = image;
    this.imageDial = imageDial;
    this.ivArrow = ivArrow;
    this.ivDial1 = ivDial1;
    this.ivDial2 = ivDial2;
    this.ivDial3 = ivDial3;
    this.linDial = linDial;
    this.linDial1 = linDial1;
    this.linDial2 = linDial2;
    this.linDial3 = linDial3;
    this.tvDial1 = tvDial1;
    this.tvDial2 = tvDial2;
    this.tvDial3 = tvDial3;
    this.tvEdit = tvEdit;
    this.tvElectricity = tvElectricity;
    this.tvElectricityDial = tvElectricityDial;
    this.tvMac = tvMac;
    this.tvMacDial = tvMacDial;
    this.tvName = tvName;
    this.tvNameDial = tvNameDial;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. This is the view to add to a parent or
   * use as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDeviceStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the next step, so bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.item_main_device_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDeviceStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in constructor order, so when several ids are absent the exception names the
      // earliest one. For example, with both cv_unbinding and tv_mac missing, the message names
      // cv_unbinding.
      id = R.id.cv_binding;
      CardView cvBinding = ViewBindings.findChildViewById(rootView, id);
      if (cvBinding == null) {
        break missingId;
      }

      id = R.id.cv_dial_binding;
      CardView cvDialBinding = ViewBindings.findChildViewById(rootView, id);
      if (cvDialBinding == null) {
        break missingId;
      }

      id = R.id.cv_unbinding;
      CardView cvUnbinding = ViewBindings.findChildViewById(rootView, id);
      if (cvUnbinding == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_dial;
      ImageView imageDial = ViewBindings.findChildViewById(rootView, id);
      if (imageDial == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_dial1;
      ImageView ivDial1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDial1 == null) {
        break missingId;
      }

      id = R.id.iv_dial2;
      ImageView ivDial2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDial2 == null) {
        break missingId;
      }

      id = R.id.iv_dial3;
      ImageView ivDial3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDial3 == null) {
        break missingId;
      }

      id = R.id.lin_dial;
      LinearLayout linDial = ViewBindings.findChildViewById(rootView, id);
      if (linDial == null) {
        break missingId;
      }

      id = R.id.lin_dial1;
      LinearLayout linDial1 = ViewBindings.findChildViewById(rootView, id);
      if (linDial1 == null) {
        break missingId;
      }

      id = R.id.lin_dial2;
      LinearLayout linDial2 = ViewBindings.findChildViewById(rootView, id);
      if (linDial2 == null) {
        break missingId;
      }

      id = R.id.lin_dial3;
      LinearLayout linDial3 = ViewBindings.findChildViewById(rootView, id);
      if (linDial3 == null) {
        break missingId;
      }

      id = R.id.tv_dial_1;
      TextView tvDial1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDial1 == null) {
        break missingId;
      }

      id = R.id.tv_dial_2;
      TextView tvDial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDial2 == null) {
        break missingId;
      }

      id = R.id.tv_dial_3;
      TextView tvDial3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDial3 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AutoFitTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_electricity_dial;
      TextView tvElectricityDial = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityDial == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      AutoFitTextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_mac_dial;
      AutoFitTextView tvMacDial = ViewBindings.findChildViewById(rootView, id);
      if (tvMacDial == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_dial;
      AutoFitTextView tvNameDial = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDial == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The LinearLayout cast is the last check and
      // throws ClassCastException rather than the NullPointerException below.
      return new ItemMainDeviceStateBinding((LinearLayout) rootView, cvBinding, cvDialBinding,
          cvUnbinding, image, imageDial, ivArrow, ivDial1, ivDial2, ivDial3, linDial, linDial1,
          linDial2, linDial3, tvDial1, tvDial2, tvDial3, tvEdit, tvElectricity, tvElectricityDial,
          tvMac, tvMacDial, tvName, tvNameDial);
    }
    // The thrown type is NullPointerException although nothing was dereferenced, so a caller that
    // handles a bad layout must catch this type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
