/*
 * Lets the user reorder home cards: a vertical RecyclerView shows a HoneViewEditItem adapter, and
 * an ItemTouchHelper built on MyItemTouchCallback is attached to the list and also handed to the
 * adapter through setHelper.
 */
package com.gm.health.mvp.view.main;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gm.health.R;
import com.gm.health.adapter.HoneViewEditItem;
import com.gm.health.adapter.helper.MyItemTouchCallback;
import com.gm.health.databinding.ActivityMainHomeViewEditBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;

public class MainHomeViewEditActivity extends BaseActivity<ActivityMainHomeViewEditBinding, BasePresenter<BaseView>> {
    private HoneViewEditItem item;
    @Override
    public ActivityMainHomeViewEditBinding initBinding() {
        return ActivityMainHomeViewEditBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.edit_card, true);
        setSwipeBackEnable(false);

        item = new HoneViewEditItem(this);
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.RecyclerView.setAdapter(item);

        // The same helper instance is attached to the list and handed to the adapter, so both work
        // through one touch handler.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback());
        mItemTouchHelper.attachToRecyclerView(binding.RecyclerView);
        item.setHelper(mItemTouchHelper);
    }

    @Override
    public void attachView() {

    }
}
