/*
 * Cart screen that lists the user's shops and their items in an expandable list. It shows totals
 * in the title, the bottom bar and a footer, and passes the selected items to the order screen.
 * onResume asks CartManager for the cart. notifyDataChanged then binds or updates the adapter,
 * expands every group, refreshes prices and posts the one-second refresh task on handler2. Row
 * taps toggle selection, open product details, move the item to the wish list or delete it.
 * Quantity changes go to the server, and its reply updates the item and the prices.
 */
package com.shop.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.ui.account.MyCoupnsActivity;
import com.shop.adapter.cart.ShopListAdapter;
import com.shop.bean.order.CartManager;
import com.shop.bean.order.Shop;
import com.shop.bean.order.ShopItem;
import com.shop.bean.wish.DelOperationManager;
import com.shop.bean.wish.WishManager;
import com.shop.manager.LoginManager;
import com.shop.widget.TwoButtonBottomBar;

/**
 * 购物车Activity
 */
public class ShoppingCartActivity extends BaseLeftBackActivity implements
	ExpandableListView.OnGroupClickListener,
	ShopListAdapter.CartClickListener,
	ShopListAdapter.OnChangeItemCountListener,
	CartManager.CartDataListener,
	DelOperationManager.DelOperationListener,
	WishManager.WishDataListener {

	private static final String TAG = ShoppingCartActivity.class.getSimpleName();

	private static final int REFRESH_DELAY = 1000;

	@InjectView(R.id.two_button_bottom_bar)
	TwoButtonBottomBar mBottomBarView;

	@InjectView(R.id.cart_shop_list)
	ExpandableListView mShopListView;

	private TextView countPriceView;
	private TextView savePriceView;

	/**
	 * Left package visible so the refresh task and the quantity reply handler can reach it. It is
	 * null until the first data callback, and again after onPause.
	 */
	ShopListAdapter shopListAdapter;

	/**
	 * The source of the shop list and of every count and cost shown. The refresh task and the
	 * reply handler also read it.
	 */
	CartManager cartManager;

	/**
	 * Starts the cart only when LoginManager confirms the user is logged in.
	 */
	public static void start(Context context) {
		if (LoginManager.getInstance().ensureLoggedIn(context)) {
			context.startActivity(new Intent(context, ShoppingCartActivity.class));
		}
	}

	@Override
	public int getLayout() {
		return R.layout.activity_cart;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		initTitle();
		initBottomBar();
		// The coupon footer is added before the price footer, so it appears above it at the end of
		// the list.
		addCouponView();
		initFootView();
		initListView();
	}

	private void initTitle() {
		setTitle("购物车");
	}

	private void initBottomBar() {
		mBottomBarView.setLeftButtonColors(
			Color.WHITE,
			Color.rgb(0xda, 0x52, 0x88));

		mBottomBarView.setRightButtonColors(
			Color.rgb(0xE4, 0x64, 0x68),
			Color.WHITE);

		mBottomBarView.setLeftButton(R.drawable.c_select_button_press, "合计");
		mBottomBarView.setRightButton(Color.WHITE, "结算");
	}

	private void addCouponView() {
		View view = getLayoutInflater().inflate(
			R.layout.shopping_cart_coupon_view, mShopListView, false);
		mShopListView.addFooterView(view);
	}

	private void initFootView() {
		View view = getLayoutInflater().inflate(
			R.layout.shopping_cart_foot_view, mShopListView, false);
		countPriceView = (TextView) view.findViewById(R.id.shopping_cart_count_price);
		savePriceView = (TextView) view.findViewById(R.id.shopping_cart_save_price);
		mShopListView.addFooterView(view);
	}

	private void initListView() {
		// Hides the group arrow. onGroupClick returns true, so a tap on a shop header toggles its
		// selection instead of collapsing the group.
		mShopListView.setGroupIndicator(null);
		mShopListView.setOnGroupClickListener(this);
	}

	/**
	 * A count of 0 shows the plain title, and a count of 3 appends "(3)".
	 */
	private void updateTitle(int count) {
		String title = "购物车";
		if (count > 0) {
			title = "购物车" + "(" + count + ")";
		}
		setTitle(title);
	}

	private void updateBottomBar(int costAll, int countSelected) {
		String cost = String.format("合计：\n¥%d", costAll);
		String count = String.format("结算 (%d)", countSelected);
		mBottomBarView.setButtonTexts(cost, count);
	}

	private void updateCountPrice(int costAll) {
		String countPrice = String.format("合计：¥%d", costAll);
		countPriceView.setText(countPrice);
	}

	private void updateSavePrice(int costSaved) {
		String savePrice = String.format("立省 ¥%d!", costSaved);
		savePriceView.setText(savePrice);
	}

	/**
	 * Writes counts and costs from cartManager to the title, bottom bar and footer. Costs are cast
	 * to int for %d, so any fraction is dropped; 129.9 would show as 129.
	 */
	final void refreshPrices() {
		updateTitle(cartManager.getCountAll());
		updateBottomBar((int) cartManager.getCostAll(), cartManager.getCountSelected());
		updateCountPrice((int) cartManager.getCostAll());
		updateSavePrice((int) cartManager.getCostSaved());
	}

	@Override
	protected void initData() {

		cartManager = new CartManager(this);


	}
	@Override
	protected void onPause() {

		super.onPause();
		// Clearing the adapter makes the refresh task stop at its next run. It also makes
		// notifyDataChanged build a new adapter later.
		shopListAdapter = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removes any pending refresh run so none runs after the screen is gone.
		handler2.removeCallbacks(refreshTask);
	}

	/**
	 * Requests the cart again on every resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		//发送请求购物车列表请求
		cartManager.requestShopList();
	}

	@Override
	public void notifyMessageComming() {
		Toast.makeText(this, "操作成功 ", Toast.LENGTH_SHORT).show();

	}


	/**
	 * The first call, or the first call after a pause, builds and attaches the adapter. Later
	 * calls only swap in the current shop list. Every group is then expanded so all items are
	 * visible, and the refresh task is posted.
	 */
	@Override
		public void notifyDataChanged() {

		if (shopListAdapter == null) {

			shopListAdapter = new ShopListAdapter(this, cartManager.getShopList());

			shopListAdapter.setOnChangeItemCountListener(this);

			mShopListView.setAdapter(shopListAdapter);

		} else {

			shopListAdapter.setShopList(cartManager.getShopList());

		}

		for (int i = 0; i < cartManager.getShopList().size(); i++) {

			mShopListView.expandGroup(i);

		}

		shopListAdapter.notifyDataSetChanged();


		refreshPrices();

		handler2.post(refreshTask);

	}


	/**
	 * Created on the main thread when the activity is built, so the refresh task's posts run on
	 * that thread.
	 */
	Handler handler2 = new Handler();

	private Runnable refreshTask = new ShoppingCartActivity$1(this);

	public void onClickTitleBarBackButton(View view) {

		finish();
	}

	public void onClickTwoButtonBottomBarLeftButton(View view) {

	}

	/**
	 * Proceeds only when cartManager returns non-empty selected item data. That string goes to the
	 * order screen under the "data" extra, and the cart closes.
	 */
	public void onClickTwoButtonBottomBarRightButton(View view) {
		if (TextUtils.isEmpty(cartManager.getSelectedShopItemListData())) {
			Toast.makeText(this, "好像没有物品可以结算的哦", Toast.LENGTH_SHORT).show();

		} else {
			Intent intent = new Intent(this, CartOrderActivity.class);
			intent.putExtra("data", cartManager.getSelectedShopItemListData());
			startActivity(intent);
			finish();
		}
	}

	public void onClickCouponItem(View view) {
		navigateTo(MyCoupnsActivity.class);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

		Shop shop = (Shop) shopListAdapter.getGroup(groupPosition);
		shop.setSelected(!shop.isSelected());
		shopListAdapter.notifyDataSetChanged();
		refreshPrices();

		return true;
	}


	@Override
	public void notifyDelFinished() {
		Toast.makeText(this, "已经删除", Toast.LENGTH_SHORT).show();
		//重新请求购物车数据
		cartManager.requestShopList();
	}

	@Override
	public void onChildAction(View v, final int groupPosition, int childPosition) {

		final ShopItem shopItem = (ShopItem) shopListAdapter.getChild(groupPosition, childPosition);

		switch (v.getId()) {
			case R.id.iv_product_checked:
				// Taps on a disabled item's checkbox are ignored.
				if (shopItem.isEnable()) {
					shopItem.setSelected(!shopItem.isSelected());
					shopListAdapter.notifyDataSetChanged();
					refreshPrices();
				}
				break;
			case R.id.iv_product_image:
				Intent intent = new Intent(this, ProductDetailActivity.class);
				// Product details and the wish list use the item's tid. Deletion and quantity
				// changes use its id.
				intent.putExtra("ShopId", shopItem.getTid());
				startActivity(intent);
				break;
			case R.id.tv_move_to_wish:

				WishManager wishManager = new WishManager(this);

				wishManager.addToWishList(shopItem.getTid());

				break;
			case R.id.tv_del_product_from_cart:

				DelOperationManager delOperationManager = new DelOperationManager(this);

				delOperationManager.DeletefromCart(shopItem.getId());

				break;
		}
	}

	@Override
	public void changeItemCount(final String cartItemId, int quantity) {

		RequestParams params = new RequestParams();

		params.put("caritemid", cartItemId);

		params.put("number", quantity + "");

		Log.e("caritemid", cartItemId);
		AsyncHttpClient client = new AsyncHttpClient();

		client.post("http://api.shop.example:8080/shop/car/modify", params, new ShoppingCartActivity$2(this, cartItemId));
	}
}
