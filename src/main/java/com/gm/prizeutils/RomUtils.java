package com.gm.prizeutils;

import android.os.Build;

import java.util.Locale;

/**
 * Tells the phone maker's system apart by Build.MANUFACTURER, for the per-brand keep-alive and
 * notification rules.
 */
public class RomUtils {

    private static boolean is(String... makers) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        for (String maker : makers)
            if (manufacturer.contains(maker))
                return true;
        return false;
    }

    public static boolean isEmui() {
        return is("huawei", "honor");
    }

    public static boolean isMiui() {
        return is("xiaomi", "redmi");
    }

    public static boolean isOnePlus() {
        return is("oneplus");
    }

    public static boolean isOppo() {
        return is("oppo", "realme");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    /**
     * Systems whose SMS app posts extra summary notifications that are filtered out.
     */
    public static boolean isFilterSms() {
        return isEmui();
    }

    /**
     * Systems that stop background Bluetooth work unless a wake lock is held.
     */
    public static boolean isWakeLock() {
        return isEmui() || isMiui() || isOppo() || isVivo();
    }
}
