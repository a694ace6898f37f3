/*
 * Plays a raw sound resource through one MediaPlayer created in the constructor; playAlert(true)
 * starts it and playAlert(false) pauses it only while it is playing, and exceptions from either
 * call are caught and printed.
 */
package com.gm.prizeutils.music;

import android.content.Context;
import android.media.MediaPlayer;

import com.gm.prizeutils.R;

/**
 * desc :拍照音效
 */
public class PlayCamera {
    private MediaPlayer mp;

    public PlayCamera(Context context) {
        try {
            mp = MediaPlayer.create(context, R.raw.paizhaook);
        } catch (Exception e) {
        }
    }

    public synchronized void playAlert(boolean start) {
        try {
            if (start) {
                mp.start();
            } else {
                if (mp.isPlaying()) mp.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
