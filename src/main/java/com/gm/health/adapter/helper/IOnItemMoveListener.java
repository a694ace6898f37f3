/*
 * Lets an adapter receive each drag move as the source holder plus its old and new adapter
 * positions.
 */
package com.gm.health.adapter.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface IOnItemMoveListener {

    void onItemMove(RecyclerView.ViewHolder src,int srcPos,int targetPos);

}
