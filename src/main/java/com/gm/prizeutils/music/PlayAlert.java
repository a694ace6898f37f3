/*
 * Runs an alert that plays a looping raw sound on the music stream together with a repeating
 * vibration. The alert stops on its own after alertTime through a main-looper Handler message, or
 * earlier through playAlert(false). The first start saves the audio mode and the music and
 * voice-call volumes, may route output to the speaker when Bluetooth A2DP is on, and raises both
 * streams to their maximum; stopping writes the saved mode and volumes back. isPlayAlert decides
 * whether this save and restore happens, so the saved values come from before the alert even when
 * playAlert(true) is called again. playAlert is synchronized, so a start and a stop cannot
 * interleave.
 */
package com.gm.prizeutils.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.R;
import com.gm.prizeutils.RomUtils;

public class PlayAlert {

    /**
     * Length of one alert in milliseconds, 30 * 1000 = 30000; each playAlert(true) restarts this
     * countdown.
     */
    private long alertTime = 30 * 1000;
    private boolean isPlayAlert = false;
    private Vibrator vibrator;
    private Context context;
    private MediaPlayer mp;
    //震动
    private long[] pattern = {100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100,
            400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400,
            100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100,
            400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400,
            100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400, 100,
            400, 100, 400, 100, 400, 100, 400, 100, 400, 100, 400};
    /**
     * Audio mode captured by playMode; -1 means no mode has been captured yet, and stopMode
     * restores the mode only when the value is 0 or more.
     */
    private int musicMode = -1;

    /**
     * Any message on this main-looper handler stops the alert; playAlert removes message 0 on
     * every start and stop before posting a new one, so at most one timeout is pending.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            playAlert(false);
        }
    };

    public PlayAlert(Context context) {
        this.context = context;
        try {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // The player loops until playAlert(false) pauses it. Any exception in this block is
            // swallowed, so fields set after the failing step stay null.
            mp = MediaPlayer.create(context, R.raw.find_music);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setLooping(true);
            mp.prepare();
        } catch (Exception e) {
        }
    }

    public boolean isPlayAlert() {
        return isPlayAlert;
    }

    public synchronized void playAlert(boolean alert) {
        try {
            LogUtils.e("playAlert=" + alert);
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (alert) {
                mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                // playMode runs only when no alert is running, so a repeated start does not
                // overwrite the saved pre-alert volumes with the raised ones.
                if (!isPlayAlert) {
                    playMode();
                }
                // Repeat index 0 loops the whole pattern, which alternates a 100 ms pause with a
                // 400 ms vibration, until vibrator.cancel() stops it.
                vibrator.vibrate(pattern, 0);
                mp.start();
                isPlayAlert = true;
                handler.removeMessages(0);
                // Removing the old message first means the alert ends alertTime after the latest
                // start.
                handler.sendEmptyMessageDelayed(0, alertTime);
            } else {
                handler.removeMessages(0);
                vibrator.cancel();
                if (mp.isPlaying()) {
                    // Rewinding before pausing makes the next start play the sound from the
                    // beginning.
                    mp.seekTo(0);
                    mp.pause();
                }
                // Restoration runs only if an alert was running, so a stop with nothing playing
                // leaves the mode and volumes untouched.
                if (isPlayAlert) {
                    stopMode();
                    mAudioManager.abandonAudioFocus(null);
                }
                isPlayAlert = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stream maxima and pre-alert volumes filled in by playMode; stopMode writes the current
     * values back, while the maxima are the targets that playMode raises the streams to.
     */
    private int maxMusciVolume = 0;
    private int currentMusicVolume = 0;
    private int maxCallVolume = 0;
    private int currentCallVolume = 0;

    /**
     * When the ring volume is 0 the speaker routing is skipped, but the music and voice-call
     * streams are still raised to their maximum.
     */
    private void playMode() {
        try {
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            musicMode = mAudioManager.getMode();
            maxMusciVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            currentMusicVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxCallVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            currentCallVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                LogUtils.e("playMode1");
                boolean isA2dpOn = mAudioManager.isBluetoothA2dpOn();
                boolean isMusicActive = mAudioManager.isMusicActive();
                LogUtils.e("isA2dpOn" + isA2dpOn);
                LogUtils.e("isMusicActive" + isMusicActive);

                // With A2DP on, output is switched to the speaker; if music is already playing,
                // transient focus is requested again first.
                if (isA2dpOn) {
                    if (isMusicActive) {
                        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    changeToSpeaker(mAudioManager);
                }
            }

            // Both streams are raised to their maximum whatever the routing branch above did.
            setAudioVolume(mAudioManager, maxMusciVolume, AudioManager.STREAM_MUSIC);
            setAudioVolume(mAudioManager, maxCallVolume, AudioManager.STREAM_VOICE_CALL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopMode() {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (musicMode >= 0) {
            mAudioManager.setMode(musicMode);
        }

        // The speakerphone is turned off unconditionally, including when playMode did not turn it
        // on.
        mAudioManager.setSpeakerphoneOn(false);
        mAudioManager.abandonAudioFocus(null);
        setAudioVolume(mAudioManager, currentMusicVolume, AudioManager.STREAM_MUSIC);
        setAudioVolume(mAudioManager, currentCallVolume, AudioManager.STREAM_VOICE_CALL);

    }


    /**
     * Turns the speakerphone on and picks MODE_IN_COMMUNICATION when RomUtils.isOppo or
     * RomUtils.isVivo is true, MODE_RINGTONE otherwise.
     */
    public void changeToSpeaker(AudioManager mAudioManager) {
        mAudioManager.setSpeakerphoneOn(true);//使用扬声器播放
        if (RomUtils.isOppo() || RomUtils.isVivo()) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        }
    }

    /**
     * Sets the volume without flags, so no UI is shown, then steps one notch at a time until the
     * reported volume equals value or stops changing.
     */
    private void setAudioVolume(AudioManager audioM, int value, int streamType) {
        if (audioM != null) {
            audioM.setStreamVolume(streamType, value, 0);
        }
        // Starting at -1, which no stream volume equals, ensures the first pass takes a step;
        // after that, a pass whose reading matches the previous one ends the loop. For example,
        // value 15 from 12 steps through 13 and 14 to 15, and the loop test then exits.
        int lastVolume = -1;
        while (audioM.getStreamVolume(streamType) != value) {
            int nowVolume = audioM.getStreamVolume(streamType);
            if (nowVolume == lastVolume) {
                break;
            }
            lastVolume = nowVolume;
            audioM.adjustStreamVolume(streamType, value > audioM.getStreamVolume(streamType) ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        }
    }


}
