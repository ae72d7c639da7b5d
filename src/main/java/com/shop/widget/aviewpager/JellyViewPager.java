/*
 * Installs a page transformer that tilts and scales each page by its distance from the centre, and
 * adds two animated one-page turns.
 */
package com.shop.widget.aviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose pages tilt and shrink a little while they are swiped, springing back as they
 * settle; showNext and showPre turn one page.
 */
public class JellyViewPager extends ViewPager {
    private static final float MAX_ROTATION = 8f, MIN_SCALE = 0.9f;

    public JellyViewPager(Context context) {
        this(context, null);
    }

    public JellyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages one or more pages away are held at the full effect instead of tilting
                // further.
                float offset = Math.max(-1, Math.min(1, position));
                // The pivot is at the bottom edge, horizontally centred by default, so pages swing
                // about their base.
                page.setPivotY(page.getHeight());
                page.setRotation(MAX_ROTATION * offset);
                // Half a page away gives 4 degrees and scale 0.95; the centred page is left
                // untouched.
                float scale = 1 - (1 - MIN_SCALE) * Math.abs(offset);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    public void showNext() {
        // Animated; ViewPager keeps the target within its pages, so nothing moves at the last
        // page.
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void showPre() {
        setCurrentItem(getCurrentItem() - 1, true);
    }
}
