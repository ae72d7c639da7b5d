/*
 * Lists the user's coupons and returns the tapped one to the caller as an activity result.
 * initView caches CouponManager, reads the spending cap, asks the manager to load coupons and
 * binds the adapter; the manager later calls notifyDataChanged to push the refreshed list into
 * that adapter.
 */
package com.shop.activitys.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.adapter.coupon.CouponListAdapter;
import com.shop.bean.coupon.Coupon;
import com.shop.bean.coupon.CouponManager;

import java.util.List;

//优惠卷列表，进行到订单确认时
public class CartCouponActivity extends BaseLeftBackActivity implements
		AdapterView.OnItemClickListener, CouponManager.CouponListener {
	/**
	 * Intent key for the cap on a coupon's total that the caller will accept.
	 */
	public static final String EXTRA_COUNT = "count";

	@Override
	public int getLayout() {
		return R.layout.mycoupons_activity;
	}

	@Override
	protected void initView(Bundle state) {
		super.initView(state);
		setTitle("我的优惠券");
		couponManager = CouponManager.getInstance(this);
		// With no extra, the cap is Integer.MAX_VALUE, which acts as no limit.
		maxCouponTotal = getIntent().getIntExtra(EXTRA_COUNT,
				Integer.MAX_VALUE);
		couponManager.requestCoupon();
		initAdapter();
	}

	/**
	 * 初始化Listener
	 */
	private void initAdapter() {
		couponAdapter = new CouponListAdapter(this,
				couponManager.getCouponList());
		listview_myintegal.setAdapter(couponAdapter);
		listview_myintegal.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {

	}

	/**
	 * called by CouponManager
	 */
	@Override
	public void notifyDataChanged() {
		couponList = couponManager.getCouponList();
		couponAdapter.setCouponList(couponList);

	}

	private CouponListAdapter couponAdapter;
	private CouponManager couponManager;
	private List<Coupon> couponList;
	@InjectView(R.id.listview_myintegal)
	ListView listview_myintegal;

	private int maxCouponTotal;

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Example: with cap 100, a coupon of total 150 only shows the toast and keeps the screen
		// open, while total 80 is returned.
		if (((Coupon) adapterView.getItemAtPosition(position)).getTotal() > maxCouponTotal) {
			Toast.makeText(CartCouponActivity.this, "选择的优惠卷不符合要求哦",
					Toast.LENGTH_SHORT).show();
		} else {
			// Reuses the launching intent as the result, so its original extras, including count,
			// go back with the coupon amount and id.
			Intent data = getIntent();
			data.putExtra("coupon_quota",
					((Coupon) adapterView.getItemAtPosition(position))
							.getAmount());
			data.putExtra("coupon_id", ((Coupon) adapterView
					.getItemAtPosition(position)).getId());
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
