/*
 * Configures ItemTouchHelper for long-press drag reordering without swipe: grid layouts drag in
 * four directions, other layouts only up and down. Each move goes to the adapter if it implements
 * IOnItemMoveListener, and the dragged holder hears when a drag starts and ends if it implements
 * IOnDragVHListener. Moving the data itself is left to the adapter.
 */
package com.gm.health.adapter.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        // Swipe flags stay 0, which together with isItemViewSwipeEnabled returning false rules out
        // swiping.
        int swipeFlags = 0;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 是否支持滑动，默认支持
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;//支持长按拖拽(默认为true)
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int sourcePosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        RecyclerView.Adapter adapter=recyclerView.getAdapter();
        if (adapter instanceof IOnItemMoveListener) {
            ((IOnItemMoveListener) adapter).onItemMove(source,sourcePosition,targetPosition);
        }
        // Returns true even when the adapter lacks the listener, so ItemTouchHelper treats every
        // move as done.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    //当 UI 作用在 Item 自身时组件状态发生改变
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state counts as selection, which here means a drag since swipe is off; on
        // the return to idle viewHolder is null and nothing is called.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof IOnDragVHListener) {
                ((IOnDragVHListener) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the interaction and its animation end, pairing with onItemSelected above.
        if (viewHolder instanceof IOnDragVHListener) {
            ((IOnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

}
