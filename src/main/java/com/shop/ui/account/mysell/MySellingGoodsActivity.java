/*
 * Lists the goods the logged-in shop has on sale and loads more as the user scrolls to the end.
 * initData shows a progress modal and calls loadSellingGoods, which fetches the first page and, on
 * code 200, builds the adapter and the item-click handler from it. After that,
 * onScrollStateChanged calls loadGoods with the current page, which starts at 2 and rises by one
 * per call. Each further page is added to the same adapter. Tapping an item opens
 * ProductDetailActivity with that item's id and closes the list.
 */
package com.shop.ui.account.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.adapter.user.MySellingGoodsAdapter;
import com.shop.bean.user.MySellingGoods;
import com.shop.bean.user.MySellingGoods.SellingGoods;
import com.shop.manager.LoginManager;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

public class MySellingGoodsActivity extends BaseActivity implements
		OnScrollListener {
	@InjectView(R.id.listview_myselling) ListView listview_myselling;
	@InjectView(R.id.ib_topbar_icon) LinearLayout ib_topbar_icon;
	@InjectView(R.id.tv_topbar_title)TextView tv_topbar_title;
	private String sellingTag = "Selling";
	private int sellTypeId = 2;
	/**
	 * Next page to request when scrolling. It starts at 2 because loadSellingGoods has already
	 * fetched page 1, so the first scroll asks for page 2 and the next for page 3.
	 */
	private int page = 2;
	/**
	 * Stays null until the first page returns code 200, and loadGoods depends on it being set.
	 */
	MySellingGoodsAdapter adapter;

	@Override
	public int getLayout() {
		return R.layout.mysellgoods_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		tv_topbar_title.setText("出售中的宝贝");
		// The activity is its own scroll listener, and scroll events are what drive paging.
		listview_myselling.setOnScrollListener(this);
		ib_topbar_icon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	protected void initData() {
		ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
		loadSellingGoods();
	}

	private void loadSellingGoods() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
		// The first load asks for page 1 with the six rows per page that loadGoods pages with.
		params.put("rows", 6);
		params.put("page", 1);
		params.put("stype", 0);
		client.post(MySellingGoodsActivity.this, "http://api.shop.example:8080/shop/shop/showOnsale?", params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							MySellingGoods goods = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody),
									MySellingGoods.class);
							int code = goods.getCode();
							if (code == 200) {
								// Declared final so the anonymous click listener below can capture
								// this first-page list.
								final List<SellingGoods> data = goods.getData();
								adapter = new MySellingGoodsAdapter(
										MySellingGoodsActivity.this, data);
								listview_myselling.setAdapter(adapter);
								listview_myselling.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
										Intent intent = new Intent(
												MySellingGoodsActivity.this,
												ProductDetailActivity.class);
										// ProductDetailActivity receives getItemId() under the
										// extra key "ShopId". Calling finish() then takes this
										// list off the back stack.
										intent.putExtra("ShopId", data.get(position).getItemId());
										startActivity(intent);
										finish();
									}
								});
							}
						} catch (Exception e) {
							// Any exception while parsing or binding is printed and swallowed,
							// which leaves the list without an adapter. The modal is still
							// dismissed below.
							e.printStackTrace();
						}

						// Placed after the try, so the modal closes whether the code was 200, some
						// other value, or parsing threw.
						ProgressModal.getInstance().dismiss();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						// Dismissing here as well keeps the modal from staying on screen after a
						// network failure.
						ProgressModal.getInstance().dismiss();
					}
				});
	}

	/**
	 * Appends a page to the existing adapter. adapter must already be set by loadSellingGoods, or
	 * addGoods throws and the catch swallows it.
	 */
	private void loadGoods(String clientUrl, int page) {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
		params.put("rows", 6);
		params.put("page", page);
		params.put("stype", 0);
		// Unlike the first load, later pages also send userId, but only when the logged-in user's
		// id is non-empty.
		if(!StreamToString.isNullOrEmpty(LoginManager.getInstance(this).getLoginInfo().getUser()
				.getId()))
		{
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser()
				.getId());
		}
		// A 15-second connect timeout applies to paging requests only; the first load uses the
		// client's default timeout.
		client.setConnectTimeout(15000);
		client.post(MySellingGoodsActivity.this, clientUrl, params,
				new AsyncHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							MySellingGoods goods = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody),
									MySellingGoods.class);
							int code = goods.getCode();
							if (code == 200) {
								final List<SellingGoods> data = goods.getData();
								switch (goods.getCode()) {
								case 200:
									adapter.addGoods(data);
									// Tells the ListView its data changed so it redraws, now
									// including the rows just added.
									adapter.notifyDataSetChanged();
									break;
								default:
									Toast.makeText(MySellingGoodsActivity.this,
											"没有更多了", Toast.LENGTH_SHORT).show();
									break;
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
					}
				});

	}

	/**
	 * Loads the next page once scrolling stops with the last item visible.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only when scrolling has stopped and the last adapter row is visible. For example,
		// with 6 rows getCount() is 6 and the last visible position must be 5.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			// The post-increment passes the current value and then advances it: the first call
			// sends 2 and leaves page at 3.
			loadGoods("http://api.shop.example:8080/shop/shop/showOnsale?", page++);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
