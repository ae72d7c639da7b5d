/*
 * Moves the button only through its translationY, so its layout position stays fixed and showing
 * returns it exactly there. Both moves run on the view's own animator, so a new call replaces the
 * movement in progress.
 */
package com.shop.widget.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

/**
 * A floating button at the bottom of the screen that slides down out of sight and back after a
 * delay, so that a row of them can move one after another. A state_selected image shows which
 * one is selected.
 */
public class FloatingActionButton2 extends ImageButton {
    private static final int DURATION = 200;

    public FloatingActionButton2(Context context) {
        super(context);
    }

    public FloatingActionButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showDelayed(int delay) {
        animate().translationY(0).setStartDelay(delay).setDuration(DURATION).start();
    }

    public void hideDelayed(int delay) {
        int margin = getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0;
        animate().translationY(getHeight() + margin).setStartDelay(delay).setDuration(DURATION).start();
    }
}
