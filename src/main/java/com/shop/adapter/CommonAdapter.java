/*
 * Base list adapter that keeps the backing list, an inflater and one row layout id, and answers
 * count, item and id straight from the list. getView gets a ViewHolder for the row through
 * ViewHolder.obtain, passes it with the row's item to the subclass's convert, then returns the
 * holder's root view. Subclasses therefore only fill views and never inflate or recycle rows
 * themselves.
 */
package com.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;
    /**
     * Layout inflated for each new row; a recycled view is reused without checking its layout, so
     * every row must use this one id.
     */
    protected final int itemLayoutId;

    public CommonAdapter(Context context, List<T> items, int itemLayoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView inflates a fresh row; a recycled one gives back its existing holder
        // with the position updated.
        final ViewHolder holder = obtainHolder(position, convertView, parent);

        convert(holder, getItem(position));

        return holder.getConvertView();
    }

    /**
     * Called on every bind, recycled rows included, so an implementation must reset any view state
     * a previous item left behind.
     */
    public abstract void convert(ViewHolder helper, T item);

    private ViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.obtain(context, convertView, parent, itemLayoutId, position);
    }
}
