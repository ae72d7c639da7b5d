/*
 * Shows each coupon as an image row. The image view's height follows a fixed ratio, and the
 * picture is loaded from the string that getImg() returns.
 */
package com.shop.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.user.MyCounpns;
import com.shop.widget.staggred.DynamicHeightImageView;

import java.util.List;

public class MyCoupnsAdapter extends BaseAdapter {

	private List<MyCounpns.Counpns> coupons;
	private Context context;
	
	
	public MyCoupnsAdapter(List<MyCounpns.Counpns> coupons, Context context) {
		this.coupons = coupons;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		View view = View.inflate(context, R.layout.list_item_mycoupns, null);
		DynamicHeightImageView imageView = (DynamicHeightImageView) view
				.findViewById(R.id.iv_coupns);
		MyCounpns.Counpns counpns = coupons.get(position);
		// The ratio is set before the load starts, and the load uses ImageLoader's default display
		// options.
		imageView.setHeightRatio(0.425844);

		ImageLoader.getInstance().displayImage(counpns.getImg(), imageView);
		return view;
	}

}
