/*
 * A ViewBinding whose static inflate and getRoot both return null; a null binding makes the base
 * screens skip setContentView.
 */
package com.gm.health.mvp.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class BaseBinding implements ViewBinding {

    public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
        return null;
    }

    @Override
    public @NonNull
    View getRoot() {
        return null;
    }
}
