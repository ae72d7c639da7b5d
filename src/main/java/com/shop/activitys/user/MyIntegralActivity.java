/*
 * Shows the user's points total and history. The total comes from the Bonu int passed in by the
 * account screen. The history is fetched with the user id and shown through MyJifenAdapter.
 * Tapping a row opens MyIntegralDetailActivity with that entry's amount, ct, rest and outin
 * values. No progress modal is shown for this request.
 */
package com.shop.activitys.user;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseLeftBackActivity;
import com.shop.adapter.user.MyJifenAdapter;
import com.shop.bean.user.MyJifen;
import com.shop.bean.user.MyJifen.Jifen;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

public class MyIntegralActivity extends BaseLeftBackActivity implements OnClickListener{
	@InjectView(R.id.tv_jifennumber)TextView tv_jifennumber;
	@InjectView(R.id.myjifenlistview)ListView myjifenlistview;

	

	@Override
	public int getLayout() {
		return R.layout.myintegral_activity;
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("我的积分");
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			// getInt returns 0 when the key is absent, so a bundle without Bonu shows 0.
			int bonu=bundle.getInt("Bonu");
			tv_jifennumber.setText(""+bonu);
		}
		loadIntegral();
	}

	private void loadIntegral(){
		AsyncHttpClient httpClient=new AsyncHttpClient();
		RequestParams params=new RequestParams();
		params.put("userId", LoginManager.from(this).getLoginInfo().getUser().getId());
		httpClient.post(this, "http://203.0.113.10:8080/shop/shop/myBonus?",params, new AsyncHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					String message=StreamToString.convert(responseBody);
					// The parsed data is shown directly. Any exception while converting, parsing
					// or binding is printed, and the list stays as it was.
					MyJifen myJifen=ShopJsonParser.parse(message, MyJifen.class);
					// The list is final so the click listener below reads the same list the
					// adapter shows, which keeps row positions aligned with entries.
					final List<Jifen> jifen=myJifen.getData();
					myjifenlistview.setAdapter(new MyJifenAdapter(MyIntegralActivity.this, jifen));
					myjifenlistview.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// position indexes that same list, so row i maps to jifen.get(i).
							Jifen jifen2=jifen.get(position);
							Bundle bundle=new Bundle();
							bundle.putInt("jifen", jifen2.getAmount());
							bundle.putString("ct", jifen2.getCt());
							bundle.putInt("rest", jifen2.getRest());
							bundle.putInt("outIn", jifen2.getOutin());
							// This screen always sends isJumpType 0 along with the entry's values.
							bundle.putInt("isJumpType", 0);
							openActivity(MyIntegralDetailActivity.class,bundle);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
			}
		});
	}
	
	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_topbar_jifen_inback:
			this.finish();
			break;
		default:
			break;
		}
	}
}
