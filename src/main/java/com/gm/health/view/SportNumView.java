/*
 * Full-screen countdown overlay that shows 3, 2, 1 and then tells a listener to start. show()
 * makes the overlay visible and starts a Timer that fires every 1000 ms from 0 ms. Each tick posts
 * the current count to a main-thread handler, which animates the digit. At zero it fires the
 * listener, hides the digit and queues handler2 for one second later. handler2 then calls
 * onDestroy, which hides the overlay, stops the timer, resets the count and clears both handlers'
 * queues. The Timer thread and the main thread share timer and timeNum under the view's own
 * monitor.
 */
package com.gm.health.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.gm.health.R;
import com.gm.health.databinding.ViewSportNumBinding;
import com.gm.prizeutils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SportNumView extends RelativeLayout {

    private ViewSportNumBinding binding;
    private SportNumListener listener;

    public SportNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_sport_num, this);
        binding = ViewSportNumBinding.bind(view);
        binding.relSportNum.setVisibility(GONE);
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.count_down_exit);
    }

    public void setListener(SportNumListener listener) {
        this.listener = listener;
    }

    public void show() {
        binding.text.setVisibility(VISIBLE);
        binding.relSportNum.setVisibility(VISIBLE);
        // Drops a pending auto-hide from an earlier countdown, so a show() during its one-second
        // tail does not hide the new countdown.
        handler2.removeCallbacksAndMessages(null);
        startTime();
    }

    public boolean isShow() {
        if (binding.relSportNum.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    public void onDestroy() {
        LogUtils.e("onDestroy");
        binding.relSportNum.setVisibility(GONE);
        cancelTime();
        handler.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
    }

    private Timer timer;
    /**
     * Next value to post; decremented on the timer thread and reset to 3 by cancelTime.
     */
    private int timeNum = 3;
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (binding == null) return;
            // With timeNum at 3, the ticks post 3, 2 and 1 as digits, then 0, then -1 and so on
            // until onDestroy cancels the timer.
            if (msg.what > 0) {
                binding.text.setText(msg.what + "");
                binding.text.startAnimation(mAnimation);
            } else {
                // The text is hidden right after the first non-positive tick, so start() fires
                // once per countdown and later ticks are ignored.
                if (binding.text.getVisibility() == VISIBLE) {
                    if (listener != null)
                        listener.start();
                    binding.text.setVisibility(GONE);
                    handler2.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    private Animation mAnimation;

    private synchronized void startTime() {
        // Cancels any running countdown and clears its queued digits, so a repeated show()
        // restarts from 3.
        cancelTime();
        handler.removeCallbacksAndMessages(null);
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    // Initialised after timer has been assigned, so it captures this task's own
                    // Timer.
                    private final Timer owner = timer;

                    public void run() {
                        synchronized (SportNumView.this) {
                            // A tick whose Timer was cancelled or replaced posts nothing, even if
                            // it was already running when cancel was called.
                            if (timer == owner)
                                handler.sendEmptyMessage(timeNum--);
                        }
                    }
                },
                0,
                1000);
    }

    private synchronized void cancelTime() {
        if (timer != null)
            timer.cancel();
        timer = null;
        // Resets the count so the next startTime begins from 3.
        timeNum = 3;
    }

    Handler handler2 = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            onDestroy();
        }
    };

    public interface SportNumListener {

        void start();
    }
}
