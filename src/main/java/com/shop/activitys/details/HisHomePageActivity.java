/*
 * Shows another user's home page, with a profile header and a tabbed pager of that user's content.
 * start passes the user id in the launching intent, and initViews reads it back into userId.
 * initData then posts a profile request for that id. When the reply carries data, the response
 * handler stores the shop id, fills the header through bindUserInfo and only then builds the pager
 * with setupPager. The pager is built only after this, because its first fragment needs the shop
 * id taken from the reply.
 */
package com.shop.activitys.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.adapter.home.HerHomePagerAdapter;
import com.shop.bean.user.getUserInfo;
import com.shop.ui.account.HerSellFragment;
import com.shop.fragment.homepage.HerYiChuPaiFragment;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.pagertab.HomePageSlidingTabStrip;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.List;

public class HisHomePageActivity extends BaseLeftBackActivity implements
		View.OnClickListener {

	private String userId;
	@InjectView(R.id.hertabs)
	HomePageSlidingTabStrip tabs;
	@InjectView(R.id.herpager)
	ViewPager herpager;

	private HerSellFragment sellFragment;
	private String[] titles = { "她卖的", "衣厨派", "她的私藏" };

	@InjectView(R.id.herPic)
	ImageView herPic;
	@InjectView(R.id.tv_name)
	TextView tv_name;
	@InjectView(R.id.tv_tag)
	TextView tv_tag;
	@InjectView(R.id.tv_city)
	TextView  tv_city;
	@InjectView(R.id.tv_zuiai)
	TextView tv_zuiai;
	/**
	 * Empty until the profile reply arrives, and createFragments reads it, so the pager must not
	 * be set up before that reply.
	 */
	public String shopId="";


	/**
	 * The "userId" extra key written here must match the key initViews reads back.
	 */
	public static void start(Context context, String userId) {
		final Intent intent = new Intent(context, HisHomePageActivity.class);
		intent.putExtra("userId", userId);
		context.startActivity(intent);
	}



	@Override
	public int getLayout() {
		return R.layout.herhomepage_activity;
	}

	@SuppressLint("NewApi")
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setTitle("Ta的主页");
		super.initViews(savedInstanceState);
		// getExtras() is dereferenced directly, so the activity expects to be started with the
		// userId extra, as start does.
		userId =getIntent().getExtras().getString("userId");

	}

	/**
	 * Each text field is updated only when its value is non-null, so a missing value leaves the
	 * layout's default text in place.
	 */
	final void bindUserInfo(String name, String signstr, String city,
			String job, String url) {
		if (name != null) {
			tv_name.setText(name);
		}
		if (signstr != null) {
			tv_zuiai.setText(signstr);
		}
		if (city != null) {
			tv_city.setText(city);
		}
		if (job != null) {
			tv_tag.setText(job);
		}
		if (herPic != null) {
			// The rounded displayer is given a radius of 1000, large enough that an ordinary
			// avatar comes out with fully rounded corners.
			ImageLoader.getInstance().displayImage(url, herPic, new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(1000)).build());
		 }
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_topbar_homepageicon:
			finish();
			break;
		}
	}

	@Override
	protected void initData() {
		// The profile request has to run before the pager is built, since that request fills
		// shopId.
		getUserInfo();
	}

	/**
	 * Builds two pages: the selling fragment, created for the current shopId, and the
	 * HerYiChuPaiFragment page. sellFragment is also kept as a field.
	 */
	private List<Fragment> createFragments() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		sellFragment = HerSellFragment.newInstance(shopId);
		HerYiChuPaiFragment myYiFragment = new HerYiChuPaiFragment();
		fragments.add(sellFragment);
		fragments.add(myYiFragment);
		return fragments;
	}

	/**
	 * 配置Pager
	 */
	final void setupPager() {
		// Converts 4 dp to pixels for this screen; at a display density of 2.0 this gives 8 px
		// between pages.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		List<Fragment> fragments = createFragments();
		HerHomePagerAdapter adapter = new HerHomePagerAdapter(
				getSupportFragmentManager(), fragments, titles);
		herpager.setAdapter(adapter);
		// The tab strip is sized from the inherited screenWidth less 50 px, before the pager is
		// attached to it.
		tabs.setDoubleSize(screenWidth - 50);
		herpager.setPageMargin(pageMargin);
		// The adapter is set on the pager before the tab strip is linked to it, so the strip can
		// read the adapter's page titles.
		tabs.setViewPager(herpager);
	}


	private void getUserInfo() {
		RequestParams params = new RequestParams();
		// Posts the profile request with the user id under the parameter name "userid".
		params.put("userid", userId);
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(this,"http://api.shop.example:8080/shop/user/getUserInfo?", params, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							getUserInfo userInfoCallBack = ShopJsonParser.fromJson2(json,getUserInfo.class);
								// When data is null nothing is shown and the pager is never set
								// up.
								if (userInfoCallBack.getData() != null) {
									getUserInfo.User info = userInfoCallBack.getData();
									// shopId is assigned before setupPager so that createFragments
									// passes the right id to the selling fragment.
									shopId = info.getShopid();
	                                bindUserInfo(info.getNick(),info.getSign(), info.getCity(), info.getJob(),info.getPic());
									setupPager();
								} 
							} catch (Exception e) {
							// Any parse or binding error is printed and dropped, leaving the
							// header and pager as they were.
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					}
				});
	}

}
