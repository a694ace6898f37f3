/*
 * Base popup that fills the screen width, wraps its height and takes focus, using a view binding's
 * root as its content. It registers a lifecycle observer on the given activity. When that activity
 * is destroyed, the observer marks the popup destroyed and closes it through dismiss, which a
 * subclass may override.
 */
package com.gm.health.dialog.popup;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;

import com.ailiwean.core.view.LifeOwner;

public class BasePopWindow<VB extends ViewBinding> extends PopupWindow {
    protected VB binding;
    protected ComponentActivity activity;
    protected boolean isDestroy = false;

    /**
     * Only onDestroy reacts. Because dismiss is virtual, a subclass's overridden close path (such
     * as an animated one) runs here too.
     */
    LifeOwner lifeOwner = new LifeOwner() {
        @Override
        public void onCreate() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {
            isDestroy = true;
            dismiss();
        }
    };

    public BasePopWindow(ComponentActivity activity, VB binding) {
        // The binding must already be inflated, because its root becomes the popup's content view
        // before the field is assigned.
        super(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.binding = binding;
        // The activity parameter is used only as the lifecycle source here; the activity field is
        // not set by this constructor.
        activity.getLifecycle().addObserver(lifeOwner);
    }

}
