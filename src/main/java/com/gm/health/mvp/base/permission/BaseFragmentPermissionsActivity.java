/*
 * Base activity that adds swipe-to-go-back and a chain of runtime permission requests for its
 * subclasses. The swipe helper is created in onCreate and finished in onPostCreate, so
 * getSwipeBackLayout and the methods built on it rely on onCreate having run, while findViewById
 * checks for a missing helper. Each permission method either calls onPermissionsGranted directly
 * when everything is already held or asks the system. The system answer returns through
 * onRequestPermissionsResult, and EasyPermissions sorts it into the granted and denied callbacks.
 * A grant under initRequestCode moves on to background location and then to the exact-alarm
 * setting; a denial shows a reused dialog that leads to app settings or closes the activity.
 */
package com.gm.health.mvp.base.permission;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.gm.health.R;
import com.gm.health.dialog.TipDialog;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SystemActUtils;

import java.util.Arrays;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import pub.devrel.easypermissions.EasyPermissions;

public class BaseFragmentPermissionsActivity extends FragmentActivity implements SwipeBackActivityBase,
        EasyPermissions.PermissionCallbacks {
    /**
     * Request codes tell the callbacks which request answered. Only initRequestCode (0) starts the
     * follow-up chain in onPermissionsGranted, so a subclass passing 0 to locationPermission or
     * permissionCamera triggers that chain too.
     */
    protected final int initRequestCode = 0;
    protected final int backgroundLocationRequestCode = 1;
    protected final int alarmRequestCode = 2;
    /**
     * Created on the first denial and reused afterwards; only its message changes between shows.
     */
    private TipDialog permissionDialog;
    private SwipeBackActivityHelper mHelper;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before onPostCreate, which completes its setup after the
        // subclass's onCreate has set its content.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    /**
     * Searches the activity first and falls back to the helper's swipe layout only when nothing is
     * found and the helper exists, so a lookup made before onCreate skips the helper.
     */
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && mHelper != null) {
            return mHelper.findViewById(id);
        }
        return v;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void scrollToFinishActivity() {
        // The activity is made translucent first so the activity beneath can show while the layout
        // scrolls this one away and finishes it.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    /**
     * Picks the startup set by API level: storage and fine location by default, with background
     * location added on exactly API 29. On API 33 and up, media, location and notifications
     * replace the set. For example, on API 34 the ==29 check fails and the second check leaves
     * four entries.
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
                    , Manifest.permission.POST_NOTIFICATIONS
            };
        }

        // When every permission is already held, the granted callback runs at once with the full
        // list, so the background-location step follows without a system dialog.
        if (EasyPermissions.hasPermissions(this, params)) {
            // Have permissions, do the thing!
            onPermissionsGranted(initRequestCode, Arrays.asList(params));
        } else {
            ActivityCompat.requestPermissions(this, params, initRequestCode);
        }
    }

    /**
     * Second step of the startup chain, run only on API 29 and up. When background location is
     * already held it goes straight to the exact-alarm check. Otherwise the answer arrives under
     * backgroundLocationRequestCode, which onPermissionsGranted does not chain any further.
     */
    protected void backgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] params = new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
            if (!EasyPermissions.hasPermissions(this, params)) {
                // Ask for one permission
                ActivityCompat.requestPermissions(this, params, backgroundLocationRequestCode);
            } else {
                checkAlarmPermission();
            }
        }
    }

    protected void locationPermission(int requestCode) {
        // Same location-and-media set as initPermission, without the Android 10 and notification
        // variants, answered under the caller's request code.
        String[] params = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            params = new String[]{Manifest.permission.READ_MEDIA_IMAGES
                    , Manifest.permission.READ_MEDIA_VIDEO //取相册权限
                    , Manifest.permission.ACCESS_FINE_LOCATION
            };
        }

        if (EasyPermissions.hasPermissions(this, params)) {
            onPermissionsGranted(requestCode, Arrays.asList(params));
        } else {
            ActivityCompat.requestPermissions(this, params, requestCode);
        }
    }

    protected void permissionCamera(int requestCode) {
        // Storage and camera on every API level; the answer comes back under the caller's request
        // code.
        String[] params = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, params)) {
            onPermissionsGranted(requestCode, Arrays.asList(params));
        } else {
            ActivityCompat.requestPermissions(this, params, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions sorts the results into granted and denied lists and calls this
        // activity's callbacks, so both can run for one request when only part of it is granted.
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
        LogUtils.e("用户授权成功 requestCode=" + requestCode + "  ,perms=" + perms);
        // Only the startup request moves on; any other code stops after the log.
        if (requestCode == initRequestCode) {//一开始 启动申请权限
            backgroundLocationPermission();
        }
    }

    protected void checkAlarmPermission() {
        //安卓12精确定时 权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                Uri uri = Uri.parse("package:" + getPackageName());
                Intent activity = new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri);
                startActivityForResult(activity, alarmRequestCode);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("用户授权失败 requestCode=" + requestCode);
        String permissionStr = "";
        // The loop breaks after showing the dialog, so only the first denied permission picks the
        // label. For example, denying location and storage together names whichever comes first in
        // perms.
        for (String permission : perms) {
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION://定位
                    permissionStr = getString(R.string.location_info);
                    break;
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION://一直允许定位
                    permissionStr = getString(R.string.alway_access_location);
                    break;
                // Storage and both media permissions share one label, since API 33 and up asks for
                // media in place of storage.
                case Manifest.permission.WRITE_EXTERNAL_STORAGE: //存储
                case Manifest.permission.READ_MEDIA_IMAGES://图片
                case Manifest.permission.READ_MEDIA_VIDEO://视频
                    permissionStr = getString(R.string.storage_space);
                    break;
                case Manifest.permission.POST_NOTIFICATIONS://通知
                    permissionStr = getString(R.string.device_notifications);
                    break;
                case Manifest.permission.CAMERA:
                    permissionStr = getString(R.string.device_pager_camear);
                default:
                    break;
            }
            showPermissionsDenied(permissionStr);
            break;
        }
    }

    /**
     * Builds the dialog on first use: cancel finishes this activity, and confirm calls
     * SystemActUtils.startAppSettings, then dismisses. Each call wraps the label in a red font
     * tag, passes it into the tv_Permission_disabled format, parses the HTML and shows the dialog.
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
