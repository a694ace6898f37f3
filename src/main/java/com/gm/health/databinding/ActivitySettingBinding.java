/*
 * Binds the activity_setting layout to typed references for a logout ButtonView, six
 * MainMeMenuItem rows and a TitleBarItem under a LinearLayout root. inflate builds the tree from
 * the layout and hands its root to bind. bind resolves the eight ids in alphabetical order and
 * either returns a binding holding them all or throws naming the first one missing.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.MainMeMenuItem;
import com.gm.health.view.item.TitleBarItem;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView btLogout;

  @NonNull
  public final MainMeMenuItem miAbout;

  @NonNull
  public final MainMeMenuItem miOfficialWebsite;

  @NonNull
  public final MainMeMenuItem miPermission;

  @NonNull
  public final MainMeMenuItem miPrivacyPolicies;

  @NonNull
  public final MainMeMenuItem miUnit;

  @NonNull
  public final MainMeMenuItem miUpdate;

  @NonNull
  public final TitleBarItem titleBarItem;

  /**
   * Private, so instances exist only through bind, after all eight views have been found.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btLogout,
      @NonNull MainMeMenuItem miAbout, @NonNull MainMeMenuItem miOfficialWebsite,
      @NonNull MainMeMenuItem miPermission, @NonNull MainMeMenuItem miPrivacyPolicies,
      @NonNull MainMeMenuItem miUnit, @NonNull MainMeMenuItem miUpdate,
      @NonNull TitleBarItem titleBarItem) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.miAbout = miAbout;
    this.miOfficialWebsite = miOfficialWebsite;
    this.miPermission = miPermission;
    this.miPrivacyPolicies = miPrivacyPolicies;
    this.miUnit = miUnit;
    this.miUpdate = miUpdate;
    this.titleBarItem = titleBarItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach; the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that root is the layout's top view, not the parent. A given
    // parent still supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_logout;
      // The typed assignment casts, so a view under bt_logout that is not a ButtonView throws
      // ClassCastException instead of breaking out.
      ButtonView btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.mi_about;
      MainMeMenuItem miAbout = ViewBindings.findChildViewById(rootView, id);
      if (miAbout == null) {
        break missingId;
      }

      id = R.id.mi_official_website;
      MainMeMenuItem miOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (miOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.mi_permission;
      MainMeMenuItem miPermission = ViewBindings.findChildViewById(rootView, id);
      if (miPermission == null) {
        break missingId;
      }

      id = R.id.mi_privacy_policies;
      MainMeMenuItem miPrivacyPolicies = ViewBindings.findChildViewById(rootView, id);
      if (miPrivacyPolicies == null) {
        break missingId;
      }

      id = R.id.mi_unit;
      MainMeMenuItem miUnit = ViewBindings.findChildViewById(rootView, id);
      if (miUnit == null) {
        break missingId;
      }

      id = R.id.mi_update;
      MainMeMenuItem miUpdate = ViewBindings.findChildViewById(rootView, id);
      if (miUpdate == null) {
        break missingId;
      }

      id = R.id.title_bar_item;
      TitleBarItem titleBarItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBarItem == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was handed another kind
      // of root view.
      return new ActivitySettingBinding((LinearLayout) rootView, btLogout, miAbout,
          miOfficialWebsite, miPermission, miPrivacyPolicies, miUnit, miUpdate, titleBarItem);
    }
    // The break leaves id at the failed lookup. For example, with bt_logout through mi_permission
    // found but mi_privacy_policies missing, the message names mi_privacy_policies, and mi_unit,
    // mi_update and title_bar_item are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
