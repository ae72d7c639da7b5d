/*
 * Shows the seller's "my sales" screen. It hosts a seller order list fragment, requests the user's
 * items on sale, shows their count and up to five image tiles, and routes taps to the self-sale,
 * shares, new-post and selling-goods screens. initViews sets the title and the fragment. initData
 * then sends the request and registers the click listeners. The request's callback fills
 * tv_mysell_selling and ll_mysell_imgss when the response arrives.
 */
package com.shop.ui.account.mysell;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.bean.user.MySellInfo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.account.MySharesActivity;
import com.shop.ui.collocation.NewPostActivity;
import com.shop.ui.order.sellers.SellerOrderFragment;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.utils.CommonUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class MySellActivity extends BaseLeftBackActivity implements
		OnClickListener {

	@InjectView(R.id.tv_mysell_selling)
	TextView tv_mysell_selling;
	@InjectView(R.id.tv_mysell_sell)
	TextView tv_mysell_sell;
	@InjectView(R.id.ll_mysell_imgss)
	LinearLayout ll_mysell_imgss;
	@InjectView(R.id.tv_my_shares)
	TextView tvMyShares;

	@OnClick(R.id.tv_show) void openNewPost() {
		NewPostActivity.start(this, "");
	}

	@Override
	public int getLayout() {

		return R.layout.mysell_activity;
	}

	private String tag = "MySell";
	/**
	 * Number of entries in the response's item list. It caps how many tiles are drawn, while the
	 * label shows the server's itemscount, which may differ.
	 */
	int sellingCount;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("我卖的");
		// Looking the fragment up by its tag first lets a recreated activity reuse the one the
		// fragment manager restored, instead of putting a second copy into fl_orders.
		sellerOrderFragment = (SellerOrderFragment) getSupportFragmentManager()
				.findFragmentByTag("seller_orders");
		if (sellerOrderFragment == null) {
			sellerOrderFragment = new SellerOrderFragment();
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_orders,
					sellerOrderFragment, "seller_orders").commit();
		}
	}

	@Override
	protected void initData() {
		loadSellList();
		setListeners();
	}

	private void setListeners() {

		this.tv_mysell_sell.setOnClickListener(this);
		this.tvMyShares.setOnClickListener(this);

	}

	private void loadSellList() {
		RequestParams p = new RequestParams();
		p.put("userId", LoginManager.getInstance(this).getLoginInfo()
				.getUser().getId());
		p.put("shopId", LoginManager.getInstance(this).getLoginInfo()
				.getShopId());
		// rows asks for five items, matching the five-tile limit applied to the response. userId
		// and shopId come from the current login info.
		p.put("rows", 5);
		
		

		RestClient.post("http://api.mall.example:8080/shop/shop/mySell?", p,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String json = StreamToString.bytesToString(responseBody);
							MySellInfo mInfo = ShopJsonParser.fromJson2(json,
									MySellInfo.class);
							if (mInfo.getData() == null
									|| mInfo.getCode() != 200) {
								return;
							}
							sellingCount = mInfo.getData().getItemDto().size();
							tv_mysell_selling.setText("出售中的("
									+ mInfo.getData().getItemscount() + ")");

							int width = CommonUtil.getScreenWidth(MySellActivity.this)
									- CommonUtil.dipToPx(MySellActivity.this, 70);
							// Tiles are capped at five: eight items give five tiles, three items
							// give three, and an empty list gives none. Tiles are appended to
							// whatever ll_mysell_imgss already holds.
							int count = sellingCount > 5 ? 5 : sellingCount;

							for (int i = 0; i < count; i++) {
								ImageView image = new ImageView(
										MySellActivity.this);
								image.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										navigateTo(MySellingGoodsActivity.class);
									}
								});
								image.setScaleType(ImageView.ScaleType.CENTER_CROP);
								// Each tile is a square of width / 5. On a 720 px screen where
								// 70dp is 140 px, width is 580 and tiles are 116 px.
								LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(
										width / 5, width / 5);
								ip.setMargins(
										CommonUtil
												.dipToPx(MySellActivity.this, 5),
										0,
										CommonUtil
												.dipToPx(MySellActivity.this, 5), 0);
								image.setLayoutParams(ip);

								ImageLoader
										.getInstance()
										.displayImage(mInfo.getData().getItemDto()
														.get(i).getImg(),
												image);
								ll_mysell_imgss.addView(image);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Failures are ignored, so the label and tile row keep their layout defaults.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

					}
				});
	}

	private String[] statusTitles = { "全部", "待付款", "待发货", "待收货", "待评价",
			"退款售后" };

	private SellerOrderFragment sellerOrderFragment;

	

	@Override
	public void onClick(View v) {
		// Only the sell and shares views register this activity as their listener. Any other id
		// falls through the switch and does nothing.
		switch (v.getId()) {
		case R.id.tv_mysell_sell:
			this.navigateTo(SelfSaleActivity.class);
			break;
		case R.id.tv_my_shares:
			MySharesActivity.start(this);
			break;

		}
	}

}
