/*
 * Hosts a ViewPager of party items with a "current/total" counter and left and right arrows that
 * wrap around at the ends. The child views are looked up in onFinishInflate, so the view must be
 * inflated from XML that contains those ids before bindItems is called. bindItems then installs a
 * PartyPagerAdapter over the list, resets the counter and registers this view as the page change
 * listener that keeps the counter current.
 */
package com.shop.widget.party;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.activitys.party.adapter.PartyPagerAdapter;
import com.shop.bean.party.Item;

import java.util.List;

public class PartyViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
	ViewPager viewPager;
	List<Item> items;
	private ImageView leftNavButton;
	private ImageView rightNavButton;
	private TextView countText;

	public PartyViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PartyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PartyViewPager(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		rightNavButton = (ImageView) findViewById(R.id.party_viewpager_navright);
		leftNavButton = (ImageView) findViewById(R.id.party_viewpager_navleft);
		countText = (TextView) findViewById(R.id.txt_party_count);
	}

	public void bindItems(Activity activity, List<Item> items, PartyInfoView.OnClickLikeChangeListener listener) {
		this.items = items;
		viewPager.removeAllViews();
		viewPager.setAdapter(new PartyPagerAdapter(activity, this.items, listener));
		// The pager starts on the first page, so the counter begins at 1.
		countText.setText("1" + "/" + items.size());
		viewPager.setOnPageChangeListener(this);
		leftNavButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps from the first page to the last, so with 5 items page 0 goes to page 4.
				if (viewPager.getCurrentItem() == 0) {
					viewPager.setCurrentItem(PartyViewPager.this.items.size() - 1);
				} else {
					viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
				}
			}
		});

		rightNavButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps from the last page back to page 0.
				if (viewPager.getCurrentItem() == PartyViewPager.this.items.size() - 1) {
					viewPager.setCurrentItem(0);
				} else {
					viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				}
			}
		});
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int value) {
		// Reads the pager rather than the argument; the int addition runs before the string join,
		// so current item 2 of 5 shows "3/5".
		countText.setText(viewPager.getCurrentItem() + 1 + "/" + items.size());
	}

	@Override
	public void onPageScrollStateChanged(int value) {
	}
}
