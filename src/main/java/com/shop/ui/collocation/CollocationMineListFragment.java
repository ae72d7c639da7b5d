/*
 * Lists the current user's shows with CollocationMineItermediary rows. It uses the base class's
 * paging, loading guard and list handler. fetchPage asks for five rows of page 1 on refresh, or
 * page + 1 otherwise. It sends the logged-in user's id and sets loading before posting.
 */
package com.shop.ui.collocation;

import android.support.v7.widget.LinearLayoutManager;

import com.loopj.android.http.RequestParams;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.adapter.RecyclerViewHeaderFooterAdapter;
import com.shop.app.HttpApi;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.collocation.adapter.CollocationMineItermediary;

/**
 * 我的晒货
 */
public class CollocationMineListFragment extends ColloacationBaseListFragment implements
		CollocationMineItermediary.CollocateListener {

	public static CollocationMineListFragment newInstance() {
		return new CollocationMineListFragment();
	}

	@Override
	public RecyclerViewHeaderFooterAdapter createAdapter() {
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		mList.setLayoutManager(manager);
		return new RecycleViewHeaderLoadMoreAdapter(getActivity(), manager,
				new CollocationMineItermediary(getActivity(), items, this));
	}

	@Override
	public void fetchPage(boolean refresh) {
		RequestParams params = new RequestParams();
		params.put("rows", 5);
		params.put("page", refresh ? 1 : page + 1);
		// The user id is read on each fetch, so a change of login shows on the next request.
		params.put("userid", LoginManager.getInstance().getCurrentUid());
		loading = true;
		RestClient.post(HttpApi.myClothesShareListUrl, params, new CollocationListResponseHandler(refresh));
	}
}
