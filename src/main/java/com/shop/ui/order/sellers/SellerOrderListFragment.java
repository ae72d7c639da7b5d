/*
 * Configures the shared order list for a seller. newInstance stores the state in the arguments
 * under "order_state", and the overrides supply the seller endpoint, a seller adapter, and request
 * parameters built from the current user id, that state and a page number.
 */
package com.shop.ui.order.sellers;

import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.ui.order.OrderListFragment;
import com.shop.ui.order.adapter.OrderAdapter;
import com.shop.ui.order.adapter.SellerOrderAdapter;

public class SellerOrderListFragment extends OrderListFragment {

	public static SellerOrderListFragment newInstance(int orderState) {
		SellerOrderListFragment f = new SellerOrderListFragment();
		Bundle args = new Bundle();
		args.putInt("order_state", orderState);
		f.setArguments(args);
		return f;
	}

	@Override
	protected String getOrderUrl() {
		return "http://api.store.example:8080/shop/order/bys?";
	}

	@Override
	protected OrderAdapter createAdapter() {
		return new SellerOrderAdapter(orderList, getActivity());
	}

	@Override
	protected RequestParams getOrderRequestParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("sid",
				LoginManager.getInstance().getCurrentUid());
		requestParams.put("state", orderState);
		// The page is fixed at 1, so every request asks for the first page only.
		requestParams.put("pagenum", 1);
		return requestParams;
	}
	
}
