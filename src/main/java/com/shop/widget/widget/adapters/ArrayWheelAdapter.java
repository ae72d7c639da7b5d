/*
 * Wraps an array for WheelView: the count is the array's length, and each index maps to its
 * element's toString.
 */
package com.shop.widget.widget.adapters;

import android.content.Context;

/**
 * The items of a WheelView from an array; each row shows its item's toString.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null, which WheelView draws as an empty row.
        return index >= 0 && index < items.length ? items[index].toString() : null;
    }
}
