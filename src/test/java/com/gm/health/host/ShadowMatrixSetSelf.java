package com.gm.health.host;

import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

/**
 * The phone's Matrix where Robolectric's legacy one differs: on a phone m.set(m) leaves m as it
 * is; the legacy shadow resets m first and so copies the identity. uCrop's crop screen hands its
 * own image matrix to setImageMatrix, which sets it from itself: without this the picture stays
 * unplaced and every crop falls outside it.
 */
@Implements(Matrix.class)
public class ShadowMatrixSetSelf extends ShadowLegacyMatrix {
    @RealObject
    private Matrix real;

    @Implementation
    @Override
    protected void set(Matrix src) {
        if (src != real) {
            super.set(src);
        }
    }
}
