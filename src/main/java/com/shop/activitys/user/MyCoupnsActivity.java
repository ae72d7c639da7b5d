/*
 * Lists the signed-in user's coupons. initView sets the title and immediately posts the user id to
 * the server while a progress modal is showing. A reply with code 200 is handed to MyCoupnsAdapter
 * on the list view as a list of Counpns. The request is made once per creation, not on every
 * start.
 */
package com.shop.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.adapter.user.MyCoupnsAdapter;
import com.shop.bean.user.MyCounpns;
import com.shop.bean.user.MyCounpns.Counpns;
import com.shop.manager.LoginManager;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

public class MyCoupnsActivity extends BaseLeftBackActivity {
	@InjectView(R.id.listview_myintegal)
	ListView listview_myintegal;

	
	@Override
	public int getLayout() {
		return R.layout.mycoupons_activity;
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("我的优惠券");
		loadCoupons();
	}

	@Override
	protected void initData() {
	}
	
	private void loadCoupons(){
		ProgressModal.getInstance().show(this.getWindow(), "加载中");
		AsyncHttpClient httpClient=new AsyncHttpClient();
		RequestParams params=new RequestParams();
		// The id is sent under the key uuid, while the account and points requests send it under
		// userId.
		params.put("uuid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		httpClient.post(this, "http://203.0.113.10:8080/shop/user/myYouhuiquanList?", params,new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					String message=StreamToString.convert(responseBody);
					MyCounpns myCounpns=ShopJsonParser.parse(message, MyCounpns.class);
					// Any other code leaves the list empty and shows no message. In either case
					// the modal is dismissed after the try block.
					if(myCounpns.getCode()==200){
						List<Counpns> counpns=myCounpns.getData();
						// Each successful load sets a new adapter, replacing any earlier one.
						listview_myintegal.setAdapter(new MyCoupnsAdapter(counpns,MyCoupnsActivity.this));
					}	
				} catch (Exception e) {
					e.printStackTrace();
				}
				// This is reached after success and after a swallowed exception alike, so the
				// modal never stays open once a reply arrives.
				ProgressModal.getInstance().dismiss();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// A failed request only closes the modal and leaves the list as it was.
				ProgressModal.getInstance().dismiss();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
