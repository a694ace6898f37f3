/*
 * Opens the phone maker's autostart or background-start management screen, chosen from
 * Build.MANUFACTURER and the SDK level. If that screen cannot start, it tries a second component,
 * and then the general Settings screen. Makers not listed get the app's own details page.
 * startAppSettings opens that details page directly.
 */
package com.gm.prizeutils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class MobileInfoUtils {

    private static final String PACKAGE_URL_SCHEME = "package:";

    private static String getMobileType() {

        // The branches below compare this value with equals, so case matters; "xiaomi" would fall
        // through to the default branch.
        return Build.MANUFACTURER;
    }


    public static void jumpStartInterface(Context context) {

        Intent intent = new Intent();
        // Stays null for the Letv branch and the default branch, which rely on the action and data
        // set on the intent instead.
        ComponentName componentName = null;
        // 首选页面打不开时改用的页面
        ComponentName fallbackComponentName = null;
        try {
            // Needed so the activity can be started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String mobileType = getMobileType();
            Log.e("HLQ_Struggle", "******************当前手机型号为：" + getMobileType());
            Log.e("HLQ_Struggle", "******************DISPLAY：" + Build.DISPLAY);
            Log.e("HLQ_Struggle", "Build.VERSION.SDK_INT：" + Build.VERSION.SDK_INT);
            if (mobileType.equals("Xiaomi")) {//小米
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ) {
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                }
                componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");

            } else if (mobileType.equals("Letv")) {//乐视
                // Letv uses an implicit action with no component; setComponent(null) later leaves
                // the action to be resolved.
                String action = "com.letv.android.permissionautoboot";
                intent.setAction(action);
            } else if (mobileType.equals("samsung")) {//三星
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                }

                componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");
            } else if (mobileType.equals("HUAWEI")) {//华为
                // This value is used as a class name, not an intent action: it becomes the class
                // of the component built after the version checks.
                String action = "com.huawei.systemmanager.optimize.process.ProtectActivity";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity";
                    // On O and above, this component becomes the fallback while
                    // StartupAppControlActivity is tried first. Below O, componentName is still
                    // null, so there is no fallback.
                    componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    action = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    action = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    action = "com.huawei.systemmanager.optimize.bootstart.BootStartActivity";

                }
                fallbackComponentName = componentName;
                // Fallback and primary are swapped here, so the version-specific class is always
                // tried first.
                componentName = new ComponentName("com.huawei.systemmanager", action);
            } else if (mobileType.equals("vivo")) {//VIVO
                // Defaults used below M; from M upward the permissionmanager package replaces
                // them.
                String packageName = "com.iqoo.secure";
                String action = "com.iqoo.secure.activity.BgStartUpManagerActivity";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    packageName = "com.vivo.permissionmanager";
                    action = "com.vivo.permissionmanager.activity.PurviewTabActivity";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    packageName = "com.vivo.permissionmanager";
                    action = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    packageName = "com.vivo.permissionmanager";
                    action = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                }
                componentName = new ComponentName(packageName, action);
            } else if (mobileType.equals("Meizu")) {//魅族
                // unflattenFromString expands the leading dot, giving the class
                // com.meizu.safe.permission.PermissionMainActivity.
                componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity");

            } else if (mobileType.equals("OPPO")) {//OPPO
                String packageName = "com.oppo.safe";
                String action = "com.oppo.safe.permission.startup.StartupAppListActivity";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = "com.coloros.privacypermissionsentry.PermissionTopActivity";
                    packageName = "com.coloros.safecenter";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    action = "com.coloros.privacypermissionsentry.PermissionTopActivity";
                    packageName = "com.coloros.safecenter";

                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    action = "com.coloros.privacypermissionsentry.PermissionTopActivity";
                    packageName = "com.coloros.safecenter";
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                }
                componentName = new ComponentName(packageName, action);
            } else if (mobileType.equals("ulong")) { //酷派
                // The two-string constructor keeps the class name as given, leading dot included,
                // unlike the Meizu branch.
                componentName = new ComponentName("com.yulong.android.coolsafe", ".ui.activity.autorun.AutoRunListActivity");

            } else { //其他手机
                // 跳转自身的应用信息界面
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                    // SDK levels at or below FROYO take the branch below, which targets the legacy
                    // InstalledAppDetails activity by class name.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    intent.setData(uri);
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName",
                            context.getPackageName());
                }
            }

            // The first launch uses the intent as built. If it throws, for example with
            // ActivityNotFoundException, componentName is replaced by the fallback, which is
            // non-null only on Huawei at O or above.
            try {
                intent.setComponent(componentName);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                // There is no return here, so control continues to the retry below.
                componentName = fallbackComponentName;
            }
        } catch (Exception e) {
        }

        // The retry reuses the same intent with its flag, action and data; only the component
        // changes.
        if (componentName != null) {
            try {
                intent.setComponent(componentName);
                context.startActivity(intent);

            } catch (Exception e2) {
                // Final fallback to the general Settings screen. An exception thrown here is not
                // caught and reaches the caller.
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }

        } else {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }


    }


    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI such as "package:com.example.app". No flags are set and nothing is caught
        // here.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }
}
