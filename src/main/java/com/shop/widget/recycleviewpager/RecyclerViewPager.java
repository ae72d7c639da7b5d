/*
 * Attaches a PagerSnapHelper so scrolling stops on one item. It works out the current page either
 * when a scroll comes to rest or when scrollToPage is called. Both paths go through changePage,
 * which holds the only copy of the current position and tells the listeners only when it really
 * changes.
 */
package com.shop.widget.recycleviewpager;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that turns a page at a time: a fling or drag settles on one item, and each change
 * of the current page is told to the page listeners.
 */
public class RecyclerViewPager extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> listeners = new ArrayList<OnPageChangedListener>();
    private int currentPosition;

    public interface OnPageChangedListener {
        void onPageChanged(int oldPosition, int newPosition);
    }

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        listeners.add(listener);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void scrollToPage(int position) {
        smoothScrollToPosition(position);
        // The page is reported at once, before the smooth scroll ends. When the scroll settles,
        // the idle check finds the same position and reports nothing more.
        changePage(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snapped = snapHelper.findSnapView(getLayoutManager());
            if (snapped != null) {
                changePage(getChildAdapterPosition(snapped));
            }
        }
    }

    private void changePage(int position) {
        // The position starts at 0, so settling on the first item at start reports nothing.
        // NO_POSITION, which getChildAdapterPosition gives when it can't place the view, is
        // dropped.
        if (position != currentPosition && position != NO_POSITION) {
            int old = currentPosition;
            currentPosition = position;
            for (OnPageChangedListener listener : listeners) {
                listener.onPageChanged(old, position);
            }
        }
    }
}
