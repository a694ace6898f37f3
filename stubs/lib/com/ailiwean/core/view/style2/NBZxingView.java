/*
 * Stand-in for NBZxing (com.ailiwean.core.view.style2), which no registry serves: only the members
 * this app calls. A scanner view: a camera preview (BaseCameraView, a plain camera) whose frames
 * are decoded by zxing core, off the main thread; the first code read is handed to resultBack on
 * the main thread, after which decoding rests until the camera is started again.
 * synchLifeStart ties the camera to an activity (started on resume, stopped on pause).
 */
package com.ailiwean.core.view.style2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.ailiwean.core.Result;
import com.ailiwean.core.zxing.ScanTypeConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.rd.android.cameraview.AspectRatio;
import com.rd.android.cameraview.BaseCameraView;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NBZxingView extends BaseCameraView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "NBZxing-decode");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean decoding;
    private volatile boolean found;

    public NBZxingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setAspectRatio(provideAspectRatio());
        if (provideFloorView() != 0) {
            LayoutInflater.from(context).inflate(provideFloorView(), this, true);
        }
    }

    /** Starts and stops the camera with the activity. */
    public void synchLifeStart(AppCompatActivity activity) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                start();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                decoder.shutdownNow();
            }
        });
    }

    @Override
    public void start() {
        found = false;
        super.start();
    }

    @Override
    protected void onPreviewFrame(byte[] data, int width, int height) {
        if (found || decoding || data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return;
        }
        decoding = true;
        decoder.execute(() -> {
            String text = decode(data, width, height);
            decoding = false;
            if (text != null && !found) {
                found = true;
                mainHandler.post(() -> resultBack(new Result(text)));
            }
        });
    }

    /** Reads a code from the frame's luminance, as it lies and turned a quarter (bar codes). */
    private String decode(byte[] yuv, int width, int height) {
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getScanType().getFormats());
        reader.setHints(hints);
        try {
            return reader.decodeWithState(bitmap(yuv, width, height)).getText();
        } catch (ReaderException e) {
            reader.reset();
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = yuv[y * width + x];
            }
        }
        try {
            return reader.decodeWithState(bitmap(rotated, height, width)).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private static BinaryBitmap bitmap(byte[] luminance, int width, int height) {
        return new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
    }

    /** The text of a code read from an image file. */
    protected void resultBackFile(String dFile) {
    }

    /** The code read from the camera. */
    public void resultBack(Result bRet) {
    }

    protected AspectRatio provideAspectRatio() {
        return AspectRatio.of(4, 3);
    }

    public ScanTypeConfig getScanType() {
        return ScanTypeConfig.HIGH_FREQUENCY;
    }

    /** A layout drawn over the preview (scan frame, hints); 0 for none. */
    public int provideFloorView() {
        return 0;
    }
}
