/*
 * Shows extra header views before and footer views after the items of a wrapped list, which is
 * reached through an IRecyclerViewIntermediary. Positions fall into three bands. Indexes below the
 * header count are headers. Indexes at or beyond the header count plus the wrapped item count are
 * footers. Everything between maps to a wrapped item by subtracting the header count. Header and
 * footer cells share two reserved view types and are built as empty FrameLayout holders; the
 * stored View is moved into the holder at bind time. On grid and staggered layout managers these
 * cells take the whole row, while grid items may ask for a wider span by implementing IGridItem.
 */
package com.shop.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewHeaderFooterAdapter extends RecyclerView.Adapter {


    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_LINEAR = 1;
    public static final int TYPE_GRID = 2;
    public static final int TYPE_STAGGERED = 3;

    /**
     * Reserved view types for header and footer cells. getItemViewType throws if a wrapped item
     * reports either value, since such an item would be given a header/footer holder.
     */
    public static final int TYPE_HEADER = 7898;
    public static final int TYPE_FOOTER = 7899;

    private int managerType;
    private RecyclerView.LayoutManager layoutManager;
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    /**
     * Installed on a GridLayoutManager by setManager, so the grid asks this adapter for the width
     * of each cell in spans.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return RecyclerViewHeaderFooterAdapter.this.getSpanSize(position);
        }
    };
    private IRecyclerViewIntermediary intermediary;


    public RecyclerViewHeaderFooterAdapter(RecyclerView.LayoutManager layoutManager, IRecyclerViewIntermediary intermediary) {
        setManager(layoutManager);
        this.intermediary = intermediary;
    }

    public void setLayoutManager(RecyclerView.LayoutManager lm) {
        setManager(lm);
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it; with
     * the order reversed, grids would be classed as linear and never get the span lookup.
     * Staggered grids are switched to the move-between-spans gap strategy, and any other manager
     * is recorded as unknown.
     */
    private void setManager(RecyclerView.LayoutManager manager) {
        this.layoutManager = manager;
        if (this.layoutManager instanceof GridLayoutManager) {
            this.managerType = TYPE_GRID;
            ((GridLayoutManager) this.layoutManager).setSpanSizeLookup(spanSizeLookup);
        } else if (this.layoutManager instanceof LinearLayoutManager) {
            this.managerType = TYPE_LINEAR;
        } else if (this.layoutManager instanceof StaggeredGridLayoutManager) {
            this.managerType = TYPE_STAGGERED;
            ((StaggeredGridLayoutManager) this.layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        } else {
            this.managerType = TYPE_UNKNOWN;
        }
    }

    public int getManagerType() {
        return this.managerType;
    }

    /**
     * Headers and footers take the whole row. Example: with 2 headers on a 3-span grid, position 0
     * returns 3. Position 5 asks the intermediary for item 3 and returns its getGridSpan if that
     * item is an IGridItem, otherwise 1.
     */
    public int getSpanSize(int position) {
        int span = 1;

        if (isHeaderPosition(position) || isFooterPosition(position)) {
            span = getSpan();
        } else {
            int adapterPosition = position - headerViews.size();
            if (intermediary.getItem(adapterPosition) instanceof IGridItem)
                span = ((IGridItem) intermediary.getItem(adapterPosition)).getGridSpan();
        }

        return span;
    }

    /**
     * Returns 1 for linear or unknown managers, so header/footer spans stay harmless there.
     */
    private int getSpan() {
        int span = 1;

        if (layoutManager instanceof GridLayoutManager)
            span = ((GridLayoutManager) layoutManager).getSpanCount();
        else if (layoutManager instanceof StaggeredGridLayoutManager)
            span = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();

        return span;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // The holder starts empty. bindHeaderFooterView later moves the stored view in, so one
        // holder type can show any header or footer.
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new HeaderFooterViewHolder(frameLayout);
        } else {
            holder = intermediary.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            View rootView = headerViews.get(position);
            bindHeaderFooterView((HeaderFooterViewHolder) holder, rootView);
        } else if (isFooterPosition(position)) {
            // Footer index is the position minus the headers and wrapped items. For example, 2
            // headers, 10 items and position 13 give footer 1.
            View rootView = footerViews.get(position - intermediary.getItemCount() - headerViews.size());
            bindHeaderFooterView((HeaderFooterViewHolder) holder, rootView);
        } else {
            intermediary.onBindViewHolder(holder, position - headerViews.size());
        }
    }

    /**
     * Staggered managers have no span lookup, so the cell gets full-span layout params instead.
     * The view is detached from any earlier parent first, because a View may have only one parent
     * and addView throws otherwise. Recycling can move the same header into a different holder.
     */
    protected void bindHeaderFooterView(HeaderFooterViewHolder holder, View rootView) {
        if (managerType == TYPE_STAGGERED) {
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);
        }

        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);

        holder.container.removeAllViews();
        holder.container.addView(rootView);
    }

    private boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    private boolean isFooterPosition(int position) {
        // Callers test isHeaderPosition first. Any position that is neither a header nor at or
        // beyond headers plus items is therefore a wrapped item.
        return position >= (headerViews.size() + intermediary.getItemCount());
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + intermediary.getItemCount() + footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        if (isHeaderPosition(position)) {
            viewType = TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            viewType = TYPE_FOOTER;
        } else {
            viewType = intermediary.getItemViewType(position - headerViews.size());
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER)
                throw new IllegalArgumentException("Item type cannot equal " + TYPE_HEADER
                        + " or " + TYPE_FOOTER);
        }

        return viewType;
    }

    /**
     * Views already present are ignored. A new header goes at the end of the header band, so the
     * inserted position is the new last header index.
     */
    public void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            notifyItemInserted(headerViews.size() - 1);
        }
    }

    /**
     * The index is read before removal because notifyItemRemoved needs the position the view held.
     */
    public void removeHeader(View view) {
        if (headerViews.contains(view)) {
            notifyItemRemoved(headerViews.indexOf(view));
            headerViews.remove(view);
        }
    }

    public void addFooter(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            // The footer is appended at the very end. For example, 1 header, 5 items and now 2
            // footers give position 7.
            notifyItemInserted(headerViews.size() + intermediary.getItemCount() + footerViews.size() - 1);
        }
    }

    public void removeFooter(View view) {
        if (footerViews.contains(view)) {
            // Position within the full list, computed while the view is still in footerViews.
            notifyItemRemoved(headerViews.size() + intermediary.getItemCount() + footerViews.indexOf(view));
            footerViews.remove(view);
        }
    }

    /**
     * itemView must be the FrameLayout made in onCreateViewHolder, or the cast fails.
     */
    public static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;

        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
            this.container = (FrameLayout) itemView;
        }
    }

}
