/*
 * Wraps Glide requests that load a URL or a file into an ImageView, circle-cropped for the round
 * variants and left as is otherwise.
 */
package com.gm.prizeutils.gilde;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Image loading through Glide: round avatars, and watch and dial pictures from the server.
 */
public class GlideUtils {

    public static void round(Context context, String url, int placeholder, ImageView view) {
        // The placeholder shows while loading and also stands in for the image when loading fails.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(view);
    }

    public static void round(Context context, File file, ImageView view) {
        // No placeholder or error image is set for a local file.
        Glide.with(context).load(file).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * Dial and watch pictures load the same way, with no transform.
     */
    public static void dial(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void watch(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
