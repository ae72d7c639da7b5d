/*
 * Wraps the given adapter in a row adapter and hands that to ListView, so the list only ever sees
 * rows of two slots. A row fills its slots with cells from the wrapped adapter and turns slot
 * clicks into item clicks at cell positions. An observer forwards the wrapped adapter's changes to
 * the rows, and getItemAtPosition maps positions back from cell counting.
 */
package com.shop.widget.staggred;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that lays the cells of its adapter out two to a row, each cell keeping its own height.
 * Item clicks and getItemAtPosition count header views, then cells; scrolling counts rows.
 */
public class StaggeredGridView extends ListView {
    private static final int COLUMNS = 2;
    private ListAdapter cells;
    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            // This rounds up; for example, 5 cells give (5 + 1) / 2 = 3 rows, and the last row has
            // one empty slot.
            return cells == null ? 0 : (cells.getCount() + COLUMNS - 1) / COLUMNS;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                for (int i = 0; i < COLUMNS; i++) {
                    // Each slot has width 0 and weight 1, so the two slots split the row width
                    // evenly.
                    row.addView(new FrameLayout(getContext()), new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            for (int i = 0; i < COLUMNS; i++) {
                final FrameLayout slot = (FrameLayout) row.getChildAt(i);
                final int index = position * COLUMNS + i;
                // A clickable slot with no listener takes the tap itself, so tapping the empty
                // half of the last row fires no item click.
                if (index >= cells.getCount()) {
                    slot.removeAllViews();
                    slot.setOnClickListener(null);
                    slot.setClickable(true);
                    continue;
                }
                Integer type = cells.getItemViewType(index);
                // The tag stores the view type last put in this slot. The wrapped adapter gets a
                // view to reuse only when the types match; otherwise it gets null and makes a new
                // view.
                View old = type.equals(slot.getTag()) ? slot.getChildAt(0) : null;
                View cell = cells.getView(index, old, slot);
                if (cell != old) {
                    slot.removeAllViews();
                    slot.addView(cell);
                }
                slot.setTag(type);
                slot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position counts headers first, the same way getItemAtPosition reads
                        // it, so an OnItemClickListener can look the cell up with it.
                        performItemClick(slot.getChildAt(0), getHeaderViewsCount() + index, cells.getItemId(index));
                    }
                });
            }
            return row;
        }
    };

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rows.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            rows.notifyDataSetInvalidated();
        }
    };
    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (cells != null) {
            // Unregistering first stops the old adapter's changes from reaching the rows after the
            // swap.
            cells.unregisterDataSetObserver(observer);
        }
        cells = adapter;
        if (cells != null) {
            cells.registerDataSetObserver(observer);
        }
        super.setAdapter(adapter == null ? null : rows);
    }

    @Override
    public Object getItemAtPosition(int position) {
        int cell = position - getHeaderViewsCount();
        if (cells == null || cell < 0) {
            return super.getItemAtPosition(position);
        }
        if (cell < cells.getCount()) {
            return cells.getItem(cell);
        }
        // Positions past the cells are footers in cell counting, and this turns them back into
        // list positions. For example, with 1 header, 5 cells and 3 rows, the first footer is at
        // 6, and 6 - 5 + 3 = 4 is its list position.
        return super.getItemAtPosition(position - cells.getCount() + rows.getCount());
    }
}
