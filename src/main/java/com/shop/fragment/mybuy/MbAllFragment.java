/*
 * Shows the signed-in user's bought orders in an expandable list, fetched with one POST that sends
 * the user id, state -1 and page 1. initData hides the group arrow, wires the home link, shows a
 * loading modal and starts the request. The success callback parses the JSON into MyBuy, toggles
 * the empty-state panel, installs the adapter and a child-click handler, and expands every group.
 * Group positions index straight into the fetched list. The modal is dismissed on success and on
 * failure.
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
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

public class MbAllFragment extends BaseFragment {

	/**
	 * These three fields are assigned by MbAllFragment$$ViewInjector.inject and reset to null by
	 * its reset, so the names must match that injector.
	 */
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
		// Passing null removes the default expand/collapse arrow from the group rows.
		eblistView_mybuyAll.setGroupIndicator(null);
		jumphome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), MainActivity.class);
				openActivity(intent);
			}
		});
		// The modal stays up until one of the response callbacks dismisses it.
		ProgressModal.getInstance().showWithTitle(getActivity().getWindow(), "加载中");
		loadOrders();
	}

	private void loadOrders() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// A user must be signed in here, because a null login info or user would throw before any
		// request is sent.
		params.put("bid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("state", -1);
		params.put("pagenum", 1);
		// The callbacks run after loadOrders has returned, so the adapter and click listener are
		// only set from inside them.
		client.post(getActivity(), "http://203.0.113.1:8080/shop/order/byb?", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				try {
					String json = StreamToString.bytesToString(bytes);
					MyBuy bybBeans = ShopJsonParser.fromJson2(json, MyBuy.class);
					// infos is final so the click listener below can read it. With 3 orders, a tap
					// under group 2 opens infos.get(2).
					final List<MyBuy.BuyInfo> infos = bybBeans.getData();
					if (infos == null || infos.size() == 0) {
						rl_myyued_nothaveany.setVisibility(View.VISIBLE);
					} else {
						rl_myyued_nothaveany.setVisibility(View.GONE);
					}
					eblistView_mybuyAll.setAdapter(new BuyInfoAdaptet(infos, getActivity()));
					eblistView_mybuyAll.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
						@Override
						public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
							Intent intent = new Intent(getActivity(), MyBuyDetailsActivity.class);
							// The details screen gets the seller's phone and the whole order
							// object, passed as a Serializable extra.
							intent.putExtra("callseller", infos.get(groupPosition).getSellerPhone());
							intent.putExtra("com.shop.bean.user.MyBuy.BuyInfo", (Serializable) infos.get(groupPosition));
							openActivity(intent);
							// Returning false reports the click as not consumed by this handler.
							return false;
						}
					});
					// Groups start collapsed; expanding each one after setAdapter shows every
					// order's items without a tap. The adapter's group count bounds the loop,
					// since expansion adds child rows to the visible count.
					for (int x = 0; x < eblistView_mybuyAll.getExpandableListAdapter().getGroupCount(); x++) {
						eblistView_mybuyAll.expandGroup(x);// 关键步骤1,设置数据展开
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// This sits after the try/catch, so the modal also closes when parsing or binding
				// throws.
				ProgressModal.getInstance().dismiss();
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				ProgressModal.getInstance().dismiss();
			}
		});

	}

	@Override
	public void release() {
		super.release();
	}
}
