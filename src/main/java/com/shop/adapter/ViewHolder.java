/*
 * Per-row holder that inflates a layout once, stores itself as the root view's tag and caches
 * child lookups by id. obtain either builds a new holder for a null convertView or recovers the
 * one in its tag. The setters return the holder so calls can be chained.
 */
package com.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.utils.ImageCacheLoader;

public class ViewHolder {

    private final SparseArray<View> views;
    private View convertView;
    private int position;

    /**
     * Inflated against the parent without attaching it, so the parent's layout params apply; the
     * tag links the view back to this holder for obtain.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId,
            int position) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // The tag is cast without a check, so a recycled view must have come from this class;
            // only the position changes, and the cached child views stay valid.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // The first lookup of an id searches the view tree and caches the result; a null result
        // reads back as absent, so a missing id repeats the search each time.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText2(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setImageResource2(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap2(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        // The loader is requested on every call with the same arguments and LIFO type, then loads
        // the url into the cached ImageView.
        ImageCacheLoader mCache = ImageCacheLoader.getInstance(3,
                ImageCacheLoader.Type.LIFO);
        ImageView iv = findView(viewId);
        mCache.loadImage(url, iv);
        return this;
    }

    public int getPosition() {
        return position;
    }

}
