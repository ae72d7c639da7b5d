/*
 * Binds one brand group per row. It reuses or inflates the row layout, loads the group's banner
 * into an image view with a 0.4 height ratio, and gives the row's grid a new adapter over that
 * group's brand list. A null list counts as empty.
 */
package com.shop.widget.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.home.HotBrandList;
import com.shop.ui.home.adapter.HotBrandGridViewAdapter;
import com.shop.widget.staggred.DynamicHeightImageView;

import java.util.List;

/**
 * The hot brand list: each row is a group's banner over the grid of its brands.
 */
public class HotBrandListAdapter extends BaseAdapter {
    private final List<HotBrandList.DataEntity> groups;
    private final Activity activity;

    public HotBrandListAdapter(List<HotBrandList.DataEntity> groups, Activity activity) {
        this.groups = groups;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.widget_hotbrand_list_item, null);
        }
        HotBrandList.DataEntity group = groups.get(position);
        DynamicHeightImageView banner = (DynamicHeightImageView) convertView.findViewById(R.id.hotbrand_banner);
        // The ratio is set on every bind, but layout is only requested when it differs. For
        // example, a 1000 px wide banner gets 400 px of height whatever image it holds.
        banner.setHeightRatio(0.4);
        ImageLoader.getInstance().displayImage(group.getBrandBannerImg(), banner, Constans.fadeInOptions);
        ((GridView) convertView.findViewById(R.id.hotbrand_grid))
                .setAdapter(new HotBrandGridViewAdapter(group.getBrandList(), activity));
        return convertView;
    }
}
