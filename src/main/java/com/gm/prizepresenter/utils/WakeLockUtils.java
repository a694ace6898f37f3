/*
 * Tracks screen on/off from system broadcasts and, while the screen is off, keeps the process
 * awake with a timed partial wake lock plus playback of a raw audio resource, but only when the
 * watch's ignore-battery setting and RomUtils.isWakeLock both allow it. The constructor reads the
 * current display state and registers this receiver; each screen or time-tick broadcast runs
 * initWakeLock, which rebuilds or drops the lock and player from the screen field, then notifies
 * the optional ScreenListener. onDestroy unregisters and releases both resources. A static helper
 * schedules a one-shot alarm that starts DeviceService with a sync action five minutes ahead.
 */
package com.gm.prizepresenter.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Display;

import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.R;
import com.gm.prizepresenter.device.DeviceService;
import com.gm.prizepresenter.event.DeviceEventUtils;
import com.gm.prizepresenter.event.OtherEvent;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.RomUtils;

public class WakeLockUtils extends BroadcastReceiver {
    private Context context;
    /**
     * Set when registering so onDestroy unregisters only a receiver that was registered.
     */
    private boolean receiver = false;
    /**
     * Last known screen state, true for on; it drives initWakeLock and is passed to the listener.
     */
    private boolean screen = true;
    private MediaPlayer mMediaPlayer;
    private PowerManager.WakeLock mWakeLock = null;

    private ScreenListener listener;
    public WakeLockUtils(Context context) {
        this.context = context;
        // Seeded from the displays because the broadcasts only report changes that happen after
        // registration.
        screen = isScreenOn(context);
        registerReceiver();
    }
    private void registerReceiver() {
        receiver = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_TIME_TICK);
        // From API 33 the export flag is passed explicitly; protected system broadcasts such as
        // screen on/off and time tick are still delivered with RECEIVER_NOT_EXPORTED.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        }else {
            context.registerReceiver(this,filter);
        }
    }
    public void onDestroy() {
        if (receiver){
            context.unregisterReceiver(this);
        }
        releaseWakeLock();
        stopPlayMusic();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();

        switch (action) {
            case Intent.ACTION_SCREEN_ON :
                LogUtils.e("ACTION_SCREEN_ON");
                screen = true;
                initWakeLock();
                break;
            case Intent.ACTION_SCREEN_OFF :
                LogUtils.e("ACTION_SCREEN_OFF");
                screen = false;
                initWakeLock();
                break;
            // TIME_TICK arrives once a minute; it posts OtherEvent 1005 and reruns initWakeLock,
            // which with the screen off renews the two-minute lock before it times out.
            case Intent.ACTION_TIME_TICK:
                LogUtils.e("ACTION_TIME_TICK");
                DeviceEventUtils.post(new OtherEvent(1005));
                initWakeLock();
                break;
        }
        // Runs after every intent that passes the null check, even a time tick where the screen
        // value did not change.
        if (listener != null){
            listener.onScreen(screen);
        }
    }
    public void initWakeLock() {
        // Returns without touching lock or player unless both conditions hold; a lock already held
        // then stays until its timeout or onDestroy.
        if (!TrayManager.getInstance().getWatch().isIgnoreBattery() || !RomUtils.isWakeLock()){
            return;
        }
        // Release comes before acquire because acquireWakeLock only creates a lock when mWakeLock
        // is null; this order gives a fresh two-minute timeout on every call.
        if (!screen) {
            stopPlayMusic();
            releaseWakeLock();
            acquireWakeLock();
            startPlayMusic();
        }else {
            releaseWakeLock();
            stopPlayMusic();
        }
    }
    private void startPlayMusic() {
        LogUtils.e("startPlayMusic");
        try {
            if (mMediaPlayer == null) {
                // Created lazily; stopPlayMusic releases and nulls a playing player, so each
                // restart after a stop builds a new one.
                mMediaPlayer = MediaPlayer.create(context, R.raw.no_notice);
            }
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
        } catch (Exception e) {

        }
    }

    private void stopPlayMusic() {
        LogUtils.e("stopPlayMusic");
        try {
            // Only a playing player is stopped and released; one that is not playing is kept for
            // startPlayMusic to reuse.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }
    private void acquireWakeLock() {
        LogUtils.e("acquireWakeLock");
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The tag "PlayService" identifies this lock in the system's wake-lock listings.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "PlayService");
            if (mWakeLock != null) {
                // Timed acquire: 2 * 60 * 1000 = 120000 ms, after which the system releases the
                // lock even if releaseWakeLock is never called.
                mWakeLock.acquire(2 * 60 * 1000L /* 2 minutes */);
            }
        }
    }
    private void releaseWakeLock() {
        LogUtils.e("releaseWakeLock");
        if (null != mWakeLock) {
            mWakeLock.release();
            // Nulling lets the next acquireWakeLock create a new lock.
            mWakeLock = null;
        }
    }

    public boolean isScreen() {
        return screen;
    }

    public interface ScreenListener {
        void onScreen(boolean screen);
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    public static boolean isScreenOn(Context context) {
        DisplayManager displayManager =
                (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        for (Display display : displayManager.getDisplays()) {
            // STATE_UNKNOWN counts as on, so any display that is on or unknown makes this true; no
            // displays gives false.
            if (display.getState() == Display.STATE_ON || display.getState()==Display.STATE_UNKNOWN) {
                return true;
            }
        }
        return false;
    }

    public static void setSyncAlarmManager(Context context){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, DeviceService.class);
        // Same component, action and request code 0 on every call, so FLAG_UPDATE_CURRENT reuses
        // one PendingIntent and cancel clears the previous alarm.
        intent.setAction("CONNECT_ACTION_Alarm_SYNC");
        PendingIntent pendingIntent;
        // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= 31){
            pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT |
                    PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (alarmManager != null) {
            // Cancelling first makes each call replace the pending alarm rather than add another.
            alarmManager.cancel(pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 31 and above, without exact-alarm permission it returns without
                // rescheduling; the earlier cancel still applies.
                if (Build.VERSION.SDK_INT >= 31){
                    if (!alarmManager.canScheduleExactAlarms()){
                        return;
                    }
                }

                // Fires once at now + 5 * 60 * 1000 = 300000 ms of elapsed realtime, waking the
                // device even when idle; nothing here repeats it, so this method must be called
                // again to reschedule.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 5 * 60 * 1000, pendingIntent);
            } else {
                // Below API 23 the plain set call is used, which the system may deliver inexactly.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 5 * 60 * 1000, pendingIntent);
            }
        }
    }
}
