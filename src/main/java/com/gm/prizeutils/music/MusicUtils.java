/*
 * Controls media playback and the music-stream volume without holding any state between calls.
 * Each playback method simulates one full button press by calling sendKeySync twice with the same
 * media key code, first for key-down and then for key-up. sendKeySync dispatches the event through
 * AudioManager on KitKat and later, and falls back to an ordered ACTION_MEDIA_BUTTON broadcast
 * otherwise. upVolume and downVolume send a volume key press and then also step STREAM_MUSIC with
 * the system volume UI shown. adjustVolume maps a percentage onto the stream's own scale and steps
 * toward it.
 */
package com.gm.prizeutils.music;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;

public class MusicUtils {

    /**
     * 播放或暂停
     */
    public static void playOrpauseMusic(Context context) {
        sendKeySync(context, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        sendKeySync(context, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }

    /**
     * 播放
     */
    public static void playMusic(Context context) {
        sendKeySync(context, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        sendKeySync(context, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
    }
    /**
     * 暂停
     */
    public static void pauseMusic(Context context) {
        sendKeySync(context, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
        sendKeySync(context, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    /**
     * 上一首
     */
    public static void lastMusic(Context context) {
        sendKeySync(context, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        sendKeySync(context, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    /**
     * 下一首
     */
    public static void nextMusic(Context context) {
        sendKeySync(context, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        sendKeySync(context, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    private static void sendKeySync(Context context, int actionCode, int keyCode) {
        // Stays false unless dispatchMediaKeyEvent returns without throwing, so an exception, a
        // device before KitKat or a null AudioManager all lead to the broadcast fallback below.
        boolean sended = false;
        // One uptime timestamp serves as both the down time and the event time of the event built
        // on either path.
        long eventTime = SystemClock.uptimeMillis();
        //根据版本发送按键事件，失败时改用广播
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (mAudioManager != null) {
                    KeyEvent keyEvent;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            keyEvent = new KeyEvent(eventTime, eventTime, actionCode, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0);
                            break;
                        default:
                            keyEvent = new KeyEvent(eventTime, eventTime, actionCode, keyCode, 0);
                            break;
                    }
                    mAudioManager.dispatchMediaKeyEvent(keyEvent);
                    sended = true;
                }
            }
        } catch (Exception ignored) {
        }
        if (!sended) {
            KeyEvent keyEvent = new KeyEvent(eventTime, eventTime, actionCode, keyCode, 0);
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            // The broadcast is ordered and needs no permission, so receivers get the event one at
            // a time in priority order.
            context.sendOrderedBroadcast(intent, null);
        }
    }

    /**
     * 音量调整
     * 向上调整
     *
     * @param context
     */
    public static void upVolume(Context context) {
        setStreamVolume(context, true);
    }

    /**
     * 音量调整
     * 向下调整
     *
     * @param context
     */
    public static void downVolume(Context context) {
        setStreamVolume(context, false);
    }


    /**
     * 音量调整
     *
     * @param context
     */
    private static void setStreamVolume(Context context, boolean up) {
        //模拟按下音量键
        int volumeKey = up ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN;
        // The simulated volume key goes through sendKeySync like a media key; the
        // adjustStreamVolume call below then also moves STREAM_MUSIC by one step in the same
        // direction.
        sendKeySync(context, KeyEvent.ACTION_DOWN, volumeKey);
        sendKeySync(context, KeyEvent.ACTION_UP, volumeKey);
        AudioManager audio = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (up) {
                //向上
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            } else {
                //向下
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            }
        }
    }

    /**
     * 设置媒体音量
     *
     * @param context
     * @param volume  0~100 音量百分比%
     */
    public static void adjustVolume(Context context, int volume) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager == null) return;
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentSystemVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //目标音量大小
        int lrcVolume = maxVolume * volume / 100;

        // The target is an index on the stream's own scale, rounded down by integer division: with
        // a maximum of 15 and volume 50, 15 * 50 / 100 = 7.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lrcVolume, AudioManager.FLAG_SHOW_UI);
        // The direction for the correction loop comes from comparing the target with the volume
        // read before setStreamVolume; for example, a target of 7 against a prior 10 gives
        // ADJUST_LOWER.
        int flag = lrcVolume > currentSystemVolume ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;

        // Steps one notch at a time until the reported volume equals lrcVolume or stops changing.
        int previousVolume;
        while ((previousVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) != lrcVolume) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, flag, AudioManager.FLAG_SHOW_UI);
            // A step that leaves the reported volume unchanged ends the loop, so a target the
            // stream cannot reach does not keep it spinning.
            if (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == previousVolume) {
                break;
            }
        }
    }



}
