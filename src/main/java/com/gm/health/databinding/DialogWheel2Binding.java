/*
 * Exposes the dialog_wheel2 layout through typed fields: two ButtonView controls, a LinearLayout,
 * three TextView instances and two XUI WheelView pickers, all under a LinearLayout root. Either
 * inflate overload creates the tree and calls bind. bind looks up all eight IDs in sequence and
 * passes them to the private constructor only after every lookup succeeded. The binding holds no
 * state beyond these references, so calling bind again on the same root yields a new binding over
 * the same views.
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
import com.gm.health.view.ButtonView;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class DialogWheel2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btCancel;

    @NonNull
    public final ButtonView btSure;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final TextView tipsTitle;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final WheelView wheelView1;

    @NonNull
    public final WheelView wheelView2;

    /**
     * Private and only called by bind, so each of the eight view arguments has already been
     * checked for null.
     */
    private DialogWheel2Binding(@NonNull LinearLayout rootView, @NonNull ButtonView btCancel,
            @NonNull ButtonView btSure, @NonNull LinearLayout optionspicker,
            @NonNull TextView tipsTitle, @NonNull TextView tvName1, @NonNull TextView tvName2,
            @NonNull WheelView wheelView1, @NonNull WheelView wheelView2) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.optionspicker = optionspicker;
        this.tipsTitle = tipsTitle;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.wheelView1 = wheelView1;
        this.wheelView2 = wheelView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWheel2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the root then has no parent and no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWheel2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout's root, not parent, which the
        // cast in bind depends on; attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.dialog_wheel2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWheel2Binding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Lookups follow the order bt_cancel, bt_sure, optionspicker, tips_title, tv_name1,
        // tv_name2, wheelView1, wheelView2; if only wheelView2 is absent, seven lookups succeed,
        // id ends at R.id.wheelView2 and the throw names it.
        missingId: {
            id = R.id.bt_cancel;
            ButtonView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_sure;
            ButtonView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
            if (optionspicker == null) {
                break missingId;
            }

            id = R.id.tips_title;
            TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle == null) {
                break missingId;
            }

            id = R.id.tv_name1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.wheelView1;
            // The assignment also relies on the found view being a WheelView; a view of another
            // class under this ID fails with ClassCastException rather than the missing-view
            // message.
            WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
            if (wheelView1 == null) {
                break missingId;
            }

            id = R.id.wheelView2;
            WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
            if (wheelView2 == null) {
                break missingId;
            }

            return new DialogWheel2Binding((LinearLayout) rootView, btCancel, btSure, optionspicker,
                    tipsTitle, tvName1, tvName2, wheelView1, wheelView2);
        }
        // Reached only by a break, so id is the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
