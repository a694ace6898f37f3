/*
 * Gives typed access to the dialog_tip_agreement layout: two ButtonView controls, a LinearLayout
 * container and two AutoFitTextView instances, all found by ID beneath a LinearLayout root.
 * inflate builds the view tree and delegates to bind. bind checks each child in a fixed order and
 * either passes them all to the private constructor or throws, naming the first ID it could not
 * find. The fields are final and set once, so a binding always points at the tree it was built
 * from and must be recreated for a newly inflated tree.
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
import com.gm.health.view.AutoFitTextView;
import com.gm.health.view.ButtonView;

public final class DialogTipAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btCancel;

    @NonNull
    public final ButtonView btSure;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final AutoFitTextView tvPrivacyPoliciesMar;

    @NonNull
    public final AutoFitTextView tvUserPermissionMar;

    /**
     * Reachable only through bind, which guarantees every argument is non-null as the annotations
     * declare.
     */
    private DialogTipAgreementBinding(@NonNull LinearLayout rootView, @NonNull ButtonView btCancel,
            @NonNull ButtonView btSure, @NonNull LinearLayout optionspicker,
            @NonNull AutoFitTextView tvPrivacyPoliciesMar,
            @NonNull AutoFitTextView tvUserPermissionMar) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.optionspicker = optionspicker;
        this.tvPrivacyPoliciesMar = tvPrivacyPoliciesMar;
        this.tvUserPermissionMar = tvUserPermissionMar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters, because attachToRoot is false; a null
        // parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_tip_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipAgreementBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // A missing AutoFitTextView is reported only if bt_cancel, bt_sure and optionspicker were
        // all found first, since each failed check jumps straight past the remaining lookups.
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

            id = R.id.tv_privacy_policies_mar;
            AutoFitTextView tvPrivacyPoliciesMar = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPoliciesMar == null) {
                break missingId;
            }

            id = R.id.tv_user_permission_mar;
            AutoFitTextView tvUserPermissionMar = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPermissionMar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so replacing the layout's root element with
            // another type fails here with ClassCastException.
            return new DialogTipAgreementBinding((LinearLayout) rootView, btCancel, btSure,
                    optionspicker, tvPrivacyPoliciesMar, tvUserPermissionMar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
