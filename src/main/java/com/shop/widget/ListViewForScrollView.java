/*
 * Changes only the height measurement of a ListView.
 */
package com.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that sits inside a scrolling parent: it measures to the full height of all its rows
 * and leaves the scrolling to the parent.
 */
public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a measure spec hold the mode, so Integer.MAX_VALUE >> 2 is the
        // largest usable size. Passing it as AT_MOST makes the ListView measure and lay out every
        // row at once.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
