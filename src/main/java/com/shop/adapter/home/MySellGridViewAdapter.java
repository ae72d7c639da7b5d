/*
 * Shows sell items in a grid, building each cell from three parallel arrays read at the same
 * index: a drawable resource id for the picture, an integer price and a brand name. getCount
 * follows imageIds, so prices and brands need at least as many entries.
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

/**
 * 我的页面中我的在售GridView的适配器
 */

public class MySellGridViewAdapter extends BaseAdapter {
    private int[] imageIds;
    private int[] prices;
    private String[] brands;
    private Context context;

    public MySellGridViewAdapter(int[] imageIds, int[] prices, String[] brands, Context context) {
        this.imageIds = imageIds;
        this.prices = prices;
        this.brands = brands;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int i) {
        return imageIds[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
       // A fresh cell is inflated on every call, and convertView is not reused.
       View v=View.inflate(context, R.layout.hersell_item,null);
        ImageView imageView=(ImageView)v.findViewById(R.id.my_iv_gradview_ic);
        TextView brand= (TextView) v.findViewById(R.id.my_tv_gradview_brand);
        TextView price=(TextView)v.findViewById(R.id.my_tv_gradview_price);

        //imageLoader设置
        String url="drawable://"+imageIds[i];
        ImageLoader.getInstance().displayImage(url, imageView);
        //设置数据
        brand.setText(brands[i]);
        // The price is shown as a bare integer, so 120 becomes "120".
        price.setText(""+prices[i]);
        return v;
    }
}
