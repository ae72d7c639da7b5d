/*
 * Binds PrereleaseHomePageImage.Data items into list_item_homepage cards whose image height
 * follows the loaded picture's shape. getView fills the title, size, like count, dollar price and
 * badge, then loads the image. Once ImageLoader reports completion, it sets the row's height ratio
 * from the bitmap's height over its width. A row that shows the same URL again skips the load and
 * calls refreshHeight instead.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.shop.bean.home.PrereleaseHomePageImage;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

/**普通ADAPTER
 * @Type RrelashHomeImageAdapter.java
 */

public class RrelashHomeImageAdapter extends BaseAdapter{

	/**
	 * The caller's list, held by reference; it must be non-null.
	 */
	private List<PrereleaseHomePageImage.Data> items;
	private Context context;
	private static final SparseArray<Double> doubleCache = new SparseArray<Double>();

	public  RrelashHomeImageAdapter(List<PrereleaseHomePageImage.Data> items, Context context){
		this.items=items;
		this.context=context;
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		PrereleaseHomePageImage.Data data=items.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_item_homepage, null);
			holder = new ViewHolder();
			holder.title = (DynamicHeightTextView) convertView.findViewById(R.id.txt_line1);
			holder.image = (DynamicHeightImageView) convertView.findViewById(R.id.iv_load);
			holder.newBadge = (DynamicHeightImageView) convertView.findViewById(R.id.iv_newodl);
			holder.like = (DynamicHeightTextView) convertView.findViewById(R.id.txt_like);
			holder.price = (DynamicHeightTextView) convertView.findViewById(R.id.txt_price);
			holder.size = (DynamicHeightTextView) convertView.findViewById(R.id.txt_size);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A brand over 15 characters loses its last 5 and gets "...", so a 16-character brand
		// shows 11 characters.
		if (data.brand.length() > 15) {
			int len = data.brand.length();
			String title = data.brand.substring(0, len - 5);
			holder.title.setText(title+"...");
		} else {
			holder.title.setText(data.brand + "");
		}


		holder.size.setText(data.size + "");
		holder.like.setText(data.like+"");
		holder.price.setText("$" + data.price);

		// Only newOld == 1 shows the badge; any other value hides it, so a recycled row does not
		// keep the badge from an earlier item.
		switch (data.newOld) {
			case 1:
				holder.newBadge.setVisibility(View.VISIBLE);
				break;
			default:
				holder.newBadge.setVisibility(View.GONE);
				break;
		}

		// The ratio is reset to 0 and set again only when a new image finishes loading; a bitmap
		// 600 pixels tall and 400 wide gives 1.5. The image tag carries the URL last requested, so
		// a rebind with the same URL calls refreshHeight instead of loading again.
		holder.image.setHeightRatio(0);
		String url = StreamToString.getImageUrl(data.img,1);
		if(!url.equals((String)holder.image.getTag())) {
			ImageLoader.getInstance().displayImage(url, holder.image,new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					holder.image.setHeightRatio((double) loadedImage.getHeight()/loadedImage.getWidth());
				}
			});
			holder.image.setTag(url);
		}else{
			holder.image.refreshHeight();
		}
		return convertView;
	}

	/**
	 * Child views cached in the row's tag, so findViewById runs only on inflation.
	 */
	static class ViewHolder {
		DynamicHeightImageView placeholder;
		DynamicHeightTextView title;
		DynamicHeightTextView price;
		DynamicHeightTextView like;
		DynamicHeightTextView size;
		DynamicHeightImageView image;
		DynamicHeightImageView newBadge;
	}
}
