/*
 * Lets the user take an avatar from the camera or the gallery, crops it with UCrop and hands the
 * resulting file to a HeadListener. The sheet sits at the bottom of the screen at full width and
 * launches the camera or picker through the host Activity, so that Activity must forward its
 * onActivityResult calls here. A camera shot is written to a fixed file and straightened by its
 * rotation angle. A gallery pick is rewrapped as a FileProvider URI on Android 7.0 and later. Both
 * feed startPhotoZoom, which starts a crop into a new timestamped file, and the crop result
 * decides whether the listener gets that file or null.
 */
package com.gm.health.dialog.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.gm.health.R;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 头像dialog
 */
public class AvatarPhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * Directory taken from FileUtils.Pictures that holds both the camera capture and every crop
     * output.
     */
    private final File PathName;
    /**
     * The name is fixed, so each capture overwrites the last one; this file is both the camera's
     * output and the crop's input.
     */
    private final File cameraFile;
    /**
     * No code here starts a request with this code. If the host forwards it anyway, the listener
     * gets outFile and the dialog is cancelled whatever the result code.
     */
    private static final int CROP_SMALL_PICTURE = 3;
    private static final int ALBUM_REQUEST_CODE = 1;// 相册选取
    private static final int CAMERA_REQUEST_CODE = 2; // 照相
    /**
     * Output of the most recent crop. toCrop deletes the previous file before reassigning this
     * field, so only the latest crop made by this instance stays on disk.
     */
    private File outFile;
    private Activity context;
    private HeadListener listener;
    /**
     * 800 by 800 is a 1:1 ratio, so the crop frame is square unless setAspectRatio is called
     * before the crop starts.
     */
    private int aspect_ratio_x = 800;
    private int aspect_ratio_y = 800;

    public AvatarPhotoDialog(Activity context, HeadListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        PathName = new File(FileUtils.Pictures);
        cameraFile = new File(PathName, "Camera.png");
        this.listener = listener;
        setContentView(R.layout.dialog_photo);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        init();
    }

    public void setAspectRatio(int aspect_ratio_x, int aspect_ratio_y) {
        this.aspect_ratio_x = aspect_ratio_x;
        this.aspect_ratio_y = aspect_ratio_y;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void init() {
        findViewById(R.id.lin_camera).setOnClickListener(this);
        findViewById(R.id.lin_photo).setOnClickListener(this);
        findViewById(R.id.lin_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_camera://相机
                getPicFromCamera();
                break;
            case R.id.lin_photo://相册
                pickFromGallery();
                break;
        }
        // Runs for every option, cancel included, so the sheet closes as soon as the camera or
        // picker is launched.
        cancel();
    }

    /**
     * 打开相册、照相页面
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ALBUM_REQUEST_CODE://相册中获取图片
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    // On Android 7.0 and later, the gallery URI is resolved to a file path and
                    // rewrapped through the package's ".fileProvider" authority. On failure no
                    // crop starts and the listener gets null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            String path = PhotoUtils.formatUri(context, uri);
                            startPhotoZoom(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(path)));
                        } catch (Exception e) {
                            LogUtils.e("formatUri failed: " + e);
                            listener.head(null);
                        }
                    } else {
                        startPhotoZoom(uri);
                    }
                }
                break;
            case CAMERA_REQUEST_CODE://相机中获取图片
                if (resultCode == Activity.RESULT_OK) {
                    //解决拍照图片旋转问题
                    int degree = PhotoUtils.getBitmapDegree(cameraFile.getPath());//获取图片旋转角度
                    if (degree != 0) {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraFile.getPath());
                        Bitmap bitmap1 = PhotoUtils.rotateBitmapByDegree(bitmap, degree);
                        PhotoUtils.saveBitmap2file(bitmap1, cameraFile.getPath());//保存带有角度的图片
                    }
                    //解决Android 7.0照相时 Uri与 FileProvider问题
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", cameraFile);
                        startPhotoZoom(uri);
                    } else {
                        Uri uri = Uri.fromFile(cameraFile);
                        startPhotoZoom(uri);
                    }
                }
                break;
            case CROP_SMALL_PICTURE:
                listener.head(outFile);
                cancel();
                break;
            case UCrop.REQUEST_CROP:
                LogUtils.e("UCrop.REQUEST_CROP resultCode=" + resultCode);
                // Any other result, such as the user backing out of the crop, gives the listener
                // null, so the caller can tell that no avatar was made.
                if (resultCode == Activity.RESULT_OK) {
                    listener.head(outFile);
                } else {
                    listener.head(null);
                }
                break;
        }
    }

    private void toCrop(Uri uri) {
        // Naming by the current time in milliseconds gives each crop its own file in PathName.
        String outPhotoName = System.currentTimeMillis() + ".png";
        if (outFile != null && outFile.exists()) {
            outFile.delete();
        }
        outFile = new File(PathName, outPhotoName);
        if (!outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        // UCrop gets a plain file URI for its output at every SDK level, unlike the camera and
        // gallery inputs.
        Uri uOut = Uri.fromFile(outFile);
        UCrop uCrop = UCrop.of(uri, uOut);
        // The crop uses the configured aspect ratio with free-style cropping off, and the output
        // is written as JPEG at quality 90.
        uCrop.withAspectRatio(aspect_ratio_x, aspect_ratio_y);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options);
        // UCrop starts its crop screen for a result on the Activity, and that result comes back
        // through onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(context);
    }

    /**
     * 根据Uri设置剪切
     */
    protected void startPhotoZoom(Uri uri) {
        // A null URI, such as from a picker result with no data, is logged and returns without
        // starting a crop or telling the listener.
        if (uri == null) {
            LogUtils.e("The uri is not exist.");
            return;
        }
        toCrop(uri);
    }

    private void getPicFromCamera() {
        // The directory is created first so the camera app has somewhere to write the capture.
        if (!cameraFile.getParentFile().exists()) {
            cameraFile.getParentFile().mkdirs();
        }
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 the camera gets a FileProvider content URI with write permission granted;
        // older versions get a file URI directly.
        if (Build.VERSION.SDK_INT >= 24) {//解决Android 7.0 文件Uri与 FileProvider问题
            intentFromCapture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (cameraFile == null) {
                Log.e("url", "tempFile == null");
            }
            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", cameraFile);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            Log.e("getPicFromCamera", uriForFile.toString());
        } else {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        context.startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
    }

    private void pickFromGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE);
        // On API 19 and later the picker is narrowed from any image type to JPEG and PNG only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png"};
            intentFromGallery.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        context.startActivityForResult(Intent.createChooser(intentFromGallery, context.getString(R.string.app_name)), ALBUM_REQUEST_CODE);
    }

    public interface HeadListener {
        void head(File file);
    }

    private void deleteFile(File f) {
        if (f.isDirectory()) {
            File[] childFiles = f.listFiles();
            for (int i = 0; i < childFiles.length; i++) {
                deleteFile(childFiles[i]);
            }
            f.delete();
        } else if (f.exists()) {
            f.delete();
        }
    }

    public void onDestroy() {
    }

}
