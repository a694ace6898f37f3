/*
 * Asks the telecom service to end the current call, and logs instead of throwing when the
 * permission is missing.
 */
package com.gm.prizeutils.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telecom.TelecomManager;

import com.gm.prizeutils.LogUtils;

/**
 * Ends the ringing or ongoing call when the watch rejects it.
 */
public class CallSchemeReject {

    /**
     * The lint warning is suppressed; a missing permission shows up at run time only as the
     * SecurityException caught below.
     */
    @SuppressLint("MissingPermission")
    public void rejectCall(Context context) {
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        try {
            if (manager != null)
                manager.endCall();
        } catch (SecurityException e) {
            LogUtils.e("rejectCall: " + e.getMessage());
        }
    }
}
