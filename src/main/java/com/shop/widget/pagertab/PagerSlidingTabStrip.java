/*
 * Switches the parent strip to even tab distribution when it is built, and offers a text size
 * setter for its tabs.
 */
package com.shop.widget.pagertab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.widget.SlidingTabLayout;

/**
 * The sale screen's tab strip: tabs share the width evenly, their text in the size given.
 */
public class PagerSlidingTabStrip extends SlidingTabLayout {

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDistributeEvenly(true);
    }

    /** Text size in sp of the tabs made by setViewPager. */
    public void setTextSize(int sp) {
        // Only the tabs that exist now change, so call this after setViewPager. Every tab is cast
        // to TextView, and the size is in sp, as TextView.setTextSize takes it.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextSize(sp);
        }
    }
}
