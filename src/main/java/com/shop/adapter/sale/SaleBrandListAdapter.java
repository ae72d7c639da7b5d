/*
 * Shows a list of BrandInfo items as single-TextView rows, marking each with an accepted or
 * unaccepted icon. ArrayAdapter inflates item_sale_brand and fills in the item text, then getView
 * restyles that view.
 */
package com.shop.adapter.sale;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.sale.BrandInfo;
import com.shop.utils.CommonUtil;

import java.util.List;

public class SaleBrandListAdapter extends ArrayAdapter<BrandInfo> {

	public SaleBrandListAdapter(Context context, List<BrandInfo> objects) {
		super(context, R.layout.item_sale_brand, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only while the root of item_sale_brand is a TextView.
		TextView textView = (TextView) super.getView(position, convertView, parent);
		// The icon goes on the left, and the zeros leave the other three sides without a drawable.
		textView.setCompoundDrawablesWithIntrinsicBounds(getBrandIcon(position), 0, 0, 0);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		textView.setPadding(CommonUtil.dipToPx(getContext(), 20), CommonUtil.dipToPx(getContext(), 5), CommonUtil.dipToPx(getContext(), 20), CommonUtil.dipToPx(getContext(), 5));
		
		return textView;
	}

	private int getBrandIcon(int position) {
		int iconId = getItem(position).isAccepted() ? R.drawable.brand_accepted : R.drawable.brand_unaccepted;
		return iconId;
	}
}
