/*
 * Handles the reply to the state 2 order request by decoding it into a MyBuy and letting a code of
 * 200 decide the view state. Non-empty data fills the list, attaches the child click listener and
 * expands one group per order, while empty data shows the empty-order view.
 */
package com.shop.fragment.mysell;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.adapter.user.SellInfoAdaptet;
import com.shop.bean.user.MyBuy;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

class MsToBeTakeDeliveryFragment$2 extends AsyncHttpResponseHandler {
	final MsToBeTakeDeliveryFragment fragment;

	MsToBeTakeDeliveryFragment$2(MsToBeTakeDeliveryFragment msToBeTakeDeliveryFragment) {
		this.fragment = msToBeTakeDeliveryFragment;
	}

	/**
	 * A failed request changes nothing, so the views keep whatever state they had.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String body = StreamToString.bytesToString(responseBody);
			MyBuy mybuy = ShopJsonParser.fromJson2(body, MyBuy.class);
			// Any code other than 200 leaves both views untouched.
			if (mybuy.getCode() == 200) {
				if (!mybuy.getData().isEmpty()) {
					this.fragment.rl_myyued_nothaveany.setVisibility(View.GONE);
					List<MyBuy.BuyInfo> info = mybuy.getData();
					this.fragment.eblistView_mybuyAll.setAdapter(new SellInfoAdaptet(info, this.fragment.getActivity()));
					this.fragment.eblistView_mybuyAll.setOnChildClickListener(new MsToBeTakeDeliveryFragment$2$1(this, info));
					int i = 0;
					// Unlike the sibling handlers, the bound is info.size() rather than the
					// adapter's group count; for 3 orders this expands groups 0, 1 and 2.
					while (i < info.size()) {
						this.fragment.eblistView_mybuyAll.expandGroup(i);
						i++;
					}
					// Returning here skips showing the empty view below.
					return;
				}
				this.fragment.rl_myyued_nothaveany.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			// A parse failure, or a null result or data list, ends here and is only printed.
			e.printStackTrace();
		}
	}
}
