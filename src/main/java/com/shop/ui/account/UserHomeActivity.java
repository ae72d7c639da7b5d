/*
 * Shows another user's profile page, opened through start with a user id in the intent. initViews
 * reads the id and initData requests the user's info. When the reply arrives, UserHomeActivity$1
 * stores it in user and calls bindUserInfo. That method fills the header and builds two tabs,
 * sells and shares, in the ViewPager.
 */
package com.shop.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.MyFragmentPagerAdapter;
import com.shop.app.Constans;
import com.shop.bean.user.getUserInfo;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.widget.SlidingTabLayout;

public class UserHomeActivity extends BaseLeftBackActivity {

	@InjectView(R.id.iv_avatar)
	ImageView ivAvatar;
	@InjectView(R.id.tv_username)
	TextView tvUsername;
	@InjectView(R.id.tv_info)
	TextView tvInfo;
	@InjectView(R.id.tv_desc)
	TextView tvDesc;
	@InjectView(R.id.tabs)
	SlidingTabLayout tabs;
	@InjectView(R.id.pager_home)
	ViewPager pagerHome;

	MyFragmentPagerAdapter pagerAdapter;

	getUserInfo.User user;
	private String userId = "";

	public static void start(Context context,String userId) {
		Intent intent = new Intent(context, UserHomeActivity.class);
		intent.putExtra("userId", userId);
		context.startActivity(intent);
	}

	@Override
	public int getLayout() {
		return R.layout.activity_user_home;
	}

	@Override
	protected void initData() {
		getUserInfo();
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		// getExtras() is not null when the screen is opened through start, because start always
		// puts the "userId" extra.
		userId = getIntent().getExtras().getString("userId");
	}

	/**
	 * Sends whatever userId holds. It is empty until initViews has read the intent, so initViews
	 * must run before initData.
	 */
	private void getUserInfo() {
		RequestParams params = new RequestParams();	
		params.put("userid", userId);
		RestClient.postToApi("user/getUserInfo?", params,
				new UserHomeActivity$1(this));
	}

	final void bindUserInfo() {
		if (user != null) {
			ImageLoader.getInstance().displayImage(user.getPic(),ivAvatar,Constans.avatarOptions);
			tvUsername.setText(user.getNick());
			// Job and city are joined by one space, so "Designer" and "Paris" give "Designer
			// Paris".
			tvInfo.setText(user.getJob() + " " + user.getCity());
			tvDesc.setText(user.getSign());
			
	        tabs.setCustomTabView(R.layout.tab_indicator, android.R.id.text1);
	        tabs.setSelectedIndicatorColors(getResources().getColor(R.color.tab_indactor));
	        tabs.setDistributeEvenly(true);
			// Keeps up to three pages on each side alive, so with two tabs both fragments stay
			// loaded.
			pagerHome.setOffscreenPageLimit(3);
			// The sells tab is keyed by the user's shop id and the shares tab by the user id. The
			// order in which fragments are added fixes the tab order.
			HerSellFragment tab1Fragment = HerSellFragment.newInstance(user.getShopid());
			pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
			pagerAdapter.addFragment(tab1Fragment, getString(R.string.title_user_sells));
			pagerAdapter.addFragment(UserCollocationListFragment.newInstance(user.getId()), getString(R.string.title_user_shares));
	        pagerHome.setAdapter(pagerAdapter);
	        tabs.setViewPager(pagerHome);
		}
	}
}
