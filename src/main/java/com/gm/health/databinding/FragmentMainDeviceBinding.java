/*
 * Holds the views of the fragment_main_device layout under a LinearLayout root: an unbind
 * ButtonView, a MainDeviceStateItem, a LinearLayout container, eleven MenuItem rows, a ScrollView
 * and a TextView. inflate builds the tree and passes it to bind. bind finds each child by id
 * across the whole subtree, so views nested inside the ScrollView are found too. The private
 * constructor stores them only when all sixteen lookups succeed; otherwise bind throws, naming the
 * first absent id. The instance does not change once built.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;
import com.gm.health.view.ButtonView;
import com.gm.health.view.item.MainDeviceStateItem;
import com.gm.health.view.item.MenuItem;

public final class FragmentMainDeviceBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonView btUnbind;

    @NonNull
    public final MainDeviceStateItem itemDeviceState;

    @NonNull
    public final LinearLayout linDevice;

    /**
     * Each of the eleven MenuItem fields is a separate required lookup in bind. Removing any of
     * them from the layout makes bind throw.
     */
    @NonNull
    public final MenuItem miAppReminder;

    @NonNull
    public final MenuItem miDeviceUpdate;

    @NonNull
    public final MenuItem miDh;

    @NonNull
    public final MenuItem miFemaleHealth;

    @NonNull
    public final MenuItem miFindPhone;

    @NonNull
    public final MenuItem miJz;

    @NonNull
    public final MenuItem miMusic;

    @NonNull
    public final MenuItem miNz;

    @NonNull
    public final MenuItem miSetting;

    @NonNull
    public final MenuItem miUserHelp;

    @NonNull
    public final MenuItem miXl;

    /**
     * The ScrollView is itself a required child. Its id, scrollView, is in camel case unlike the
     * other ids, and the layout must spell it the same way.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvDeviceState;

    /**
     * Private, so instances come only from bind, which passes the constructor only non-null
     * arguments.
     */
    private FragmentMainDeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull ButtonView btUnbind,
            @NonNull MainDeviceStateItem itemDeviceState,
            @NonNull LinearLayout linDevice,
            @NonNull MenuItem miAppReminder,
            @NonNull MenuItem miDeviceUpdate,
            @NonNull MenuItem miDh,
            @NonNull MenuItem miFemaleHealth,
            @NonNull MenuItem miFindPhone,
            @NonNull MenuItem miJz,
            @NonNull MenuItem miMusic,
            @NonNull MenuItem miNz,
            @NonNull MenuItem miSetting,
            @NonNull MenuItem miUserHelp,
            @NonNull MenuItem miXl,
            @NonNull ScrollView scrollView,
            @NonNull TextView tvDeviceState) {
        this.rootView = rootView;
        this.btUnbind = btUnbind;
        this.itemDeviceState = itemDeviceState;
        this.linDevice = linDevice;
        this.miAppReminder = miAppReminder;
        this.miDeviceUpdate = miDeviceUpdate;
        this.miDh = miDh;
        this.miFemaleHealth = miFemaleHealth;
        this.miFindPhone = miFindPhone;
        this.miJz = miJz;
        this.miMusic = miMusic;
        this.miNz = miNz;
        this.miSetting = miSetting;
        this.miUserHelp = miUserHelp;
        this.miXl = miXl;
        this.scrollView = scrollView;
        this.tvDeviceState = tvDeviceState;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are dropped and the view comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainDeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent, when present, only provides layout params. The
        // addView call below does the attaching and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before calling findChildViewById, so at a break id names the view
        // that was missing. Example: if bt_unbind, item_device_state and lin_device are found but
        // mi_app_reminder is absent, the block exits at the fourth lookup. The message then
        // reports mi_app_reminder, and the later views stay unchecked.
        missingId:
        {
            id = R.id.bt_unbind;
            ButtonView btUnbind = ViewBindings.findChildViewById(rootView, id);
            if (btUnbind == null) {
                break missingId;
            }

            id = R.id.item_device_state;
            // The result type is inferred from the variable. A view with this id that is not a
            // MainDeviceStateItem therefore fails here with ClassCastException rather than
            // returning null.
            MainDeviceStateItem itemDeviceState = ViewBindings.findChildViewById(rootView, id);
            if (itemDeviceState == null) {
                break missingId;
            }

            id = R.id.lin_device;
            LinearLayout linDevice = ViewBindings.findChildViewById(rootView, id);
            if (linDevice == null) {
                break missingId;
            }

            id = R.id.mi_app_reminder;
            MenuItem miAppReminder = ViewBindings.findChildViewById(rootView, id);
            if (miAppReminder == null) {
                break missingId;
            }

            id = R.id.mi_device_update;
            MenuItem miDeviceUpdate = ViewBindings.findChildViewById(rootView, id);
            if (miDeviceUpdate == null) {
                break missingId;
            }

            id = R.id.mi_dh;
            MenuItem miDh = ViewBindings.findChildViewById(rootView, id);
            if (miDh == null) {
                break missingId;
            }

            id = R.id.mi_female_health;
            MenuItem miFemaleHealth = ViewBindings.findChildViewById(rootView, id);
            if (miFemaleHealth == null) {
                break missingId;
            }

            id = R.id.mi_find_phone;
            MenuItem miFindPhone = ViewBindings.findChildViewById(rootView, id);
            if (miFindPhone == null) {
                break missingId;
            }

            id = R.id.mi_jz;
            MenuItem miJz = ViewBindings.findChildViewById(rootView, id);
            if (miJz == null) {
                break missingId;
            }

            id = R.id.mi_music;
            MenuItem miMusic = ViewBindings.findChildViewById(rootView, id);
            if (miMusic == null) {
                break missingId;
            }

            id = R.id.mi_nz;
            MenuItem miNz = ViewBindings.findChildViewById(rootView, id);
            if (miNz == null) {
                break missingId;
            }

            id = R.id.mi_setting;
            MenuItem miSetting = ViewBindings.findChildViewById(rootView, id);
            if (miSetting == null) {
                break missingId;
            }

            id = R.id.mi_user_help;
            MenuItem miUserHelp = ViewBindings.findChildViewById(rootView, id);
            if (miUserHelp == null) {
                break missingId;
            }

            id = R.id.mi_xl;
            MenuItem miXl = ViewBindings.findChildViewById(rootView, id);
            if (miXl == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_device_state;
            TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceState == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups returned non-null. The argument order must match
            // the constructor's parameter order, because many neighbouring arguments share the
            // MenuItem type and a swap would still compile.
            return new FragmentMainDeviceBinding((LinearLayout) rootView, btUnbind, itemDeviceState,
                    linDevice, miAppReminder, miDeviceUpdate, miDh, miFemaleHealth, miFindPhone, miJz, miMusic,
                    miNz, miSetting, miUserHelp, miXl, scrollView, tvDeviceState);
        }
        // getResourceName converts the numeric id into its full resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
