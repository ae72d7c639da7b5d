package com.shop.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.home.TypeShowItem.Type;

import java.util.List;

/** The hot brands, one row each: the brand's picture and name. */
public class HotBrandAdapter extends BaseAdapter {
	private final List<Type> items;
	private final Context context;

	public HotBrandAdapter(List<Type> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_hot_brand, null);
		}
		Type item = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_brand_name)).setText(item.getName());
		ImageLoader.getInstance().displayImage(item.getPic(), (ImageView) convertView.findViewById(R.id.iv_brand_pic),
				Constans.defaultImageOptions);
		return convertView;
	}
}
