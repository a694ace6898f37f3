/*
 * Control bar for a running workout, driven by two flags: lock chooses between a slide-to-unlock
 * control and a row of buttons, and play chooses which buttons in that row show. Lock and unlock
 * change the flag themselves and report both flags. Start and pause only report the requested play
 * state and leave play unchanged, so the host has to call setPlay to switch the buttons. Stop and
 * map clicks are passed on as they are.
 */
package com.gm.health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gm.health.R;
import com.gm.health.databinding.ViewSportingButtonBinding;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;

public class SportingButtonView extends LinearLayout {

    private ViewSportingButtonBinding binding;
    private boolean play = false;
    private boolean lock = false;

    public SportingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_sporting_button, this);
        binding = ViewSportingButtonBinding.bind(view);
        // Sliding the toggle clears lock, restores the button row and reports the current play
        // state along with lock false.
        binding.slideToggleView.setOnUnlockListener(() -> {
            lock = false;
            initButton();
            if (listener != null)
                listener.button(play, lock);
        });
        // Locking hides the button row behind the slide control, so controls cannot be pressed
        // until the user slides to unlock.
        binding.ivLock.setOnClickListener(v -> {
            lock = true;
            initButton();
            if (listener != null)
                listener.button(play, lock);
        });
        // Reports the wish to pause but does not set play; until setPlay(false) is called, the
        // pause button stays visible.
        binding.btPause.setOnClickListener(v -> {
            if (listener != null)
                listener.button(false, lock);
        });
        binding.btStart.setOnClickListener(v -> {
            if (listener != null)
                listener.button(true, lock);
        });
        binding.btStop.setOnClickListener(v -> {
            if (listener != null)
                listener.stop();
        });
        binding.ivMap.setOnClickListener(v -> {
            if (listener != null)
                listener.goMap();
        });
        // Starts unlocked and not playing, so the button row shows start and stop.
        initButton();
    }

    public void setPlay(boolean play) {
        this.play = play;
        initButton();
    }

    public boolean isPlay() {
        return play;
    }

    public boolean isLock() {
        return lock;
    }

    public void setMapVisibility(int visibility) {
        binding.ivMap.setVisibility(visibility);
    }

    public void setListener(SportingButtonListener listener) {
        this.listener = listener;
    }

    private SportingButtonListener listener;

    /**
     * The two flags act independently; for example, with lock true and play true the slider shows
     * and the row holding pause is hidden.
     */
    private void initButton() {
        if (lock) {
            binding.slideToggleView.setVisibility(VISIBLE);
            binding.linButton.setVisibility(View.GONE);
        } else {
            binding.slideToggleView.setVisibility(View.GONE);
            binding.linButton.setVisibility(VISIBLE);
        }
        if (play) {
            binding.btPause.setVisibility(VISIBLE);
            binding.btStart.setVisibility(View.GONE);
            binding.btStop.setVisibility(View.GONE);
        } else {
            binding.btPause.setVisibility(View.GONE);
            binding.btStart.setVisibility(VISIBLE);
            binding.btStop.setVisibility(VISIBLE);
        }
    }

    public void upSportDetail(SportDetailHistoryBean bean) {
        // A heart rate of zero or less shows "--"; for example, 72 shows "72BPM".
        if (bean.getHr() <= 0)
            binding.heartRateTv.setText("--");
        else binding.heartRateTv.setText(bean.getHr() + "BPM");
    }


    public interface SportingButtonListener {

        void button(boolean play, boolean lock);

        void goMap();

        void stop();
    }
}
