/*
 * Shows the signed-in buyer's orders in state 0. createView inflates the shared order-list layout.
 * initData reads the injected view fields, so they must be bound first; it hides the group
 * indicator, links jumphome to MainActivity and calls loadOrders. The response handler of that
 * request later fills the list or shows the empty layout.
 */
package com.shop.fragment.mybuy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseFragment;
import com.shop.manager.LoginManager;

public class MbToBePaidFragment extends BaseFragment{
	
	@InjectView(R.id.eblistView_mybuyAll)
	ExpandableListView eblistView_mybuyAll;
	
	@InjectView(R.id.rl_myyued_nothaveany)
	RelativeLayout rl_myyued_nothaveany;
	
	@InjectView(R.id.jumphome)
	TextView jumphome;
	
	
	
	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mybuy_all_fragment, null);
	}

	@Override
	protected void initData() {
		eblistView_mybuyAll.setGroupIndicator(null);
		jumphome.setOnClickListener(new MbToBePaidFragment$1(this));
		
		loadOrders();
		
	}

	private void loadOrders(){
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams requestParams = new RequestParams();
		// bid is the signed-in user's id; pagenum is fixed at 1, so only the first page is ever
		// requested here.
		requestParams.put("bid", LoginManager.getInstance(getActivity()).getLoginInfo().getUser().getId());
		// order state filter for this tab
		requestParams.put("state", 0);
		requestParams.put("pagenum", 1);
		client.post(getActivity(), "http://203.0.113.10:8080/shop/order/byb?", requestParams, new MbToBePaidFragment$2(this));
		
	}
	
}
