/*
 * A view that composites two images fetched by URL through Glide: a dial image first, with a band
 * image drawn over it. Both are scaled into the same square. The square is centred in the view,
 * and its side equals the view's shorter dimension. Each loader converts the loaded Drawable into
 * a Bitmap this view owns, recycling the previous one, and then requests a redraw. Nothing is
 * drawn until both bitmaps exist. onDestroy recycles both bitmaps, and drawing stays blank until
 * both are loaded again.
 */
package com.gm.health.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gm.prizeutils.LogUtils;

public class WatchbandView extends View {
    private Bitmap bitmap_dial;
    private Bitmap bitmap_watchband;

    public WatchbandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both layers are required, so a loaded dial alone still shows nothing.
        if (bitmap_watchband == null || bitmap_dial == null) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        if (height > width) {
            //高大于款带宽度
            float v = (height / 2.0f - width / 2.0f);
            RectF rectF = new RectF(0, v, (float) width, height / 2.0f + width / 2.0f);
            LogUtils.e("bitmap_watchband.getWidth()=" + bitmap_watchband.getWidth());
            LogUtils.e("bitmap_watchband.getHeight()=" + bitmap_watchband.getHeight());
            // The source rect is the whole bitmap, so each image is stretched to the square
            // whatever its own aspect ratio.
            canvas.drawBitmap(bitmap_dial, new Rect(0, 0, bitmap_dial.getWidth(), bitmap_dial.getHeight()), rectF, null);
            // Drawn second so the band sits on top, with the dial showing through its transparent
            // pixels.
            canvas.drawBitmap(bitmap_watchband, new Rect(0, 0, bitmap_watchband.getWidth(), bitmap_watchband.getHeight()), rectF, null);
        } else {
            //款带宽度大于高
            float h = (width / 2.0f - height / 2.0f);
            RectF rectF = new RectF(h, 0, width / 2.0f + height / 2.0f, (float) height);
            canvas.drawBitmap(bitmap_dial, new Rect(0, 0, bitmap_dial.getWidth(), bitmap_dial.getHeight()), rectF, null);
            canvas.drawBitmap(bitmap_watchband, new Rect(0, 0, bitmap_watchband.getWidth(), bitmap_watchband.getHeight()), rectF, null);
        }
    }

    //添加背景图
    public void addBitmap(String url) {
        RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate();
        // The target is a CustomTarget, not an ImageView, so the result is only seen through
        // onResourceReady.
        Glide.with(this).load(url).apply(requestOptions).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Frees the earlier dial before replacing it, so repeated calls do not accumulate
                // bitmaps.
                if (bitmap_dial != null) {
                    bitmap_dial.recycle();
                    bitmap_dial = null;
                }
                //将 Drawable 转为 Bitmap
                bitmap_dial = drawableToBitmap(resource, resource.getIntrinsicWidth(),
                        resource.getIntrinsicHeight());
                // Triggers onDraw, which paints only once the band has also arrived.
                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    //添加表带图片
    public void addWatchBandBitmap(String url) {
        RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate();
        Glide.with(this).load(url).apply(requestOptions).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Same replace-and-recycle step as for the dial, applied to the band layer.
                if (bitmap_watchband != null) {
                    bitmap_watchband.recycle();
                    bitmap_watchband = null;
                }
                //将 Drawable 转为 Bitmap
                bitmap_watchband = drawableToBitmap(resource, resource.getIntrinsicWidth(),
                        resource.getIntrinsicHeight());
                invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // Chooses the bitmap format. A drawable that is not opaque gets ARGB_8888, keeping its
        // alpha, which the band layer needs to let the dial show through. An opaque one uses
        // RGB_565 at two bytes per pixel instead of four.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        // The drawable is scaled to the requested size, here its intrinsic size, so the copy
        // matches the source resolution.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }


    /**
     * Releases both bitmaps and nulls them, so a later onDraw returns early instead of touching a
     * recycled bitmap.
     */
    public void onDestroy() {
        if (bitmap_watchband != null) {
            bitmap_watchband.recycle();
            bitmap_watchband = null;
        }

        if (bitmap_dial != null) {
            bitmap_dial.recycle();
            bitmap_dial = null;
        }
    }

}
