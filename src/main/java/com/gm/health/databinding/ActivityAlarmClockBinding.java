/*
 * Binds activity_alarm_clock: a button, an "all" menu item, a RecyclerView and a title bar under a
 * LinearLayout root. inflate inflates unattached, optionally adds the view to the parent, and
 * calls bind. bind looks up the four children in the order buttonView, mi_all, recyclerView,
 * title_bar_item, and either returns a binding with every field set or throws for the first one
 * absent.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.MenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivityAlarmClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView buttonView;

  @NonNull
  public final MenuItem miAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarItem titleBarItem;

  private ActivityAlarmClockBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView buttonView, @NonNull MenuItem miAll,
      @NonNull RecyclerView recyclerView, @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.miAll = miAll;
    this.recyclerView = recyclerView;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the return value the layout root in both
    // cases; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order matters for errors: if buttonView and recyclerView are both missing, only
    // buttonView is named, because the block is left at the first null.
    missingId: {
      id = R.id.buttonView;
      ButtonView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.mi_all;
      MenuItem miAll = ViewBindings.findChildViewById(rootView, id);
      if (miAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field of the binding is ever null.
      return new ActivityAlarmClockBinding((LinearLayout) rootView, buttonView, miAll, recyclerView,
          titleBarItem);
    }
    // Turns the numeric id of the missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
