/*
 * Lists another user's collocation shares, five per page, for the user id the fragment was created
 * with. newInstance stores the id in the arguments. initFragment reads it from saved state when
 * there is some, and from the arguments otherwise. saveState writes it back, so the id survives
 * recreation. CollocationListResponseHandler handles the replies.
 */
package com.shop.ui.account;

import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.shop.support.net.RestClient;
import com.shop.ui.collocation.ColloacationBaseListFragment;

/**
 * 用户的搭配列表
 */
public class UserCollocationListFragment extends
		ColloacationBaseListFragment {

	private String userId = "";

	@Override
	public void initFragment(Bundle savedInstanceState) {
		super.initFragment(savedInstanceState);
		userId = (savedInstanceState == null) ? getArguments().getString("userId") : savedInstanceState
				.getString("userId");
	}

	public static UserCollocationListFragment newInstance(String userId) {
		UserCollocationListFragment fragment = new UserCollocationListFragment();
		Bundle args = new Bundle();
		args.putString("userId", userId);
		fragment.setArguments(args);
		return fragment;
	}
	

	@Override
	public void fetchPage(boolean refresh) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("rows", 5);
		// A refresh asks for page 1; otherwise it asks for the page after the current one, so page
		// 2 gives 3. loading is set before the post goes out.
		requestParams.put("page", refresh ? 1 : page + 1);
		requestParams.put("userid", userId);
		loading = true;
		RestClient
				.post("http://api.shop.example:8080/shop/clothesShare/getOtherClothesShareList",
						requestParams, new CollocationListResponseHandler(refresh));
	}

	@Override
	public void saveState(Bundle outState) {
		super.saveState(outState);
		outState.putString("userId", userId);
	}
}
