/*
 * Popup for picking a sport type from a four-column grid, with an animated panel (linSport). On
 * open, the panel grows out of the anchor view's size; on close, it shrinks into the header row
 * (linSportType). Opening measures the panel once, shrinks it to the anchor, then restores the
 * cached full size inside an AutoTransition. Closing shrinks it in a second transition and only
 * then calls the real PopupWindow dismiss. The shared isAnimator flag makes showAtLocation and
 * dismiss return early while an animation is pending.
 */
package com.gm.health.dialog.popup;

import android.os.Build;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gm.health.adapter.MainSportTypeItem;
import com.gm.health.databinding.PopupSportBinding;
import com.gm.prizepresenter.utils.SportTypeImage;
import com.gm.prizeutils.SportType;

public class SportPopWindow extends BasePopWindow<PopupSportBinding> {
    private View v;
    /**
     * Duration in milliseconds of both the opening and the closing transition.
     */
    private long RESTRICT_TIME = 150;
    /**
     * True while an open or close step is pending or running; both entry points check it and
     * return early.
     */
    private boolean isAnimator = false;
    private MainSportTypeItem item;

    public SportPopWindow(ComponentActivity activity) {
        super(activity, PopupSportBinding.inflate(LayoutInflater.from(activity)));
        item = new MainSportTypeItem(activity);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.recyclerView.setAdapter(item);
        // Selecting an item copies the adapter's current type into the header and hides the grid,
        // then starts the animated close. showAnimator makes the grid visible again on the next
        // open.
        item.setListener(i -> {
            initSportType();
            binding.recyclerView.setVisibility(View.GONE);
            dismiss();
        });
        // Kept invisible until the first open has measured the panel, and revealed only after the
        // grow animation has been started.
        binding.linSport.setVisibility(View.INVISIBLE);
        binding.rel.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Updates the header row's icon and label from the type the adapter currently holds.
     */
    public void initSportType() {
        SportType type = getSportType();
        binding.ivSportType.setImageResource(SportTypeImage.getSportImage(type, true));
        binding.tvSportType.setText(type.getTextId());
    }

    public SportType getSportType() {
        return item.getSportType();
    }


    // ++++  animator  ++++++++
    private int mViewWidth;
    private int mViewHeight;

    public void showAtLocation(View v) {
        if(isAnimator) return;
        this.v = v;
        int[] position = new int[2];
        // 获取即将响应的控件地址(x,y)
        v.getLocationOnScreen(position);
        // Unlike FeedbackPopWindow, y is the anchor's top rather than its bottom, so the popup
        // starts level with the anchor.
        super.showAtLocation(v, Gravity.TOP, 0, position[1]);
        // On the first show the panel may not be laid out yet. The 10 ms post gives it a layout
        // pass before its size is read, cached and animated.
        if (mViewWidth == 0 || mViewHeight == 0) {
            binding.linSport.postDelayed(() -> {
                mViewWidth = binding.linSport.getWidth();
                mViewHeight = binding.linSport.getHeight();
                showAnimator(v);
                binding.linSport.setVisibility(View.VISIBLE);
            }, 10);
        } else {
            showAnimator(v);
        }
    }

    private void showAnimator(View v) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        isAnimator = true;
        // Shrinks the panel to the anchor's own size first; these bounds become the start of the
        // grow animation.
        ViewGroup.LayoutParams lp = binding.linSport.getLayoutParams();
        lp.width = v.getWidth();
        lp.height = v.getHeight();
        binding.linSport.requestLayout();
        // After the shrunken size has had a chance to apply, the cached full size is set and the
        // transition begins. beginDelayedTransition records the current small bounds and animates
        // to the full size on the next layout.
        binding.linSport.postDelayed(() -> {
            ViewGroup.LayoutParams layoutParams = binding.linSport.getLayoutParams();
            layoutParams.width = mViewWidth;
            layoutParams.height = mViewHeight;
            binding.linSport.setLayoutParams(layoutParams);
            beginDelayedTransition(binding.linSport);
        }, 10);
    }


    private void beginDelayedTransition(ViewGroup view) {
        AutoTransition defaultTransition = new AutoTransition();
        defaultTransition.setDuration(RESTRICT_TIME);
        // On end, the flag is cleared so the popup can be closed again. On cancel, the flag is
        // cleared and the window is closed at once via PopupWindow.dismiss, which bypasses the
        // animated override.
        defaultTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                isAnimator = false;
                // TransitionManager.endTransitions exists only from API 23, hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TransitionManager.endTransitions(view);
                }
                binding.linSport.clearAnimation();
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
                isAnimator = false;
                SportPopWindow.super.dismiss();
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
            }
        });

        TransitionManager.beginDelayedTransition(view, defaultTransition);
    }


    @Override
    public void dismiss() {
        // A dismiss that arrives while opening is still in progress is ignored. The base class's
        // lifecycle onDestroy also lands here.
        if(isAnimator) return;
        dismissAnimator(binding.linSportType);
    }

    private void dismissAnimator(View v) {
        // The flag covers only the 10 ms wait; the posted task clears it before the shrink
        // transition starts.
        isAnimator = true;
        binding.linSport.postDelayed(() -> {
            isAnimator = false;
            // The target is the header row's current size. beginDelayedTransition2 is called
            // before setLayoutParams, so the full-size bounds are recorded as the start.
            ViewGroup.LayoutParams layoutParams = binding.linSport.getLayoutParams();
            layoutParams.width = v.getWidth();
            layoutParams.height = v.getHeight();
            beginDelayedTransition2(binding.linSport);
            binding.linSport.setLayoutParams(layoutParams);
        }, 10);
    }

    private void beginDelayedTransition2(ViewGroup view) {
        AutoTransition defaultTransition = new AutoTransition();
        defaultTransition.setDuration(RESTRICT_TIME);
        defaultTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // The window is removed only after the shrink finishes, via the superclass method
                // so the override is not re-entered.
                SportPopWindow.super.dismiss();
                isAnimator = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TransitionManager.endTransitions(view);
                }
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
                // A cancelled shrink still closes the window, but it leaves isAnimator as it is.
                SportPopWindow.super.dismiss();
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {

            }
        });

        TransitionManager.beginDelayedTransition(view, defaultTransition);
    }
}
