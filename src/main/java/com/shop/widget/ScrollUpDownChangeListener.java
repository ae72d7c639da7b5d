/*
 * Turns vertical scroll offsets into hide and show callbacks with hysteresis. onScrollUp fires
 * once motion past 20 units builds up while visible. onScrollDown fires after 20 units of reverse
 * motion, or when scrolling starts from the top.
 */
package com.shop.widget;

import android.util.Log;
import android.view.View;

public abstract class ScrollUpDownChangeListener {
    private int scrollDelta = 0;
    private boolean visible = true;
    private static final int scrollThreshold = 20;
    private int scrollOffset = 0;

    public void onScrollChanged(View scrollable, int l, int t, int oldl, int oldt) {
        updateScrollState(oldt, t - oldt);
    }

    private void updateScrollState(int scrollY, int dy) {
        // 已经处于最顶部时回调 onScrollDown
        if (scrollY == 0) {
            if (!visible) {
                onScrollDown();
                visible = true;
            }
        }
        // 向下滚动超过20单位，回调 onScrollUp
        else if (scrollDelta > scrollThreshold && visible) {
            onScrollUp();
            Log.e("srcoll","up");
            visible = false;
            scrollDelta = 0;
        }
        // 向上滚动超过20单位，回调 onScrollDown
        else if (scrollDelta < -scrollThreshold && !visible) {
            onScrollDown();
            Log.e("srcoll","down");
            visible = true;
            scrollDelta = 0;
        }

        // Only motion away from the current state builds up, so three visible steps of dy 8 reach
        // 24 and fire on the next call.
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            scrollDelta += dy;
        }
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();
}
