package com.gm.health.adapter.helper;

/**
 * Implemented by view holders that react when a drag starts and ends in MyItemTouchCallback.
 */
public interface IOnDragVHListener {

    void onItemSelected();//item selected

    void onItemFinish();//item finish
}
