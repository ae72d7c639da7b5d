/*
 * Lets the caller fix a total width that the tabs built by setViewPager then split evenly. With no
 * width set, the tabs keep whatever widths the parent strip gave them.
 */
package com.shop.widget.pagertab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.shop.widget.SlidingTabLayout;

/**
 * The tab strip of a user's home page: its tabs share the width given to setDoubleSize evenly.
 */
public class HomePageSlidingTabStrip extends SlidingTabLayout {
    private int tabsWidth;

    public HomePageSlidingTabStrip(Context context) {
        super(context);
    }

    public HomePageSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The width in pixels that the tabs of the next setViewPager share. */
    public void setDoubleSize(int width) {
        tabsWidth = width;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        // The width check sits in the loop condition, so a zero width skips the loop. Each tab
        // gets the integer share; for example, 1000 px over 3 tabs gives 333 px each and leaves
        // one pixel unused.
        for (int i = 0; tabsWidth > 0 && i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.getLayoutParams().width = tabsWidth / tabs.getChildCount();
            tab.requestLayout();
        }
    }
}
