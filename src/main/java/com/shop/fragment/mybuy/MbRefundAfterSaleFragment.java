/*
 * Lists the signed-in user's orders fetched with state 4 and page 1, using the same layout and
 * adapter as the all-orders tab. initData hides the group arrow, wires the home link and sends the
 * request without a loading modal. On a parsed response with code 200, a non-empty list is bound
 * and every group is expanded; an empty list shows the empty-state panel instead. Responses with
 * any other code and failed requests change nothing on screen.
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

public class MbRefundAfterSaleFragment extends BaseFragment{

	@InjectView(R.id.eblistView_mybuyAll)
	ExpandableListView eblistView_mybuyAll;
	@InjectView(R.id.rl_myyued_nothaveany)
	RelativeLayout rl_myyued_nothaveany;
	@InjectView(R.id.jumphome)
	TextView jumphome;
	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		// This reuses the all-orders layout, so the injector finds the same three view ids.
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
		// This uses the getInstance overload that takes the activity, unlike the all-orders tab,
		// and a signed-in user is still required.
		params.put("bid", LoginManager.getInstance(getActivity()).getLoginInfo().getUser().getId());
		// Only this value differs from the sibling tabs' requests, which send -1 and 3.
		params.put("state", 4);
		params.put("pagenum", 1);
		client.post(getActivity(), "http://203.0.113.1:8080/shop/order/byb?", params,
				new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				try {
					MyBuy buy = ShopJsonParser.fromJson2(StreamToString.bytesToString(bytes), MyBuy.class);
					// Any code other than 200 falls through without touching the list or the
					// empty-state panel.
					if (buy.getCode()==200 ) {
						// getData() must be non-null here or this throws into the catch; with an
						// empty list the empty-state panel is shown, so the size check below only
						// ever takes the non-empty branch.
						if(!buy.getData().isEmpty()){
							final List<MyBuy.BuyInfo> infos = buy.getData();
							if(infos.size()==0||infos==null){
								rl_myyued_nothaveany.setVisibility(View.VISIBLE);
							} else {
								rl_myyued_nothaveany.setVisibility(View.GONE);
							}
							eblistView_mybuyAll.setAdapter(new BuyInfoAdaptet(infos,getActivity()));
							eblistView_mybuyAll.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
								@Override
								public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
									Intent intent = new Intent(getActivity(), MyBuyDetailsActivity.class);
									// Only the order object is passed here; unlike the all-orders
									// tab, no seller phone extra is sent.
									intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable) infos.get(groupPosition));
									openActivity(intent);
									return false;
								}
							});
							// Expansion follows setAdapter so every order group opens; the
							// adapter's group count bounds it, since expanded rows raise getCount.
							for (int x = 0; x < eblistView_mybuyAll.getExpandableListAdapter().getGroupCount(); x++) {  
								eblistView_mybuyAll.expandGroup(x);//关键步骤1,设置数据展开
							}
						} else {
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
