/*
 * Silences the ringer and later restores it, and checks or requests the notification policy access
 * that changing ringer mode can need from API 23. setSilent saves the current ringer mode in the
 * mode field before silencing, and resetSilent reads that field back, so they must be called in
 * that order on the same instance.
 */
package com.gm.prizepresenter.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

public class VolumeUtils {

    private Context context;
    /**
     * Ringer mode saved by setSilent; 0 equals RINGER_MODE_SILENT, which resetSilent treats as
     * nothing to restore.
     */
    private int mode = 0;

    public VolumeUtils(Context context) {
        this.context = context;
    }

    public void setSilent() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            mode = audio.getRingerMode();
            // If the ringer is already silent, SILENT is what gets saved, so resetSilent leaves it
            // silent.
            if (mode != AudioManager.RINGER_MODE_SILENT) {
                //设置静音
                audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            }
        } else {
            mode = 0;
        }
    }

    public void resetSilent() {
        // Skips when the saved mode is silent, for example when the ringer was silent before
        // setSilent or setSilent never ran.
        if (mode != AudioManager.RINGER_MODE_SILENT) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                // 恢复原来的铃声模式
                audio.setRingerMode(mode);
                // Set back to silent (0) after restoring, so a second resetSilent call does
                // nothing.
                mode = 0;
            }
        }
    }

    public boolean isNotificationPolicyAccessGranted() {// 静音权限
        boolean isAccess = false;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mNotificationManager == null) {
                return false;
            }
            isAccess = mNotificationManager.isNotificationPolicyAccessGranted();
        } else {
            // Before API 23 there is no policy access to grant, so access is reported as granted.
            isAccess = true;
        }
        return isAccess;
    }

    public void openNotificationPolicyAccessGranted() {// 打开静音权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Opens the system settings screen where the user grants this access; below API 23
            // nothing happens.
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            context.startActivity(intent);
        }
    }
}
