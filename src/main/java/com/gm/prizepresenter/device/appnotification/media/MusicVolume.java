/*
 * Listens for system volume broadcasts and reports the music-stream volume to the device as a
 * percentage. The receiver is registered on the service and calls sendMusicVolume on music-stream
 * volume changes. sendMusicVolume reads the current and maximum volume into a message and posts it
 * 100 ms later to a main-looper handler, replacing any pending one. The handler scales the value
 * and sends it only while the stored device event is authenticated. MediaAdapter controls
 * registration through reset and onDestroy.
 */
package com.gm.prizepresenter.device.appnotification.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.DeviceSendUtils;
import com.gm.prizepresenter.device.appnotification.AppNotificationListenerService;
import com.gm.prizeutils.LogUtils;

public class MusicVolume extends BroadcastReceiver {
    private Handler handler;
    private ChangesDeviceEvent deviceEvent;
    private AudioManager mAudioManager;

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    /**
     * Ringer-mode broadcasts are received, but onReceive acts only on music volume changes.
     */
    private static final String RINGER_MODE_CHANGED_ACTION = "android.media.RINGER_MODE_CHANGED";

    /**
     * Set on each registration and never cleared, so onDestroy relies on its catch when the
     * receiver is already unregistered.
     */
    private boolean register = false;
    private AppNotificationListenerService service;

    public MusicVolume(AppNotificationListenerService service) {
        this.service = service;
        mAudioManager = (AudioManager) service.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        handler = new Handler(service.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (deviceEvent != null) {
                    if (deviceEvent.getStatusBean().isAuthenticated()) {
                        // arg1 is the current and arg2 the maximum volume. Example: 7 of 15 gives
                        // round(46.67) = 47.
                        int volume = Math.round(msg.arg1 * 100f / msg.arg2);
                        DeviceSendUtils.WriteMusicVolumeLevel(deviceEvent, volume);
                    }
                }
            }
        };
        registerReceiver();
    }


    /**
     * Unregisters before registering again, so one receiver is not registered twice.
     */
    public void reset() {
        onDestroy();
        registerReceiver();
    }

    public void onDestroy(){
        try {
            if (register) {
                service.unregisterReceiver(this);
            }
        } catch (Exception ignore) {
        }
    }

    private void registerReceiver() {
        register = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VOLUME_CHANGED_ACTION);
        intentFilter.addAction(RINGER_MODE_CHANGED_ACTION);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED; older versions use
        // the overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            service.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            service.registerReceiver(this, intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1)=" + intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1));
        LogUtils.e("intent.getAction()=" + intent.getAction());
        // Only volume changes on the music stream trigger a send.
        if (VOLUME_CHANGED_ACTION.equals(intent.getAction()) && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
            sendMusicVolume();
        }
    }

    public void setDeviceEvent(ChangesDeviceEvent deviceEvent) {
        this.deviceEvent = deviceEvent;
        if (deviceEvent != null) {
            // An authenticated device gets the current volume at once, without waiting for a
            // change.
            if (deviceEvent.getStatusBean().getState() == PrizeStatusEnum.Authenticated) {
                sendMusicVolume();
            }
        }
    }

    public void sendMusicVolume() {
        LogUtils.e("sendMusicVolume register=" + register);
        // A pending message is replaced, so a burst of changes within 100 ms sends one value, the
        // one read at the last call.
        if (handler.hasMessages(1001)) {
            handler.removeMessages(1001);
        }
        Message msg = new Message();
        msg.what = 1001;
        msg.arg1 = getCurrentMusicVolume();
        msg.arg2 = getMaxMusicVolume();
        handler.sendMessageDelayed(msg, 100);
    }

    private int getCurrentMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            // -1 and the 100 below are fallbacks used when no AudioManager was obtained.
            return -1;
        }
    }

    private int getMaxMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            return 100;
        }
    }

}
