/*
 * Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this app calls.
 * The items a WheelView shows.
 */
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
