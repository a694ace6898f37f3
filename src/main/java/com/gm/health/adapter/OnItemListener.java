/*
 * Holds two callback interfaces: a row click by position, and refresh or cancel actions.
 */
package com.gm.health.adapter;

public class OnItemListener {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemErrorListener {
        void onRefreshClick();

        void onCancelClick();
    }
}
