/*
 * Backs an expandable list of the cart, with shops as groups and their items as children. Group
 * rows show the shop name and a checked mark. Item rows show the picture, name, size, price, count
 * and time left; an item that is not enabled gets a disabled mark and a fixed expired text. Every
 * action view of an item row carries its group and child position as a tag and sends clicks to
 * this adapter. The adapter turns minus and plus into a count change for countListener and hands
 * every other action to the hosting context.
 */
package com.shop.adapter.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.order.CartOrderUtils;
import com.shop.bean.order.Shop;
import com.shop.bean.order.ShopItem;

import java.util.List;

/** The cart by shop: a row per shop, under it a row per item with its count, hold time and actions. */
public class ShopListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

	/**
	 * Receives every item action except the count buttons: the check mark, the picture, move to
	 * wish list and delete from cart.
	 */
	public interface CartClickListener {
		void onChildAction(View v, int groupPosition, int childPosition);
	}

	/**
	 * Called with the cart item id and the new quantity, which onClick has already checked to be
	 * at least 1.
	 */
	public interface OnChangeItemCountListener {
		void changeItemCount(String cartItemId, int quantity);
	}

	private final Context context;
	private final CartClickListener clickListener;
	private OnChangeItemCountListener countListener;
	/**
	 * The caller's list is held directly, so changes made to it show up on the next refresh.
	 */
	private List<Shop> shopList;

	public ShopListAdapter(Context context, List<Shop> shopList) {
		this.context = context;
		// The context must implement CartClickListener; otherwise this cast throws
		// ClassCastException while the adapter is being built.
		this.clickListener = (CartClickListener) context;
		this.shopList = shopList;
	}

	public void setOnChangeItemCountListener(OnChangeItemCountListener listener) {
		countListener = listener;
	}

	/**
	 * Only replaces the reference; the caller still has to call notifyDataSetChanged for the list
	 * to redraw.
	 */
	public void setShopList(List<Shop> shopList) {
		this.shopList = shopList;
	}

	@Override
	public int getGroupCount() {
		return shopList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return shopList.get(groupPosition).getShopitems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return shopList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return shopList.get(groupPosition).getShopitems().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which is why hasStableIds returns false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list offers one; every field below is set on each bind,
		// so no old values remain.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_shop, parent, false);
		}
		Shop shop = shopList.get(groupPosition);
		((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(shop.getShopname());
		((ImageView) convertView.findViewById(R.id.iv_shop_checked)).setImageResource(
				shop.isSelected() ? R.drawable.cart_checked : R.drawable.cart_unchecked);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_product, parent, false);
		}
		ShopItem item = (ShopItem) getChild(groupPosition, childPosition);
		ImageView checked = (ImageView) convertView.findViewById(R.id.iv_product_checked);
		// A disabled item shows the disabled mark whatever its selected state; only enabled items
		// show checked or unchecked.
		checked.setImageResource(!item.isEnable() ? R.drawable.cart_disabled
				: item.isSelected() ? R.drawable.cart_checked : R.drawable.cart_unchecked);
		ImageLoader.getInstance().displayImage(item.getImg(), (ImageView) convertView.findViewById(R.id.iv_product_image));
		((TextView) convertView.findViewById(R.id.tv_product_name)).setText(item.getTn());
		((TextView) convertView.findViewById(R.id.tv_product_size)).setText(CartOrderUtils.formatSize(item.getSize()));
		((TextView) convertView.findViewById(R.id.tv_product_price)).setText("¥" + item.getPrice());
		((TextView) convertView.findViewById(R.id.tv_product_count)).setText(String.valueOf(item.getQua()));
		((TextView) convertView.findViewById(R.id.tv_left_time)).setText(item.isEnable() ? item.getLeftTimeText() : "已过期");
		// Tags are set again on every bind because a recycled row may have held another position;
		// onClick trusts only the tag.
		int[] actions = { R.id.iv_product_checked, R.id.iv_product_image, R.id.tv_move_to_wish,
				R.id.tv_del_product_from_cart, R.id.iv_count_minus, R.id.iv_count_plus };
		for (int id : actions) {
			View view = convertView.findViewById(id);
			// A new array for each view: element 0 is the group and element 1 is the child.
			view.setTag(new int[] { groupPosition, childPosition });
			view.setOnClickListener(this);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int[] position = (int[]) v.getTag();
		ShopItem item = (ShopItem) getChild(position[0], position[1]);
		if (v.getId() == R.id.iv_count_minus || v.getId() == R.id.iv_count_plus) {
			// E.g. a count of 1 and minus gives 0, which the check below drops, so these buttons
			// never ask for a count under 1.
			int quantity = item.getQua() + (v.getId() == R.id.iv_count_plus ? 1 : -1);
			// Disabled items, or a missing count listener, make both buttons do nothing.
			if (countListener != null && item.isEnable() && quantity > 0) {
				countListener.changeItemCount(item.getId(), quantity);
			}
		} else {
			clickListener.onChildAction(v, position[0], position[1]);
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
