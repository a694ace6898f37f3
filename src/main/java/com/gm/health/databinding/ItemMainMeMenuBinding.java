/*
 * Connects the menu row layout to nine typed child fields. bind looks each child up by id in a
 * fixed order, from image to tv_name, and either returns a holder whose fields are all set or
 * throws naming the first missing id; the inflate overloads only build the tree and delegate to
 * bind.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

/**
 * Binding for item_main_me_menu, the row that MainMeMenuItem inflates into itself and binds with
 * itself as the root. Nine children are required.
 */
public final class ItemMainMeMenuBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a custom view that passes itself as the root
   * must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The platform android.widget.Switch; a layout putting a switch class under this id that does
   * not extend it fails the assignment in bind.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  private ItemMainMeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMore, @NonNull ImageView ivPoint,
      @NonNull View line, @NonNull ProgressBar progressBar, @NonNull Switch switch1,
      @NonNull TextView tvHint, @NonNull TextView tvName) {
    // Fields are final and only this constructor sets them, reached from bind after all nine
    // non-null checks.
    this.rootView = rootView;
    this.image = image;
    this.ivArrow = ivArrow;
    this.ivMore = ivMore;
    this.ivPoint = ivPoint;
    this.line = line;
    this.progressBar = progressBar;
    this.switch1 = switch1;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes yield no LayoutParams until
    // a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the row root, not the parent; addView then
    // attaches it, and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_me_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMainMeMenuBinding((LinearLayout) rootView, image, ivArrow, ivMore, ivPoint,
          line, progressBar, switch1, tvHint, tvName);
    }
    // id is whatever was assigned last, so a row missing progressBar and tv_hint reports
    // progressBar, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
