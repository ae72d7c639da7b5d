/*
 * Shows the parties of the user whose id is the "userId" extra of the hosting activity's intent.
 * createView builds a bare ListView. setUp posts one request for the first page of up to six
 * parties. When the reply parses and the fragment is still attached, the list is filled by an
 * adapter that also gets the signed-in user's id; a failure leaves the list empty.
 */
package com.shop.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.adapter.HisYiChuPaiAdapter;
import com.shop.bean.party.QueenParty;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseFragment;
import com.shop.utils.ShopJsonParser;

import org.apache.http.Header;

/** The parties of the user whose page is shown (the "userId" of the page's intent). */
public class HerYiChuPaiFragment extends BaseFragment {
	ListView list;

	@Override
	protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
		list = new ListView(getActivity());
		return list;
	}

	@Override
	protected void setUp() {
		RequestParams params = new RequestParams();
		params.put("userid", getActivity().getIntent().getStringExtra("userId"));
		params.put("page", 1);
		// A page size of 6 caps the list at six parties.
		params.put("rows", 6);
		RestClient.postToApi("party/myjoinedOrCreatePartyList?", params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				QueenParty party = ShopJsonParser.fromJson2(responseString, QueenParty.class);
				// getActivity() is null once the fragment is detached, so a late reply is dropped
				// rather than bound to a screen that is gone.
				if (party != null && getActivity() != null) {
					list.setAdapter(new HisYiChuPaiAdapter(getActivity(), party.getData(),
							LoginManager.getInstance().getCurrentUid()));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}
}
