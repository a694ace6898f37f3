/*
 * Binds the item_main_home_female layout: a LinearLayout root plus a CalendarLayout, a
 * CalendarView, a CardView and three TextViews. Instances come only from bind, whether it is
 * called directly or through either inflate. bind verifies all six children before the private
 * constructor runs, so every public field is non-null for the object's lifetime. The binding only
 * holds references; setting up the calendar and filling in the texts is left to whoever receives
 * the object.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ItemMainHomeFemaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CalendarLayout and CalendarView come from the imported calendarview library. The lookups
   * assign to these exact types, so the layout must use those classes, or subclasses, under these
   * ids.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textFemaleCalendarTip;

  @NonNull
  public final TextView tvDate;

  /**
   * Three TextView parameters sit side by side, so swapping text, textFemaleCalendarTip or tvDate
   * in the call from bind would compile unnoticed.
   */
  private ItemMainHomeFemaleBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull CardView cardView, @NonNull TextView text,
      @NonNull TextView textFemaleCalendarTip, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cardView = cardView;
    this.text = text;
    this.textFemaleCalendarTip = textFemaleCalendarTip;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot is false so the root itself
    // comes back. That root is what addView attaches and what bind receives.
    View root = inflater.inflate(R.layout.item_main_home_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeFemaleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // These ids are camelCase (calendarLayout, calendarView, cardView) while the others use
      // underscores, and the field names follow either style. cardView is also an id in the hr and
      // sleep layouts, which does not clash because each lookup searches only under its own
      // rootView.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_female_calendar_tip;
      TextView textFemaleCalendarTip = ViewBindings.findChildViewById(rootView, id);
      if (textFemaleCalendarTip == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemMainHomeFemaleBinding((LinearLayout) rootView, calendarLayout, calendarView,
          cardView, text, textFemaleCalendarTip, tvDate);
    }
    // id is the first child not found in lookup order, e.g. text_female_calendar_tip when the four
    // lookups before it succeed and that one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
