/*
 * Scanner view built on NBZxingView that fixes the camera aspect ratio at 16:9 and passes every
 * scan result to an optional CusScanListener. The listener is called after the parent class has
 * handled the result, and the other overrides just defer to the parent.
 */
package com.gm.health.view.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ailiwean.core.Result;
import com.ailiwean.core.view.style2.NBZxingView;
import com.ailiwean.core.zxing.ScanTypeConfig;
import com.rd.android.cameraview.AspectRatio;

public class CusScanView extends NBZxingView {

    public CusScanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private CusScanListener listener;

    public void setListener(CusScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected void resultBackFile(String dFile) {
        super.resultBackFile(dFile);
    }

    @Override
    public void resultBack(@Nullable Result bRet) {
        super.resultBack(bRet);
        // Runs after super so the parent's own handling comes first; a null result is passed on
        // unchanged, and nothing is passed when no listener is set.
        if (listener != null) listener.resultBack(bRet);
    }


    @NonNull
    @Override
    protected AspectRatio provideAspectRatio() {
        return AspectRatio.of(16, 9);
    }

    @Override
    public ScanTypeConfig getScanType() {
        return super.getScanType();
    }

    @Override
    public int provideFloorView() {
        return super.provideFloorView();
    }
}
