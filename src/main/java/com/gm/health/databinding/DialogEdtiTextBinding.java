/*
 * Binds a dialog layout with two TextViews under the ids bt_cancel and bt_sure, a
 * ContainsEmojiEditText and a further TextView, exposing each as a final field. Inflation always
 * runs through bind, which resolves bt_cancel, bt_sure, editText and textView in that order. It
 * constructs the holder only after all four are found and throws otherwise. The root is cast to
 * LinearLayout, so the layout's top element must be one.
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
import com.gm.health.view.ContainsEmojiEditText;

public final class DialogEdtiTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final ContainsEmojiEditText editText;

  @NonNull
  public final TextView textView;

  private DialogEdtiTextBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btSure, @NonNull ContainsEmojiEditText editText,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdtiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdtiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edti_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdtiTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      TextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.editText;
      // The lookup is typed as ContainsEmojiEditText. A view with this id of another class
      // therefore causes a ClassCastException instead of the missing-view message.
      ContainsEmojiEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogEdtiTextBinding((LinearLayout) rootView, btCancel, btSure, editText,
          textView);
    }
    // Example: with only textView missing, all three earlier checks pass, id is left at textView,
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
