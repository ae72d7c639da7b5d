/*
 * Binds each hot brand to a row of item_hot_brand, setting the brand name as the text. The brand
 * picture is loaded by url into the row's image view through the shared image loader, using the
 * app's default display options.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.CommonAdapter;
import com.shop.adapter.ViewHolder;
import com.shop.app.Constans;
import com.shop.bean.home.TypeShowItem.Type;

import java.util.List;

/** The hot brands, one row each: the brand's picture and name. */
public class HotBrandAdapter extends CommonAdapter<Type> {

	public HotBrandAdapter(List<Type> items, Context context) {
		super(context, items, R.layout.item_hot_brand);
	}

	@Override
	public void convert(ViewHolder helper, Type item) {
		helper.setText2(R.id.tv_brand_name, item.getName());
		// Goes through ImageLoader.getInstance(), which must have been initialised before any row
		// binds.
		ImageLoader.getInstance().displayImage(item.getPic(), (ImageView) helper.findView(R.id.iv_brand_pic),
				Constans.defaultImageOptions);
	}
}
