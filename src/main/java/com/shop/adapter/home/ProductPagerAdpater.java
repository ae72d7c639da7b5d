/*
 * Pages a fixed list of prebuilt ImageViews, using each page's view as its own key so
 * isViewFromObject compares by identity.
 */
package com.shop.adapter.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ProductPagerAdpater extends PagerAdapter{
	private List<ImageView> images;
	
	public ProductPagerAdpater(List<ImageView> images) {
		this.images=images;
	}
	
	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Attaching and later detaching the same view lets the page show again when the pager
		// swipes back to it.
		container.addView(images.get(position));
		return images.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(images.get(position));
	}

}
