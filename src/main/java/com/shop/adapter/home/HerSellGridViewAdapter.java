/*
 * Shows grid cells built from three parallel arrays: an image resource id, a brand name and an
 * integer price per cell. The cell count comes from imageIds, so brands and prices must be at
 * least as long.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HerSellGridViewAdapter extends BaseAdapter {
    private Context context;
    private int[] imageIds;
    private String[] brands;
    private int[] prices;

    public HerSellGridViewAdapter(int[] imageIds, int[] price, String[] brand, Context context) {
        super();
        this.imageIds = imageIds;
        this.prices = price;
        this.brands = brand;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return imageIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is not reused, so no holder is
        // kept.
        convertView = View.inflate(context, R.layout.hersell_item, null);
        ImageView iv_gradview_ic = (ImageView) convertView.findViewById(R.id.iv_gradview_ic);
        TextView brand = (TextView) convertView.findViewById(R.id.tv_gradview_brand);
        TextView price = (TextView) convertView.findViewById(R.id.tv_gradview_price);

        String imageUri = "drawable://" + imageIds[position];
        ImageLoader.getInstance().displayImage(imageUri, iv_gradview_ic);
        brand.setText(brands[position]);
        price.setText(prices[position] + "");
        return convertView;
    }
}
