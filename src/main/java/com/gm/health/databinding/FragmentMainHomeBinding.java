/*
 * Binds the fragment_main_home layout under a LinearLayout root: a CheckBox, an ImageView, two
 * LinearLayouts, a RecyclerView, a SwipeRefreshLayout and three TextViews. inflate creates the
 * tree and hands it to bind. bind looks up the nine children in a fixed order and either returns
 * one instance with final fields or throws, naming the first id it could not find. The class only
 * exposes views; setting up adapters, listeners or refresh callbacks is left to callers.
 */
package com.gm.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.health.R;

public final class FragmentMainHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox ckBle;

    @NonNull
    public final ImageView imageWeather;

    @NonNull
    public final LinearLayout linTitle;

    @NonNull
    public final LinearLayout linWeather;

    /**
     * This class sets no adapter or layout manager on the RecyclerView. Any setup beyond what the
     * layout XML declares is up to callers.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by its own id like any other child. bind does not check how it sits relative to
     * recyclerView in the tree.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvSync;

    @NonNull
    public final TextView tvWeather;

    @NonNull
    public final TextView tvWeatherCity;

    private FragmentMainHomeBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox ckBle,
            @NonNull ImageView imageWeather,
            @NonNull LinearLayout linTitle,
            @NonNull LinearLayout linWeather,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvSync,
            @NonNull TextView tvWeather,
            @NonNull TextView tvWeatherCity) {
        this.rootView = rootView;
        this.ckBle = ckBle;
        this.imageWeather = imageWeather;
        this.linTitle = linTitle;
        this.linWeather = linWeather;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSync = tvSync;
        this.tvWeather = tvWeather;
        this.tvWeatherCity = tvWeatherCity;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is detached and its XML layout params
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent only contributes layout params. A true
        // attachToParent then needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainHomeBinding bind(@NonNull View rootView) {
        int id;
        // The block exits at the first null lookup, with id still holding that view's id. Example:
        // if ck_ble and image_weather exist but lin_title is missing, the third step breaks and
        // only lin_title is reported.
        missingId:
        {
            id = R.id.ck_ble;
            CheckBox ckBle = ViewBindings.findChildViewById(rootView, id);
            if (ckBle == null) {
                break missingId;
            }

            id = R.id.image_weather;
            ImageView imageWeather = ViewBindings.findChildViewById(rootView, id);
            if (imageWeather == null) {
                break missingId;
            }

            id = R.id.lin_title;
            LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
            if (linTitle == null) {
                break missingId;
            }

            id = R.id.lin_weather;
            LinearLayout linWeather = ViewBindings.findChildViewById(rootView, id);
            if (linWeather == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The ids mix styles, with recyclerView in camel case and swipe_refresh_layout in
            // snake case. Each must match the layout exactly.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_sync;
            TextView tvSync = ViewBindings.findChildViewById(rootView, id);
            if (tvSync == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvWeather == null) {
                break missingId;
            }

            id = R.id.tv_weather_city;
            TextView tvWeatherCity = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherCity == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's root is a LinearLayout; any other root type
            // throws ClassCastException.
            return new FragmentMainHomeBinding((LinearLayout) rootView, ckBle, imageWeather, linTitle, linWeather,
                    recyclerView, swipeRefreshLayout, tvSync, tvWeather, tvWeatherCity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, with the view's full resource name
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
