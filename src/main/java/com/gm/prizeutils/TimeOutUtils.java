/*
 * Runs a one-shot timeout on the main looper. resetTime clears any pending message and posts a new
 * one after timer milliseconds (30 s unless setTimer changed it), so only the latest reset can
 * fire onTimeOut. cancel clears the pending message.
 */
package com.gm.prizeutils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class TimeOutUtils {

    private long timer = 30 * 1000;
    private TimeOutListener listener;
    private Handler handler;
    public TimeOutUtils(Context context,TimeOutListener listener) {
        this.listener = listener;
        handler = new Handler(context.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                listener.onTimeOut();
            }
        };
    }

    public void resetTime(){
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0,timer);
    }

    public void cancel(){
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes effect at the next resetTime; a timeout already pending keeps its old delay.
     */
    public void setTimer(long timer){this.timer = timer;}

    public interface TimeOutListener {
        void onTimeOut();
    }
}
