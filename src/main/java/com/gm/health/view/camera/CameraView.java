/*
 * Thin subclass of BaseCameraView that only forwards the three-argument constructor and adds no
 * behaviour of its own.
 */
package com.gm.health.view.camera;

import android.content.Context;
import android.util.AttributeSet;

import com.rd.android.cameraview.BaseCameraView;

public class CameraView extends BaseCameraView {


    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
