package com.gm.prizeutils.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.core.content.FileProvider;

import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.music.PlayCamera;
import com.gm.prizeutils.threads.SingleTastThreadExecutor;
import com.rd.android.cameraview.BaseCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview of the remote-shutter screen. captureImage plays the shutter sound and saves the
 * picture as a JPEG under FileUtils.Pictures; the listener then gets the file on a background
 * thread. openView shows the last picture in the phone's image viewer.
 */
public class PCameraView extends BaseCameraView {

    public interface OnPictureListener {
        void onPicture(File pictureFile);
    }

    private OnPictureListener listener;
    private PlayCamera playCamera;
    private volatile File lastPicture;

    public PCameraView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setListener(OnPictureListener listener) {
        this.listener = listener;
    }

    public void captureImage() {
        takePicture();
    }

    @Override
    protected void onPictureTaken(byte[] jpeg) {
        if (playCamera == null) {
            playCamera = new PlayCamera(getContext());
        }
        playCamera.playAlert(true);
        // Several pictures in the same second get the same name; the later one replaces the earlier.
        File file = new File(FileUtils.Pictures, "IMG_" + DateUtils.millis2String(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + ".jpg");
        SingleTastThreadExecutor.getInstance().execute(() -> {
            FileUtils.mkdirs(FileUtils.Pictures);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            } catch (IOException e) {
                LogUtils.e("save picture " + file, e);
                return;
            }
            lastPicture = file;
            if (listener != null) listener.onPicture(file);
        });
    }

    /**
     * Opens the last saved picture through the app's FileProvider. Nothing happens before the
     * first picture or when no viewer is installed.
     */
    public void openView(Activity activity) {
        File file = lastPicture;
        if (file == null || !file.exists()) return;
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            LogUtils.e("openView " + file, e);
        }
    }
}
