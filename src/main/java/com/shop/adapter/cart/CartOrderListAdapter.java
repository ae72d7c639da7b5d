package com.shop.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.order.CartOrderShop;
import com.shop.bean.order.CartOrderShopItem;
import com.shop.bean.order.CartOrderUtils;

import java.util.List;

/** The order being checked out: a row per shop listing its items. */
public class CartOrderListAdapter extends BaseAdapter {

	private final Context context;
	private final List<CartOrderShop> shops;

	public CartOrderListAdapter(Context context, List<CartOrderShop> shops) {
		this.context = context;
		this.shops = shops;
	}

	@Override
	public int getCount() {
		return shops == null ? 0 : shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_order_shop, parent, false);
		}
		CartOrderShop shop = shops.get(position);
		StringBuilder items = new StringBuilder();
		for (CartOrderShopItem item : shop.getItemList()) {
			items.append(item.getTname()).append("  ").append(CartOrderUtils.formatSize(item.getKsize()))
					.append("  x").append(item.getQua()).append("  ¥").append(item.getFpri()).append('\n');
		}
		((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(shop.getShopName());
		((TextView) convertView.findViewById(R.id.tv_order_items)).setText(items.toString().trim());
		return convertView;
	}
}
