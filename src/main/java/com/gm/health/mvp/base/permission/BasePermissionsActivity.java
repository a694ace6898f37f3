/*
 * Base activity for screens built on SwipeBackActivity that request runtime permissions for
 * storage, media, location, camera and phone features. Each request method builds its permission
 * set by API level. It then either calls onPermissionsGranted directly when all are held or asks
 * the system, whose answer returns through onRequestPermissionsResult and EasyPermissions to the
 * granted and denied callbacks. A grant under initRequestCode leads to a background-location
 * request; a denial shows one reused dialog that either finishes the activity or opens app
 * settings.
 */
package com.gm.health.mvp.base.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.gm.health.R;
import com.gm.health.dialog.TipDialog;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SystemActUtils;

import java.util.Arrays;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class BasePermissionsActivity extends SwipeBackActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request codes tell the callbacks which request answered. Only initRequestCode (0) leads on
     * to background location, so a subclass passing 0 to permissionCamera or permissionPhone
     * triggers that step too.
     */
    protected final int initRequestCode = 0;
    protected final int backgroundLocationRequestCode = 1;
    protected AlertDialog.Builder builder;
    /**
     * Created on the first denial and reused; only its message text is replaced on later shows.
     */
    private TipDialog permissionDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Storage and fine location by default. On exactly API 29 background location is added, and on
     * API 33 and up the two media permissions replace storage. The two version checks can never
     * both match, so at most one replacement happens.
     */
    protected void initPermission() {
        String[] params = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) { //10
            params = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION}; //安卓10版本后台定位
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            params = new String[]{Manifest.permission.READ_MEDIA_IMAGES
                    , Manifest.permission.READ_MEDIA_VIDEO //取相册权限
                    , Manifest.permission.ACCESS_FINE_LOCATION
            };
        }

        LogUtils.d("initPermission=" + EasyPermissions.hasPermissions(this, params));
        if (EasyPermissions.hasPermissions(this, params)) {
            // Have permissions, do the thing!
            onPermissionsGranted(initRequestCode, Arrays.asList(params));
        } else {
            ActivityCompat.requestPermissions(this, params, initRequestCode);
        }

    }

    /**
     * Asks only on API 29 and up and only when the permission is not yet held. Nothing follows
     * when it is already granted, and its answer arrives under backgroundLocationRequestCode,
     * which chains no further.
     */
    protected void backgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] params = new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
            if (!EasyPermissions.hasPermissions(this, params)) {
                // Ask for one permission
                ActivityCompat.requestPermissions(this, params, backgroundLocationRequestCode);
            }
        }
    }

    /**
     * 需要相机和相册权限
     *
     * @param requestCode
     */
    protected void permissionCamera(int requestCode) {
        // Camera with storage, or on API 33 and up with the two media permissions in place of
        // storage, answered under the caller's code.
        String[] params = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            params = new String[]{Manifest.permission.READ_MEDIA_IMAGES
                    , Manifest.permission.READ_MEDIA_VIDEO //取相册权限
                    , Manifest.permission.CAMERA};
        }
        if (EasyPermissions.hasPermissions(this, params)) {
            // Have permissions, do the thing!
            onPermissionsGranted(requestCode, Arrays.asList(params));
        } else {
            ActivityCompat.requestPermissions(this, params, requestCode);
        }
    }

    /**
     * 打电话
     *
     * @param requestCode
     */
    protected void permissionPhone(int requestCode) {
        // Phone state, call log, calling and contacts; on API 26 and up answering calls is added,
        // giving five entries.
        String[] params = new String[]{Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.READ_CALL_LOG
                , Manifest.permission.CALL_PHONE
                , Manifest.permission.READ_CONTACTS
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new String[]{Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.READ_CALL_LOG
                    , Manifest.permission.CALL_PHONE
                    , Manifest.permission.READ_CONTACTS
                    , Manifest.permission.ANSWER_PHONE_CALLS};
        }
        if (EasyPermissions.hasPermissions(this, params)) {
            // Have permissions, do the thing!
            onPermissionsGranted(requestCode, Arrays.asList(params));
        } else {
            ActivityCompat.requestPermissions(this, params, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions splits the results and calls the granted and denied callbacks below,
        // both of them when only part of a request is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("用户授权成功 requestCode=" + requestCode);
        // Only the startup request chains on. For example, a grant under code 0 from
        // initPermission asks for background location next, while any other code stops after the
        // log.
        if (requestCode == initRequestCode) {//一开始 启动申请权限
            backgroundLocationPermission();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("用户授权失败 requestCode=" + requestCode + " perms=" + perms);
        String permissionStr = "";
        // The loop breaks after the first permission, so only the first denied entry picks the
        // label shown.
        for (String permission : perms) {
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION://定位
                    permissionStr = getString(R.string.location_info);
                    break;
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION://一直允许定位
                    permissionStr = getString(R.string.alway_access_location);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE: //存储
                case Manifest.permission.READ_MEDIA_IMAGES:
                case Manifest.permission.READ_MEDIA_VIDEO:
                    permissionStr = getString(R.string.storage_space);
                    break;
                case Manifest.permission.CAMERA:
                    permissionStr = getString(R.string.device_pager_camear);
                    break;
                // The four phone-related permissions share the call_reminder label.
                case Manifest.permission.READ_PHONE_STATE://打电话权限
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.READ_CONTACTS:
                    permissionStr = getString(R.string.call_reminder);
                default:
                    break;
            }
            showPermissionsDenied(permissionStr);
            break;
        }
    }


    /**
     * Builds the dialog once: cancel finishes this activity, and confirm calls
     * SystemActUtils.startAppSettings, then dismisses. Every call wraps the label in a red font
     * tag, inserts it into the tv_Permission_disabled format, parses the HTML and shows the
     * dialog.
     */
    private void showPermissionsDenied(String permissionStr) {
        if (permissionDialog == null) {
            permissionDialog = TipDialog.getInstance(this)
                    .setCancelText(R.string.quit)
                    .setCancelClickListener(view -> finish())
                    .setSureText(R.string.tv_System_settings)
                    .setSureClickListener(view -> {
                        SystemActUtils.startAppSettings(this);
                        permissionDialog.dismiss();
                    });
        }
        String tipPermission = getString(R.string.tv_Permission_disabled,
                "<font color=\"#FF0000\">" + permissionStr + "</font>");
        Spanned spanned = Html.fromHtml(tipPermission);
        permissionDialog.setTips(spanned);
        permissionDialog.show();
    }
}
