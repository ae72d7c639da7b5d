/*
 * Coupon picker that the cart opens for a result. start passes the order amount as a float limit,
 * and initViews asks CouponManager for coupons and shows the manager's current list.
 * notifyDataChanged swaps in the refreshed list. A tap returns the chosen coupon's amount and id
 * only when its total does not exceed the limit.
 */
package com.shop.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.coupon.CouponListAdapter;
import com.shop.bean.coupon.Coupon;
import com.shop.bean.coupon.CouponManager;
import com.shop.ui.BaseLeftBackActivity;

import java.util.List;

public class CartCouponActivity extends BaseLeftBackActivity implements
        AdapterView.OnItemClickListener, CouponManager.CouponListener {
    public static final String EXTRA_COUNT = "count";
    @InjectView(R.id.listview_myintegal)
    ListView listview_myintegal;
    private CouponListAdapter couponAdapter;
    private List<Coupon> coupons;
    private CouponManager couponManager;
    /**
     * Upper bound for a coupon's total; it is Float.MAX_VALUE when the intent has no count, so
     * every coupon is then accepted.
     */
    private float amountLimit;

    public static void start(Activity activity, int count, int req) {
        Intent intent = new Intent(activity, CartCouponActivity.class);
        // read back with getFloatExtra, so it must be stored as a float
        intent.putExtra(EXTRA_COUNT, (float) count);
        activity.startActivityForResult(intent, req);
    }

    @Override
    public int getLayout() {
        return R.layout.mycoupons_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setTitle("我的优惠券");

        couponManager = CouponManager.getInstance(this);
        amountLimit = getIntent().getFloatExtra(EXTRA_COUNT, Float.MAX_VALUE);
        // The adapter below starts with whatever list the manager holds at this point; lists later
        // delivered to notifyDataChanged replace it.
        couponManager.requestCoupon();

        setupAdapter();
    }

    private void setupAdapter() {
        couponAdapter = new CouponListAdapter(this, couponManager.getCouponList());
        listview_myintegal.setAdapter(couponAdapter);
        listview_myintegal.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void notifyDataChanged() {
        coupons = couponManager.getCouponList();
        couponAdapter.setCouponList(coupons);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Coupon coupon = (Coupon) parent.getItemAtPosition(position);
        // For example, when started with count 100, a coupon with a total of 120 is refused with a
        // toast, while one of 100 or 80 is returned.
        if (coupon.getTotal() > amountLimit) {
            Toast.makeText(this, "选择的优惠卷不符合要求哦", Toast.LENGTH_SHORT).show();
        } else {
            // Reusing the launching intent means the result still carries the count extra
            // alongside coupon_quota and coupon_id.
            Intent intent = getIntent();
            intent.putExtra("coupon_quota", ((Coupon) parent.getItemAtPosition(position)).getAmount());
            intent.putExtra("coupon_id", ((Coupon) parent.getItemAtPosition(position)).getId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
