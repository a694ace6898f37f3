/*
 * Lists phone-brand items, each opening KeepAliveTextActivity with a brand code in the "PhoneRom"
 * extra; it has no presenter and keeps no state.
 */
package com.gm.health.mvp.view.setting;

import android.content.Intent;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityKeepAliveBinding;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;

public class KeepAliveActivity extends BaseActivity<ActivityKeepAliveBinding, BasePresenter<BaseView>> {


    @Override
    public void attachView() {
    }

    @Override
    public ActivityKeepAliveBinding initBinding() {
        return ActivityKeepAliveBinding.inflate(LayoutInflater.from(this));
    }


    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.background_run_pro, true);
        // The four brand items pass codes 1 to 4 in the order they are set up here, and the last
        // item passes 0. Each tap builds a fresh Intent, so no extra carries over from an earlier
        // tap.
        binding.itemSamsung.setOnClickListener(view -> {
            Intent intent = new Intent(this, KeepAliveTextActivity.class);
            intent.putExtra("PhoneRom", 1);
            startActivity(intent);
        });
        binding.itemHuawei.setOnClickListener(view -> {
            Intent intent = new Intent(this, KeepAliveTextActivity.class);
            intent.putExtra("PhoneRom", 2);
            startActivity(intent);
        });
        binding.itemOppo.setOnClickListener(view -> {
            Intent intent = new Intent(this, KeepAliveTextActivity.class);
            intent.putExtra("PhoneRom", 3);
            startActivity(intent);
        });
        binding.itemRedmi.setOnClickListener(view -> {
            Intent intent = new Intent(this, KeepAliveTextActivity.class);
            intent.putExtra("PhoneRom", 4);
            startActivity(intent);
        });
        binding.itemOriginal.setOnClickListener(view -> {
            Intent intent = new Intent(this, KeepAliveTextActivity.class);
            intent.putExtra("PhoneRom", 0);
            startActivity(intent);
        });
    }
}
