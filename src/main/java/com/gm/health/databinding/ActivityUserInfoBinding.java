/*
 * Binds the activity_user_info layout to nine typed, final fields: an ImageView, a LinearLayout,
 * five MainMeMenuItem rows, a TitleBarItem and an AutoFitTextView. inflate builds the tree without
 * attaching it, attaches it afterwards only on request, and hands it to bind. bind looks up every
 * child by ID before it constructs the object. Any absent child aborts the whole bind with a
 * NullPointerException, so callers never see a partly filled binding.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.item.MainMeMenuItem;
import com.gm.health.view.item.TitleBarItem;

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout linAvatar;

  @NonNull
  public final MainMeMenuItem miBirthday;

  @NonNull
  public final MainMeMenuItem miGender;

  @NonNull
  public final MainMeMenuItem miHeight;

  @NonNull
  public final MainMeMenuItem miName;

  @NonNull
  public final MainMeMenuItem miWeight;

  @NonNull
  public final TitleBarItem titleBarItem;

  @NonNull
  public final AutoFitTextView tvName;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout linAvatar, @NonNull MainMeMenuItem miBirthday,
      @NonNull MainMeMenuItem miGender, @NonNull MainMeMenuItem miHeight,
      @NonNull MainMeMenuItem miName, @NonNull MainMeMenuItem miWeight,
      @NonNull TitleBarItem titleBarItem, @NonNull AutoFitTextView tvName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.linAvatar = linAvatar;
    this.miBirthday = miBirthday;
    this.miGender = miGender;
    this.miHeight = miHeight;
    this.miName = miName;
    this.miWeight = miWeight;
    this.titleBarItem = titleBarItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a tree with no parent: layout attributes declared on the root are not turned
    // into LayoutParams, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned View is always the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Leaving this labeled block with break skips the constructor and lands on the error path; the
    // block cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Lookups run in this fixed order; with both lin_avatar and mi_gender missing, only
      // lin_avatar is reported.
      id = R.id.lin_avatar;
      LinearLayout linAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linAvatar == null) {
        break missingId;
      }

      id = R.id.mi_birthday;
      MainMeMenuItem miBirthday = ViewBindings.findChildViewById(rootView, id);
      if (miBirthday == null) {
        break missingId;
      }

      id = R.id.mi_gender;
      MainMeMenuItem miGender = ViewBindings.findChildViewById(rootView, id);
      if (miGender == null) {
        break missingId;
      }

      id = R.id.mi_height;
      MainMeMenuItem miHeight = ViewBindings.findChildViewById(rootView, id);
      if (miHeight == null) {
        break missingId;
      }

      id = R.id.mi_name;
      MainMeMenuItem miName = ViewBindings.findChildViewById(rootView, id);
      if (miName == null) {
        break missingId;
      }

      id = R.id.mi_weight;
      MainMeMenuItem miWeight = ViewBindings.findChildViewById(rootView, id);
      if (miWeight == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a LinearLayout throws
      // ClassCastException here, after all nine children were found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, ivUserAvatar, linAvatar,
          miBirthday, miGender, miHeight, miName, miWeight, titleBarItem, tvName);
    }
    // getResourceName gives the full package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
