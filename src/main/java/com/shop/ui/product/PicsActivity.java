/*
 * Shows a list of image URLs full screen, one per page. start puts the URL list and the first
 * page's index into the intent under "urls" and "position". initViews reads both back, builds a
 * pager adapter that makes one PictureFragment per URL, and turns to that page.
 */
package com.shop.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.calleria.shop.R;
import com.shop.ui.BaseActivity;

import java.util.ArrayList;

/**
 * 全屏查看图片，一页一张
 */
public class PicsActivity extends BaseActivity {

	public static void start(Context context, ArrayList<String> urls, int position) {
		Intent intent = new Intent(context, PicsActivity.class);
		intent.putStringArrayListExtra("urls", urls);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_pics;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		final ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
		ViewPager pager = (ViewPager) findViewById(R.id.pager_pics);
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return PictureFragment.newInstance(urls.get(position));
			}

			@Override
			public int getCount() {
				return urls.size();
			}
		});
		// ViewPager clamps the index into the page range; without the extra the first page is
		// shown.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
	}

	@Override
	protected void initData() {
	}
}
