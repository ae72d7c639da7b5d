/*
 * Lists the signed-in user's orders fetched with state 3 and page 1 in an expandable list.
 * initData hides the group arrow, wires the home link and fires the request. On code 200, a
 * non-empty list hides the empty-state panel, binds the adapter and a click handler, and expands
 * every group; an empty list shows the panel. Other codes and failed requests leave the screen
 * unchanged, and no loading modal is used.
 */
package com.shop.fragment.mybuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseFragment;
import com.shop.activitys.details.MyBuyDetailsActivity;
import com.shop.activitys.home.MainActivity;
import com.shop.adapter.user.BuyInfoAdaptet;
import com.shop.bean.user.MyBuy;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

public class MbToBeEvaluatedFragment extends BaseFragment{

	@InjectView(R.id.eblistView_mybuyAll)
	ExpandableListView eblistView_mybuyAll;
	@InjectView(R.id.rl_myyued_nothaveany)
	RelativeLayout rl_myyued_nothaveany;
	@InjectView(R.id.jumphome)
	TextView jumphome;
	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		// This shares the all-orders layout, which is why the injector looks up the same ids.
		return inflater.inflate(R.layout.mybuy_all_fragment, null);
	}

	@Override
	protected void initData() {
		eblistView_mybuyAll.setGroupIndicator(null);
		jumphome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity.class);
				openActivity(intent);
			}
		});
		loadOrders();
	}
	private void loadOrders(){
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// getData and the whole user lookup need a logged-in user, or this line throws before the
		// request is sent.
		params.put("bid", LoginManager.getInstance(getActivity()).getLoginInfo().getUser().getId());
		params.put("state", 3);
		params.put("pagenum", 1);
		client.post(getActivity(), "http://203.0.113.1:8080/shop/order/byb?", params,
				new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				try {
					MyBuy buy = ShopJsonParser.fromJson2(StreamToString.bytesToString(bytes), MyBuy.class);
					// Without code 200 neither the list nor the empty-state panel is updated.
					if (buy.getCode()==200 ) {
						if(!buy.getData().isEmpty()){
							// The panel is hidden before binding, and there is no second size
							// check here.
							rl_myyued_nothaveany.setVisibility(View.GONE);
							final List<MyBuy.BuyInfo> infos = buy.getData();
							eblistView_mybuyAll.setAdapter(new BuyInfoAdaptet(infos,getActivity()));
							eblistView_mybuyAll.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
								@Override
								public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
									Intent intent = new Intent(getActivity(), MyBuyDetailsActivity.class);
									// The group position indexes infos directly, and the details
									// screen receives only the order.
									intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable) infos.get(groupPosition));
									openActivity(intent);
									return false;
								}
							});
							// Expanding after setAdapter opens every order group; the adapter's
							// group count bounds the loop, since expanded rows raise getCount.
							for (int x = 0; x < eblistView_mybuyAll.getExpandableListAdapter().getGroupCount(); x++) {  
								eblistView_mybuyAll.expandGroup(x);//关键步骤1,设置数据展开
							}
						}else {
							rl_myyued_nothaveany.setVisibility(View.VISIBLE);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

			}
		});

		
	}

}
