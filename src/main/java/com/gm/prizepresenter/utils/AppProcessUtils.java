/*
 * Classifies the current process by substring checks on the name from
 * SystemActUtils.getCurrentProcessName.
 */
package com.gm.prizepresenter.utils;

import android.content.Context;

import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizeutils.SystemActUtils;

public class AppProcessUtils {
    public static boolean isDeviceProcess(Context context){
        String processName = SystemActUtils.getCurrentProcessName(context);
        if (processName == null){
            return false;
        }
        // A null name has already returned false; otherwise the name matches if it contains
        // DeviceService's reported process name or the literal "DeviceService".
        return processName.contains(DeviceService.getProcessName(context)) || processName.contains("DeviceService");
    }
    public static boolean isPhoneProcess(Context context){
        String processName = SystemActUtils.getCurrentProcessName(context);
        if (processName == null){
            return false;
        }
        return processName.contains("PhoneService");
    }
    /**
     * Returns the calling process's name unfiltered; the other methods here null-check this same
     * value.
     */
    public static String getPhoneProcessName(Context context){
        return SystemActUtils.getCurrentProcessName(context);
    }
}
