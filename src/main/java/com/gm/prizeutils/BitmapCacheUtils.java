package com.gm.prizeutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * An off-screen bitmap that a view draws its static parts into once and then copies on each draw.
 */
public class BitmapCacheUtils {
    private Bitmap srcBitmap;
    private Canvas srcCanvas;

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public Canvas getSrcCanvas() {
        return srcCanvas;
    }

    public void createBitmap(int width, int height) {
        recycleSrcBitmap();
        srcBitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        srcCanvas = new Canvas(srcBitmap);
    }

    public void recycleSrcBitmap() {
        if (srcBitmap != null && !srcBitmap.isRecycled())
            srcBitmap.recycle();
        srcBitmap = null;
        srcCanvas = null;
    }
}
