/*
 * Shows the logged-in user's wish list as an expandable list. initViews removes the group
 * indicator and starts the request, and WishListActivity$1 fills the list when the reply arrives.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.ProgressModal;

public class WishListActivity extends BaseLeftBackActivity {

	@InjectView(R.id.wishlistview)
	ExpandableListView wishlistview;
	
	private RequestParams params;
	private AsyncHttpClient client;
	
	@Override
	public int getLayout(){
		return R.layout.wishlist_activity;
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		wishlistview.setGroupIndicator(null);
		loadWishList();
	}

	@Override
	protected void initData() {
	}
	
	private void loadWishList() {
		// The progress modal covers the window until the reply handler dismisses it.
		ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
		client = new AsyncHttpClient();
		params = new RequestParams();
		// The timeout is 30000 ms, that is, 30 seconds.
		client.setTimeout(30000);
		// The uid is read from the stored login, so this screen expects a logged-in user.
		params.put("uid",LoginManager.getInstance(this).getLoginInfo().getUser().getId());
		client.post(this, "http://api.shop.example:8080/shop/wish/getWishItem?",params,new WishListActivity$1(this));
	}
}
