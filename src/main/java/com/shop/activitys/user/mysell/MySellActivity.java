/*
 * Sell dashboard: it fetches a summary of the seller's listed goods and party counts, shows order
 * lists in six tabbed fragments, and sends taps on the sell and party labels to other screens.
 * initData sends the summary request, whose handler fills the counters and itemCount. onStart
 * binds the label clicks and builds the pager. onClick reads itemCount, so the screen the go-party
 * label opens depends on whether the summary has arrived.
 */
package com.shop.activitys.user.mysell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.activitys.newSale.SelfSaleActivity;
import com.shop.activitys.party.PartyNameEditActivity;
import com.shop.adapter.home.HerHomePagerAdapter;
import com.shop.fragment.mysell.MsAllFragment;
import com.shop.fragment.mysell.MsRefundAfterSaleFragment;
import com.shop.fragment.mysell.MsToBeEvaluatedFragment;
import com.shop.fragment.mysell.MsToBePaidFragment;
import com.shop.fragment.mysell.MsToBeShippedFragment;
import com.shop.fragment.mysell.MsToBeTakeDeliveryFragment;
import com.shop.manager.LoginManager;
import com.shop.widget.pagertab.MyBuyAndSellPageSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我卖的界面
 */
public class MySellActivity extends BaseLeftBackActivity implements
		OnClickListener {

	@InjectView(R.id.tab_strip)
	MyBuyAndSellPageSlidingTabStrip tab_strip;
	@InjectView(R.id.vp_pager)
	ViewPager vp_pager;
	@InjectView(R.id.tv_mysell_selling)
	TextView tv_mysell_selling;
	@InjectView(R.id.tv_mysell_sell)
	TextView tv_mysell_sell;
	@InjectView(R.id.ll_mysell_imgss)
	LinearLayout ll_mysell_imgss; /*
								 * 出售中商品的图片.
								 */
	@InjectView(R.id.tv_mysell_fireparty)
	TextView tv_mysell_fireparty;
	@InjectView(R.id.tv_mysell_joinparty)
	TextView tv_mysell_joinparty;
	@InjectView(R.id.tv_mysell_goparty)
	TextView tv_mysell_goparty;

	/**
	 * Set from the summary response; it stays 0 until then, or when the response has no data.
	 */
	int itemCount;

	/**
	 * One title per fragment, in the order createFragments adds them; the two lists must keep the
	 * same length and order.
	 */
	private String[] tabTitles = new String[] { "全部", "待付款", "待发货", "待收货", "待评价",
	 "退款售后" };

	@Override
	public int getLayout() {
		return R.layout.mysell_activity;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("我卖的");
	}

	@Override
	protected void initData() {
		// Only the summary is requested here; the tab fragments are set up in onStart.
		requestSummary();
	}

	@Override
	protected void onStart() {
		bindClickListeners();
		// Runs on every onStart, so each return to the screen creates six new fragments and a new
		// adapter.
		setupPager();
		super.onStart();
	}

	private void bindClickListeners() {
		tv_mysell_goparty.setOnClickListener(this);
		tv_mysell_joinparty.setOnClickListener(this);
		tv_mysell_fireparty.setOnClickListener(this);
		tv_mysell_sell.setOnClickListener(this);
	}

	private String tag = "MySell";

	private void requestSummary() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Both ids are read from the stored login info, so a logged-in user with a user object is
		// required before this runs.
		params.put("userId", (LoginManager.Initialize(this).getLoginInfo().getUser().getId()));
		params.put("shopId", (LoginManager.Initialize(this).getLoginInfo().getShopId()));
		// rows is 5, the same limit the response handler applies to thumbnails.
		params.put("rows", 5);

		client.post(this, "http://203.0.113.10:8080/shop/shop/mySell?",
				params, new MySellActivity$1(this));
	}

	private List<Fragment> createFragments() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		Fragment msAllFragment = new MsAllFragment();
		Fragment msToBePaidFragment = new MsToBePaidFragment();
		Fragment msToBeShippedFragment = new MsToBeShippedFragment();
		Fragment msToBeTakeDeliveryFragment = new MsToBeTakeDeliveryFragment();
		Fragment msToBeEvaluatedFragment = new MsToBeEvaluatedFragment();
		Fragment msRefundAfterSaleFragment = new MsRefundAfterSaleFragment();
		fragments.add(msAllFragment);
		fragments.add(msToBePaidFragment);
		fragments.add(msToBeShippedFragment);
		fragments.add(msToBeTakeDeliveryFragment);
		fragments.add(msToBeEvaluatedFragment);
		fragments.add(msRefundAfterSaleFragment);
		return fragments;
	}

	private void setupPager() {
		// Converts 6dp to pixels for the gap between pages.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 6, getResources()
						.getDisplayMetrics());
		List<Fragment> fragments = createFragments();
		HerHomePagerAdapter adapter = new HerHomePagerAdapter(
				getSupportFragmentManager(), fragments, tabTitles);

		vp_pager.setAdapter(adapter);
		tab_strip.setDoubleSize(screenWidth);
		vp_pager.setPageMargin(pageMargin);

		// 将viewpager和pagertab绑定
		tab_strip.setViewPager(vp_pager);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_mysell_sell:
			openActivity(SelfSaleActivity.class);
			break;
		case R.id.tv_mysell_goparty:
			// Only a positive itemCount leads to PartyNameEditActivity; with no items, or before
			// the summary arrives, NotSellGoodsActivity opens.
			if (itemCount > 0) {
				Bundle bundle = new Bundle();
				bundle.putInt("editCode", 0);
				openActivity(PartyNameEditActivity.class);
			} else {
				openActivity(NotSellGoodsActivity.class);
			}
			break;
		case R.id.tv_mysell_joinparty:
			Bundle bundle2 = new Bundle();
			// The partyCode extra selects joined or created parties in MyPartyActionActivity,
			// which treats a missing extra as joined.
			bundle2.putInt("partyCode", MyPartyActionActivity.JOINED_TYPE);
			openActivity(MyPartyActionActivity.class, bundle2);
			break;
		case R.id.tv_mysell_fireparty:
			Bundle bundle1 = new Bundle();
			bundle1.putInt("partyCode", MyPartyActionActivity.CREATED_TYPE);
			openActivity(MyPartyActionActivity.class, bundle1);
			break;
		}
	}
}
