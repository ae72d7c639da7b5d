/*
 * Shows up to MAX_COUNT picked pictures from local paths, plus an add tile. While fewer than
 * MAX_COUNT pictures are held, the last position is the add tile, and its click is passed to the
 * listener given in the constructor.
 */
package com.shop.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;

import java.util.List;

public class PicRefoundAdapter extends BaseAdapter {
    private List<String> pics;
    private Context context;
    /**
     * With 2 pictures getCount returns 3 and position 2 is the add tile; with 3 pictures it
     * returns 3 and no add tile is shown.
     */
    public static final int MAX_COUNT = 3;

    public interface OnAddItemCliklistener{
        void onAddItemClick(View v);
    }

    OnAddItemCliklistener listener;

    public PicRefoundAdapter(List<String> pics, Context context, OnAddItemCliklistener listener) {
        this.pics = pics;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // one extra slot for the add button while below the limit
        return pics.size() < MAX_COUNT ? pics.size() + 1 : pics.size();
    }

    @Override
    public Object getItem(int position) {
        // Only valid for picture positions; the add tile has no entry in pics.
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call, and convertView is not reused.
        convertView = View.inflate(context, R.layout.item_collocation_img, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.img);
        // The add tile is the position just past the last picture, which only exists while the
        // count is below MAX_COUNT.
        if (position==pics.size()){
            image.setImageResource(R.drawable.ic_add_large);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onAddItemClick(v);
                }
            });
        }else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = pics.get(position);
            url = "file://" + url;
            if (!url.equals(convertView.getTag())) {
                ImageLoader.getInstance().displayImage(url, image, Constans.defaultImageOptions);
                image.setTag(url);
            }
        }
        return convertView;
    }
}
