/*
 * Lists categories as an icon and a title in an adapter view, reusing row views and skipping the
 * image load when a row already shows the same picture.
 */
package com.shop.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.sale.Category;

import java.util.List;

public class CategoryHomeAdapter extends BaseAdapter {
    private List<Category> categories;
    private Context context;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public CategoryHomeAdapter(List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is held by reference as passed in.
        return categories.size();
    }

    public Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_catagory, null);
        }
        // The views are found by id on every bind, because no holder is stored.
        ImageView iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
        TextView tv_catagory_name = (TextView) convertView.findViewById(R.id.tv_catagory_name);
        String pic = categories.get(position).pic;
        // The image view's tag remembers the last picture address. If a recycled row already shows
        // the same address, the load is skipped; pic must not be null.
        if (!pic.equals(iv_image.getTag())) {
            ImageLoader.getInstance().displayImage(categories.get(position).pic, iv_image, Constans.defaultImageOptions);
            iv_image.setTag(pic);
        }
        tv_catagory_name.setText(categories.get(position).title);
        return convertView;
    }
}
