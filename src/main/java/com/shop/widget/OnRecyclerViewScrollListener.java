/*
 * Subclasses get every raw scroll delta first through onScrolled(dx, dy). The direction check and
 * then the load-more check run after it on each callback.
 */
package com.shop.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Scroll callbacks of a RecyclerView list: onScrollDown once the list has moved more than
 * THRESHOLD pixels towards its end, onScrollUp once it has moved as far back, and onLoadMore when
 * a scroll towards the end shows the last item, once for each item count.
 */
public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 20;
    /**
     * Pixels moved against the current direction since the last switch; reset to 0 whenever a
     * switch fires.
     */
    private int distance;
    private boolean scrolledDown;
    /**
     * The item count at the last onLoadMore; it starts at -1 so the first arrival at the end can
     * fire.
     */
    private int loadedCount = -1;

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onLoadMore();

    public abstract void onScrolled(int dx, int dy);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScrolled(dx, dy);
        if ((dy > 0) != scrolledDown) {
            // Only movement against the current state is counted: before a switch down, upward
            // deltas are ignored rather than subtracted. Deltas of 8, 8 and 8 reach 24, pass
            // THRESHOLD and fire onScrollDown.
            distance += dy;
        }
        if (!scrolledDown && distance > THRESHOLD) {
            scrolledDown = true;
            distance = 0;
            onScrollDown();
        } else if (scrolledDown && distance < -THRESHOLD) {
            scrolledDown = false;
            distance = 0;
            onScrollUp();
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int count = manager.getItemCount();
        // Fires once per item count: when a load adds items, the count changes and the next
        // arrival at the end fires again, while a load that adds nothing leaves it quiet.
        if (dy > 0 && count != loadedCount && lastVisiblePosition(manager) == count - 1) {
            loadedCount = count;
            onLoadMore();
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // A staggered grid reports one last position per span, and the highest of them is the
            // last item shown.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Any other layout manager must be a LinearLayoutManager or a subclass such as
        // GridLayoutManager, or this cast fails.
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
    }
}
