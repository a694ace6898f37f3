/*
 * Binds a LinearLayout-rooted screen that holds a date label, two month-stepping image buttons, a
 * RecyclerView and a title bar. bind resolves the looked-up children once and stops with an
 * exception at the first one that is absent. The constructor stores every reference in final
 * fields, so a binding never points at a different view later. swipeContainer is not looked up: it
 * is the root itself, so it and getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.item.TitleBarItem;

/** A ViewBinding implementation for {@code activity_sport_record.xml} layout. */
public final class ActivitySportRecordBinding implements ViewBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView forMonthBtn;

  @NonNull
  public final ImageView nexMonthBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is public, while rootView can only be reached through getRoot.
   */
  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivitySportRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull ImageView forMonthBtn, @NonNull ImageView nexMonthBtn,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout swipeContainer,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.forMonthBtn = forMonthBtn;
    this.nexMonthBtn = nexMonthBtn;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds.
   */
  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked. A true flag
   * therefore needs a non-null parent, or addView cannot be called.
   */
  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name. When several views are missing, that order
   * decides which one is reported: if both date_tv and recycler_view are absent, date_tv is named.
   * Each lookup must assign id first, or the error would name the previous view.
   */
  @NonNull
  public static ActivitySportRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.forMonth_Btn;
      ImageView forMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (forMonthBtn == null) {
        break missingId;
      }

      id = R.id.nexMonth_Btn;
      ImageView nexMonthBtn = ViewBindings.findChildViewById(rootView, id);
      if (nexMonthBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This field has no lookup and no null check, because the root is reused. A missing id is
      // therefore never reported for it, and a root that is not a LinearLayout throws
      // ClassCastException here, before title_bar_item is searched.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      return new ActivitySportRecordBinding((LinearLayout) rootView, dateTv, forMonthBtn,
          nexMonthBtn, recyclerView, swipeContainer, titleBarItem);
    }
    // Reached only through a break, with id still holding the view that was not found. The message
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
