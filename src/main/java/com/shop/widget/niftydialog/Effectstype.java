/*
 * Each constant holds the property animations for its effect, and start runs them together on the
 * dialog panel through one ObjectAnimator for the given duration. Shake's values are keyframes
 * spaced evenly over that time, so the panel swings to either side and settles back at 0.
 */
package com.shop.widget.niftydialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * How a nifty dialog's panel comes in when the dialog shows.
 */
public enum Effectstype {
    Fadein(PropertyValuesHolder.ofFloat("alpha", 0, 1)),
    Flipv(PropertyValuesHolder.ofFloat("rotationX", -90, 0), PropertyValuesHolder.ofFloat("alpha", 0.25f, 1)),
    Shake(PropertyValuesHolder.ofFloat("translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0)),
    SlideBottom(PropertyValuesHolder.ofFloat("translationY", 300, 0), PropertyValuesHolder.ofFloat("alpha", 0, 1)),
    Slidetop(PropertyValuesHolder.ofFloat("translationY", -300, 0), PropertyValuesHolder.ofFloat("alpha", 0, 1));

    private final PropertyValuesHolder[] values;

    Effectstype(PropertyValuesHolder... values) {
        this.values = values;
    }

    void start(View panel, long duration) {
        ObjectAnimator.ofPropertyValuesHolder(panel, values).setDuration(duration).start();
    }
}
