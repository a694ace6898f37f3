/*
 * Camera screen with front-flash and flash-mode controls. It closes when the application's camera
 * flag is off, when no authenticated device is present, or when camera permission is denied.
 * onResume registers the light sensor and requests permission, onPermissionsGranted starts the
 * camera view only while the screen is on, and onPause stops both. Shots come from the shutter
 * button or from the contract's takePicture. Each saved picture becomes a rounded thumbnail that
 * opens through cameraView.openView.
 */
package com.gm.health.mvp.view.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.gm.health.R;
import com.gm.health.databinding.ActivityCameraBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.setting.CameraContract;
import com.gm.health.mvp.presenter.setting.CameraPresenter;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.utils.WakeLockUtils;
import com.gm.prizeutils.ScreenUtils;
import com.gm.prizeutils.gilde.GlideUtils;
import com.gm.prizeutils.sensor.LightSensor;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class CameraActivity extends BaseActivity<ActivityCameraBinding, CameraPresenter> implements CameraContract.View, LightSensor.LightSensorListener {

    private ChangesDeviceEvent deviceEvent;
    private LightSensor lightSensor;
    /**
     * Latest light sensor reading, compared against 50 in auto flash mode.
     */
    float mLightQuantity;
    /**
     * Request code passed to permissionCamera on every resume.
     */
    private int requestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.rel)
                .statusBarDarkFont(true, 1f)
                .init();
        initView();
        if (!getMyApplication().camera) {
            onBackPressed();
        }
    }

    @Override
    public ActivityCameraBinding initBinding() {
        return ActivityCameraBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        lightSensor = new LightSensor(this);
        getMyApplication().startActivityUtils.stop();
        binding.ivTakePhoto.setOnClickListener(v -> {
            // Facing 1 is the front camera and goes through frontFlash; any other facing captures
            // directly.
            if (binding.cameraView.getFacing() == 1) {
                frontFlash();
            } else {
                binding.cameraView.captureImage();
            }
        });
        binding.ivFacing.setOnClickListener(v -> {
            int facing = binding.cameraView.getFacing();
            // Exceptions from setFacing are caught and ignored.
            try {
                binding.cameraView.setFacing(facing == 1 ? 0 : 1);
            } catch (Exception ignore) {
            }
        });
        binding.linFlash.setOnClickListener(v -> switchFlashIcon(binding.cameraView.getFlash()));
        deviceEvent = getMyApplication().getDeviceEvent();
        if (deviceEvent == null || !deviceEvent.getStatusBean().isAuthenticated()) {
            onBackPressed();
        }
        // Posted with runOnUiThread, so the thumbnail ImageView is updated on the main thread
        // whatever thread delivers the picture.
        binding.cameraView.setListener(pictureFile -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GlideUtils.round(CameraActivity.this, pictureFile, binding.image);
            }
        }));
        binding.image.setOnClickListener(v -> binding.cameraView.openView(CameraActivity.this));

        // The flash starts at 0 so that the mode and the icon agree at the start of the 0 -> 1 ->
        // 3 cycle in switchFlashIcon.
        binding.cameraView.setFlash(0);
        binding.ivFlash.setImageResource(R.drawable.ic_flash_off);

    }

    private final int what_captureImage = 1000;
    private final int what_ScreenBrightness = 1001;

    /**
     * Uses the main looper, so both delayed steps of frontFlash touch views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case what_ScreenBrightness:
                    binding.viewFrontFlash.setVisibility(View.GONE);
                    // arg1 holds the brightness read before the flash, so the screen returns to
                    // its earlier level.
                    ScreenUtils.setAppScreenBrightness(CameraActivity.this, msg.arg1);
                    break;
                case what_captureImage:
                    binding.cameraView.captureImage();
                    break;
            }
        }
    };

    // Front camera has no flash, so a bright white screen is used instead
    private void frontFlash() {
        // Mode 0 captures at once, and any other value does nothing.
        int flash = binding.cameraView.getFlash();
        switch (flash) {
            case 0:
                binding.cameraView.captureImage();
                break;
            case 1:
            case 3:
                // Auto mode only lights the screen when it is dark
                if (flash == 1 || mLightQuantity < 50) {
                    // Brightness goes to 255 and the white overlay shows now. The capture fires at
                    // 500 ms, and at 1500 ms the overlay hides and the saved brightness is
                    // restored.
                    Message message = new Message();
                    message.what = what_ScreenBrightness;
                    message.arg1 = ScreenUtils.getScreenBrightness(this);
                    ScreenUtils.setAppScreenBrightness(this, 255);
                    binding.viewFrontFlash.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(what_captureImage, 500);
                    handler.sendMessageDelayed(message, 1500);
                } else {
                    binding.cameraView.captureImage();
                }
                break;
        }
    }

    // Cycles off -> on -> auto -> off
    private void switchFlashIcon(int flash) {
        // Any value other than 0, 1 or 3 leaves both the mode and the icon unchanged.
        switch (flash) {
            case 3:
                binding.cameraView.setFlash(0);
                binding.ivFlash.setImageResource(R.drawable.ic_flash_off);
                break;
            case 1:
                binding.cameraView.setFlash(3);
                binding.ivFlash.setImageResource(R.drawable.ic_flash_auto);
                break;
            case 0:
                binding.cameraView.setFlash(1);
                binding.ivFlash.setImageResource(R.drawable.ic_flash_on);
                break;
        }
    }

    @Override
    public void attachView() {
        presenter = new CameraPresenter();
        presenter.attachView(this, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // A grant that arrives while the screen is off does not start the camera view.
        if (WakeLockUtils.isScreenOn(this)) {
            binding.cameraView.start();
            binding.cameraView.setAutoFocus(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lightSensor.registerListener(this);
        permissionCamera(requestCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onPause() {
        // The sensor and the camera are released before super.onPause; onResume restarts both
        // through the permission request.
        lightSensor.unregisterListener();
        binding.cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending capture and brightness messages so none of them run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void takePicture() {
        // Same choice as the shutter button: front facing goes through frontFlash.
        if (binding.cameraView.getFacing() == 1) {
            frontFlash();
        } else {
            binding.cameraView.captureImage();
        }
    }

    @Override
    public void exitCamera() {
        onBackPressed();
    }

    @Override
    public void onLightQuantity(float quantity) {
        mLightQuantity = quantity;
    }
}
