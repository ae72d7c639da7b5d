/*
 * Moves a frame over a list with view property animations. Show and hide animate its vertical
 * translation between 0 and minus its height. Collapse and expand animate its vertical scale
 * between 0 and 1. Each call starts a new animation from wherever the last one left the view.
 */
package com.shop.widget.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header that floats over a scrolling list: hide slides it up out of sight and show brings it
 * back; collapse folds it up to its top edge and expand unfolds it. Its height stays the same, so
 * lists can pad themselves by it.
 */
public class FloatingActionLayout extends FrameLayout {

    public FloatingActionLayout(Context context) {
        super(context);
    }

    public FloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(int duration) {
        animate().translationY(0).setDuration(duration).start();
    }

    public void hide(int duration) {
        // The height is read when hide is called, so before the first layout it is 0 and hide
        // moves nothing.
        animate().translationY(-getHeight()).setDuration(duration).start();
    }

    public void collapse(int duration) {
        // With the pivot at the top edge, scaling folds the view toward its top instead of its
        // centre.
        setPivotY(0);
        animate().scaleY(0).setDuration(duration).start();
    }

    public void expand(int duration) {
        setPivotY(0);
        animate().scaleY(1).setDuration(duration).start();
    }
}
