/*
 * Wraps an inflated button in a countdown control: a click or a call to start disables the button
 * and shows the seconds left, counting down from 60 before the default label returns. A
 * java.util.Timer task runs on a background thread once a second and sends the current num as the
 * message code to a Handler on the main looper, which applies the text and enabled state. The
 * timer thread and the main thread share num and time. Cancel resets both and restores the label.
 */
package com.gm.health.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ViewCodeButtonBinding;

import java.util.Timer;
import java.util.TimerTask;

public class CodeTimeButton extends LinearLayout {
    private ViewCodeButtonBinding binding;
    private int maxnum = 60;
    private int num = maxnum;
    private Context context;

    public CodeTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        binding = ViewCodeButtonBinding.bind(View.inflate(context, R.layout.view_code_button, this));
        // Runs after the first layout pass and pins the button to its measured width, so changing
        // between the label and the shorter seconds text does not resize it.
        binding.button.post(() -> {
            int w = binding.button.getWidth();
            binding.button.getLayoutParams().width = w;
        });
    }

    /**
     * 使用Handle实现时时更新UI
     */
    Handler han = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (binding == null) {
                return;
            }
            // msg.what is the seconds remaining. Checking time also means a queued count that
            // arrives after Cancel cleared the timer shows the default label, not a stale number.
            if (msg.what != 0 && time != null) {
                setEnabled(false);
                setText(String.format("%d%s", msg.what, context.getString(R.string.second)));
            } else {//当num等于0时，设置可触发单击事件
                setEnabled(true);
                setText(R.string.to_get_codes);
            }
        }

    };

    private Timer time;

    /**
     * 对外提供的设置单击事件的接口，点击时先启动倒计时
     *
     * @param listener
     */
    @Override
    public void setOnClickListener(final View.OnClickListener listener) {

        // The countdown starts before the caller's listener runs, so the button is already
        // disabled when that listener executes.
        binding.button.setOnClickListener(v -> {
            //1.onClick()方法是在设置监听时传进来的参数
            //2.onClick()方法重写自于OnClickListener监听
            //3.所以在setOnClickListener方法中使用onClick()时，用的就是传进来的监听的onClick()方法
            start();
            listener.onClick(v);
        });
    }

    /**
     * 对外提供的启动倒计时的方法
     */
    public void start() {
        // Cancel also resets num to maxnum, so every start counts down from 60 even if a previous
        // countdown was interrupted.
        Cancel();//启动前先取消之前的定时器
        time = new Timer();

        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // The first run has no delay and sends 60, then 59 each second down to 0. That
                // makes 61 messages, and the last one (0) takes the handler's re-enable branch.
                han.sendEmptyMessage(num);//发送数字到handle中
                if (num > 0) {//每一秒将num-1
                    num--;
                } else {
                    // The 0 message is sent first, and only then is the timer stopped from its own
                    // thread.
                    time.cancel();//等于0时取消定时器，并销毁
                    time = null;
                }
            }
        };
        //立即执行，每次间隔1000毫秒
        time.schedule(task, 0, 1000);
    }

    /**
     * 对外提供的取消倒计时的方法
     */
    public void Cancel() {
        if (time != null) {
            time.cancel();
            time = null;
        }
        num = maxnum;//复原时间
        if (binding != null) {
            setEnabled(true);
            setText(R.string.to_get_codes);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling or disabling goes to the inner button rather than the layout, so the button's
        // click state follows the countdown.
        binding.button.setEnabled(enabled);
    }

    public void setText(int text) {
        binding.button.setText(text);
    }

    public void setText(CharSequence text) {
        binding.button.setText(text);
    }
}
