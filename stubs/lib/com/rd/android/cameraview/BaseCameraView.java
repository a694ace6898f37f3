/*
 * Stand-in for the camera module of NBZxing (com.rd.android.cameraview), which no registry
 * serves: only the members this app calls. The camera is a device, so this is a plain camera view
 * on the platform's android.hardware.Camera: a preview surface, front/back facing, flash modes,
 * auto focus, still pictures (onPictureTaken) and preview frames (onPreviewFrame) for subclasses.
 * A camera that cannot be opened leaves the view blank.
 */
package com.rd.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.List;

@SuppressWarnings("deprecation")
public class BaseCameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    private static final String TAG = "BaseCameraView";

    private final SurfaceView preview;
    private Camera camera;
    private int facing = FACING_BACK;
    private int flash = FLASH_OFF;
    private boolean autoFocus = true;
    private AspectRatio aspectRatio = AspectRatio.of(4, 3);
    private int previewWidth, previewHeight;

    public BaseCameraView(Context context) {
        this(context, null, 0);
    }

    public BaseCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new SurfaceView(context);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (camera != null) {
                    try {
                        camera.setPreviewDisplay(holder);
                    } catch (Exception e) {
                        Log.e(TAG, "preview display", e);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    /** Opens the camera of the current facing and starts the preview. */
    public void start() {
        if (camera != null) {
            return;
        }
        try {
            camera = open(facing);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera", e);
            camera = null;
        }
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            Camera.Size size = choosePreviewSize(params.getSupportedPreviewSizes());
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
            }
            camera.setParameters(params);
            applyFlash();
            applyFocus();
            Camera.Size current = camera.getParameters().getPreviewSize();
            previewWidth = current == null ? 0 : current.width;
            previewHeight = current == null ? 0 : current.height;
            camera.setDisplayOrientation(facing == FACING_FRONT ? 270 : 90);
            camera.setPreviewDisplay(preview.getHolder());
            camera.setPreviewCallback((data, cam) -> onPreviewFrame(data, previewWidth, previewHeight));
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "start preview", e);
        }
    }

    /** Stops the preview and releases the camera. */
    public void stop() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop preview", e);
        }
        camera.release();
        camera = null;
    }

    public boolean isCameraOpened() {
        return camera != null;
    }

    private static Camera open(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == (facing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                    : Camera.CameraInfo.CAMERA_FACING_BACK)) {
                return Camera.open(id);
            }
        }
        return facing == FACING_BACK ? Camera.open() : null;
    }

    /** The largest preview size of the wanted aspect ratio, else the largest. */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        Camera.Size largest = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size s : sizes) {
            if (largest == null || s.width * s.height > largest.width * largest.height) {
                largest = s;
            }
            if (AspectRatio.of(s.width, s.height).equals(aspectRatio)
                    && (best == null || s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best != null ? best : largest;
    }

    /** Switches between FACING_BACK and FACING_FRONT, reopening a running camera. */
    public void setFacing(int facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (camera != null) {
            stop();
            start();
        }
    }

    public int getFacing() {
        return facing;
    }

    /** FLASH_OFF, FLASH_ON, FLASH_TORCH or FLASH_AUTO; a mode the camera lacks is left off. */
    public void setFlash(int flash) {
        this.flash = flash;
        applyFlash();
    }

    public int getFlash() {
        return flash;
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        String[] modes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
                Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO};
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> supported = params.getSupportedFlashModes();
            String mode = modes[Math.max(0, Math.min(3, flash))];
            if (supported != null && supported.contains(mode)) {
                params.setFlashMode(mode);
                camera.setParameters(params);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "flash", e);
        }
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        applyFocus();
    }

    public boolean getAutoFocus() {
        return autoFocus;
    }

    private void applyFocus() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> supported = params.getSupportedFocusModes();
            String mode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
            if (supported != null && supported.contains(mode)) {
                params.setFocusMode(mode);
                camera.setParameters(params);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "focus", e);
        }
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    /** Takes a still picture; onPictureTaken gets the JPEG bytes and the preview goes on. */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> {
                onPictureTaken(data);
                try {
                    cam.startPreview();
                } catch (RuntimeException e) {
                    Log.e(TAG, "restart preview", e);
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture", e);
        }
    }

    protected void onPictureTaken(byte[] jpeg) {
    }

    /** One preview frame (NV21, in the sensor's orientation) while the preview runs. */
    protected void onPreviewFrame(byte[] data, int width, int height) {
    }
}
