/*
 * Fills one row per shop of the order being checked out. Each row gets the shop name and a text
 * block with one line per item, giving its name, formatted size, quantity and price.
 */
package com.shop.adapter.cart;

import android.content.Context;

import com.calleria.shop.R;
import com.shop.adapter.CommonAdapter;
import com.shop.adapter.ViewHolder;
import com.shop.bean.order.CartOrderShop;
import com.shop.bean.order.CartOrderShopItem;
import com.shop.bean.order.CartOrderUtils;

import java.util.List;

/** The order being checked out: a row per shop listing its items. */
public class CartOrderListAdapter extends CommonAdapter<CartOrderShop> {

	public CartOrderListAdapter(Context context, List<CartOrderShop> shops) {
		super(context, shops, R.layout.item_cart_order_shop);
	}

	@Override
	public void convert(ViewHolder helper, CartOrderShop shop) {
		// Each line is the name, two spaces, the formatted size, "  x" and the quantity, then "
		// ¥", the price and a newline. trim drops the final newline, and a shop with no items gets
		// an empty text.
		StringBuilder items = new StringBuilder();
		for (CartOrderShopItem item : shop.getItemList()) {
			items.append(item.getTname()).append("  ").append(CartOrderUtils.formatSize(item.getKsize()))
					.append("  x").append(item.getQua()).append("  ¥").append(item.getFpri()).append('\n');
		}
		helper.setText2(R.id.tv_shop_name, shop.getShopName());
		helper.setText2(R.id.tv_order_items, items.toString().trim());
	}
}
