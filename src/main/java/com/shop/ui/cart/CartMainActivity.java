/*
 * Shopping cart screen that opens only after a login check. It finds its views by id and shows the
 * order sum prefixed with the yuan sign. Taps on the coupon link and the order button go to other
 * screens. When CartManager reports new data, it shows the first shop's name in a toast.
 */
package com.shop.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calleria.shop.R;
import com.shop.bean.order.CartManager;
import com.shop.bean.order.Shop;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.account.MyCoupnsActivity;
import com.shop.ui.cart.adapter.CartSellerListAdapter;

import java.util.ArrayList;

public class CartMainActivity extends BaseLeftBackActivity implements
        View.OnClickListener, CartManager.CartDataListener {
    private final String TAG = "CartMainActivity";

    private TextView couponListText;
    private TextView orderButtonView;
    private TextView orderSumView;

    private ListView sellerListView;
    private CartSellerListAdapter sellerAdapter;

    /**
     * Starts at 0, so the sum reads "￥0" until setOrderPriceSum is called.
     */
    private int orderPriceSum = 0;

    private CartManager cartManager;
    private ArrayList<Shop> shops;

    /**
     * Starts the cart only when ensureLoggedIn returns true; otherwise nothing is launched here.
     */
    public static void start(Context from) {
        if (LoginManager.getInstance().ensureLoggedIn(from))
            from.startActivity(new Intent(from, CartMainActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cart_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setTitle("购物车");

        couponListText = (TextView) findViewById(R.id.tv_coupon_list);
        orderButtonView = (TextView) findViewById(R.id.tv_cart_order_main);
        sellerListView = (ListView) findViewById(R.id.lv_seller_list);
        orderSumView = (TextView) findViewById(R.id.tv_order_sum);
        orderSumView.setText("￥" + orderPriceSum);

        couponListText.setOnClickListener(this);
        orderButtonView.setOnClickListener(this);
        orderSumView.setOnClickListener(this);
        initAdapter();
    }

    public int getOrderPriceSum() {
        return orderPriceSum;
    }

    /**
     * Updates the stored sum and the label together, so it needs orderSumView, which is set only
     * once initViews has run.
     */
    public void setOrderPriceSum(int oPrice) {
        orderPriceSum = oPrice;
        orderSumView.setText("￥" + oPrice);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        Log.d(TAG, "CartMainActivity, onclickecd, " + view.toString());
        // The back case cancels the adapter's timers before finishing. orderSumView is registered
        // as a listener, but its id falls through to default, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.ib_bar_back:
                sellerAdapter.cancelTimers();
                finish();
                break;
            case R.id.tv_coupon_list:
                navigateTo(MyCoupnsActivity.class);
                break;
            case R.id.tv_cart_order_main:
                navigateTo(CartOrderActivity.class);
                break;
            default:
                break;

        }
    }

    private void initAdapter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void notifyDataChanged() {
        // get(0) needs a non-empty shop list; an empty list throws IndexOutOfBoundsException.
        Toast.makeText(this, cartManager.getShopList().get(0).getShopname(),
                Toast.LENGTH_SHORT).show();
    }
    /**
     * Finishes without cancelling the adapter's timers, unlike the back case in onClick.
     */
    public void onClickTitleBarBackButton(View v) {
    	finish();
    }

}
