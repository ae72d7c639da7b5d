/*
 * Screen listing the user's orders requested with state 2. createView inflates the shared order
 * layout, then initData sets up the list and the home link and calls loadOrders, whose reply
 * MsToBeTakeDeliveryFragment$2 writes back into the injected fields.
 */
package com.shop.fragment.mysell;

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

public class MsToBeTakeDeliveryFragment extends BaseFragment {

	@InjectView(R.id.eblistView_mybuyAll)
	ExpandableListView eblistView_mybuyAll;// 所有订单列表
	@InjectView(R.id.rl_myyued_nothaveany)
	RelativeLayout rl_myyued_nothaveany;// 无匹配结果
	@InjectView(R.id.jumphome)
	TextView jumphome;// 无匹配结果跳转首页
	

	@Override
	protected View createView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mybuy_all_fragment, null);
	}

	@Override
	protected void initData() {
		// Removing the group indicator hides the expand arrow; the response handler expands all
		// groups itself.
		eblistView_mybuyAll.setGroupIndicator(null);
		jumphome.setOnClickListener(new MsToBeTakeDeliveryFragment$1(this));
		loadOrders();
	}

	// 下载订单
	private void loadOrders(){
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams param = new RequestParams();
		// Assumes a logged-in user, because the chain dereferences the login info and its user.
		param.put("sid", LoginManager.getInstance(getActivity())
				.getLoginInfo().getUser().getId());
		param.put("state", 2);
		// Only the first page is requested, and state 2 is the sole parameter that differs from
		// the sibling fragments, which send 0 and 1.
		param.put("pagenum", 1);
		client.post(getActivity(), "http://203.0.113.10:8080/shop/order/bys?",
				param, new MsToBeTakeDeliveryFragment$2(this));
	}

}
