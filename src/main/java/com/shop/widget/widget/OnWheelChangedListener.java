/*
 * Callback for a WheelView, given the item indexes before and after a change.
 */
package com.shop.widget.widget;

/**
 * Told when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
