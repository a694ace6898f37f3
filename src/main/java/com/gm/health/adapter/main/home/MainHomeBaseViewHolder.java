/*
 * Base for home-list card holders: keeps the hosting activity for subclasses and gives reset an
 * empty default, so the adapter can call it on any card.
 */
package com.gm.health.adapter.main.home;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.mvp.base.BaseFragmentActivity;

public class MainHomeBaseViewHolder extends RecyclerView.ViewHolder {
    private CardView cardView;
    protected BaseFragmentActivity activity;

    public MainHomeBaseViewHolder(BaseFragmentActivity activity,View itemView) {
        super(itemView);
        this.activity=activity;
    }

    /**
     * 重置显示，由子类实现
     */
    public void reset(){}
}
