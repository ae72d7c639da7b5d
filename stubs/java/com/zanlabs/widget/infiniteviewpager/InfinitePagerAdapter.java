package com.zanlabs.widget.infiniteviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for InfiniteViewPager's adapter (com.zanlabs:infiniteviewpager is not served): pages
 * are made by {@link #getView}; the pager wraps from the last page to the first.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

	public abstract View getView(int position, View convertView, ViewGroup container);

	public abstract int getItemCount();

	@Override
	public int getCount() {
		return getItemCount();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(position, null, container);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
