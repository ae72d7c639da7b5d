/*
 * Supplies the images of up to five chosen items to an AdapterView and adds an "add" tile at the
 * end while fewer than five are present. With 3 items the count is 4: positions 0–2 show images
 * and position 3 shows the add tile. With 5 items the count is 5 and there is no add tile. Tapping
 * the add tile calls OnAddItemCliklistener.
 */
package com.shop.ui.collocation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.ItemBean;

import java.util.List;

/**
 * 搭配单品Adpter
 */
public class CollocatonItemAdapter extends BaseAdapter {

    private List<ItemBean> items;
    private Context        context;
    OnAddItemCliklistener listener;

    public CollocatonItemAdapter(List<ItemBean> items, Context context, OnAddItemCliklistener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // 少于5个时末尾多一个添加按钮
        return items.size() < 5 ? items.size() + 1 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Only image positions map to an entry. The add tile's position equals items.size(), and
        // calling this for it throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row and the image state starts
        // from the layout's defaults.
        View view = View.inflate(context, R.layout.item_collocation_img, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        // This position exists only while there are fewer than five items, because getCount adds
        // the extra slot only then.
        if (position == items.size()) {
            img.setImageResource(R.drawable.ic_add_large);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called with no null check, so the listener passed in must be non-null.
                    listener.onAddItemClick(v);
                }
            });
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The item's img must be non-null, because equals is called on it.
            String imgStr = items.get(position).img;
            if (!imgStr.equals(view.getTag())) {
                ImageLoader.getInstance().displayImage(items.get(position).img, img, Constans.defaultImageOptions);
                img.setTag(imgStr);
            }
        }
        return view;
    }


    public interface OnAddItemCliklistener {
        void onAddItemClick(View view);
    }

}
