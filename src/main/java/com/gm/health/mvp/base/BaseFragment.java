/*
 * Base fragment that inflates its ViewBinding in onCreateView and works only inside a
 * BaseFragmentActivity, which onAttach stores for getAct. initView() runs on every view creation,
 * while initView(Bundle) runs only when a binding was produced, and after initView(). Click
 * handling is an empty OnClickListener that subclasses may override.
 */
package com.gm.health.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements View.OnClickListener {
    protected VB binding;

    private BaseFragmentActivity<? extends ViewBinding, ? extends BasePresenter<? extends BaseView>> act;

    @Override
    public void onAttach(Context context) {
        // Unchecked cast: attaching to any other kind of context throws ClassCastException.
        act = (BaseFragmentActivity<? extends ViewBinding, ? extends BasePresenter<? extends BaseView>>) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = initBinding(inflater, container);
        // Runs before the null check, so it is called even when initBinding returns null and
        // binding is still null.
        initView();
        if (binding != null) {
            initView(savedInstanceState);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract VB initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    public void initView(@Nullable Bundle savedInstanceState) {

    }

    public BaseFragmentActivity<? extends ViewBinding, ? extends BasePresenter<? extends BaseView>> getAct() {
        return act;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }
}
