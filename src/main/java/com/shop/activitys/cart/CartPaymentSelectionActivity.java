/*
 * Shows a list of payment method names and returns the tapped row's position as the activity
 * result. initViews sets the title, takes the names from CartOrderUtils and builds an adapter with
 * the row layout from getListItemLayout. Each click passes the zero-based position, as a string,
 * to setResultOk. A subclass can override the protected hooks to change the title handling, row
 * layout or data.
 */
package com.shop.activitys.cart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.salers.BaseSaleActivity;
import com.shop.bean.order.CartOrderUtils;

public class CartPaymentSelectionActivity extends BaseSaleActivity implements AdapterView.OnItemClickListener {

	@InjectView(android.R.id.list) ListView mListView;
	
	@Override
	public int getLayout() {
		return R.layout.activity_cart_payment_selection;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitleText("选择支付方式");
		showPaymentMethods(CartOrderUtils.getPaymentMethodArray());
	}
	
	protected void setTitleText(String titile) {
		setTitle(titile);
	}

	protected int getListItemLayout() {
		return R.layout.item_choice_information;
	}

	protected void showPaymentMethods(String[] data) {
		mListView.setAdapter(new PaymentSelectionAdapter(this, getListItemLayout(), data));
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The caller gets the position as text, for example "0" for the first entry of the array,
		// and not the method name.
		setResultOk(String.valueOf(position));
	}
	
	/**
	 * Stores the row's text view in the row's tag, so a recycled row does not need another
	 * findViewById.
	 */
	static class ViewHolder {
		private TextView choiceText;

		public ViewHolder(View view) {
			choiceText = (TextView) view.findViewById(R.id.choice_information_text);
		}
	}
	
	static class PaymentSelectionAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private int itemLayout;
		private String[] items;

		public PaymentSelectionAdapter(Context context, int itemLayout, String[] items) {
			inflater = LayoutInflater.from(context);
			this.itemLayout = itemLayout;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A null convertView means no row can be reused, so a new row is inflated without
			// attaching it and gets a holder. Otherwise the holder stored on the row earlier is
			// reused.
			if (convertView == null) {
				convertView = inflater.inflate(itemLayout, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.choiceText.setText(items[position]);
			return convertView;
		}
	}

}
