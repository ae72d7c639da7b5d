/*
 * Shows the shopping cart: a seller list, an order total shown as a yuan amount, and links to the
 * coupon list and order creation. start opens the screen only when LoginManager's login check
 * passes. setOrderPriceSum keeps the field and the total label in step, so it needs initView to
 * have run first. onClick routes taps by view id, and notifyDataChanged is the cart manager
 * callback.
 */
package com.shop.activitys.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.activitys.user.MyCoupnsActivity;
import com.shop.adapter.cart.CartSellerListAdapter;
import com.shop.bean.order.CartManager;
import com.shop.bean.order.Shop;
import com.shop.manager.LoginManager;

import java.util.ArrayList;

public class CartMainActivity extends BaseLeftBackActivity implements
		View.OnClickListener,CartManager.CartDataListener {
 	
	private CartSellerListAdapter sellerAdapter; 
	private TextView couponTextView, orderTextView, orderSumView;
	private ListView sellerListView ;
	private ArrayList<Shop> shops;
	
	private final String TAG = "CartMainActivity";
	private CartManager cartManager;
	/**
	 * Starts at zero, so the label reads ￥0 until setOrderPriceSum is called.
	 */
	private int orderPriceSum = 0;
    
	public static void start(Context context) {
		if (LoginManager.getInstance().checkLogin(context)) {
			Intent intent = new Intent(context, CartMainActivity.class);
			context.startActivity(intent);
		}
	}
	
	@Override
	public int getLayout() {
		return R.layout.activity_cart_main;
	}
  
	@Override
	protected void initView(Bundle state) {
		super.initView(state);
		setTitle("购物车");
		
		couponTextView = (TextView) findViewById(R.id.tv_coupon_list);
		orderTextView = (TextView) findViewById(R.id.tv_cart_order_main);
		sellerListView = (ListView) findViewById(R.id.lv_seller_list);
		orderSumView =  (TextView) findViewById(R.id.tv_order_sum);
		orderSumView.setText("￥"+orderPriceSum);
		
		couponTextView.setOnClickListener(this);
		orderTextView.setOnClickListener(this);
		// This view's id has no case in onClick, so its taps reach default and do nothing.
		orderSumView.setOnClickListener(this);
		
		initEvents();
	}

	public int getOrderPriceSum() {
		return orderPriceSum;
	}
	
	public void setOrderPriceSum(int orderPriceSum) {
		this.orderPriceSum = orderPriceSum;
		orderSumView.setText("￥"+orderPriceSum);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		Log.d(TAG, "CartMainActivity, onclickecd, " +  v.toString());
		switch (v.getId()) {
		// Calls onExit on the seller adapter before closing, so that adapter must be set before
		// this case runs.
		case R.id.ib_bar_back:
			sellerAdapter.onExit();
			finish();
			break;
		case R.id.tv_coupon_list: //优惠券列表
			openActivity(MyCoupnsActivity.class);
			break;
		case R.id.tv_cart_order_main: //生成订单
			openActivity(CartOrderActivity.class);
			break;
		default:
			break;
		}
	}
	
	private void initEvents(){
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	public void onClickTitleBarBackButton(View view){
		finish();
	}

	@Override
	public void notifyDataChanged() {
		// Reads the first shop's name, so the shop list must hold at least one shop whenever this
		// callback fires.
		Toast.makeText(this, cartManager.getShopList().get(0).getShopname(), Toast.LENGTH_SHORT).show();
		
	}
}
