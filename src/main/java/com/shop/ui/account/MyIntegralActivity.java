/*
 * Shows the user's points. initViews displays the total passed in the "Bonu" extra, then
 * loadIntegral posts the user id and fills the list with the returned entries. Tapping an entry
 * opens MyIntegralDetailActivity with that entry's amount, time, remaining points and direction.
 * This screen shows no progress indicator while the request runs.
 */
package com.shop.ui.account;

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
import com.shop.adapter.user.MyJifenAdapter;
import com.shop.bean.user.MyJifen;
import com.shop.bean.user.MyJifen.Jifen;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

public class MyIntegralActivity extends BaseLeftBackActivity implements OnClickListener {
	
	@InjectView(R.id.tv_jifennumber)TextView tv_jifennumber;
	@InjectView(R.id.myjifenlistview)ListView myjifenlistview;

	@Override
	public int getLayout() {
		return R.layout.myintegral_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitle("我的积分");
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			// getInt returns 0 when the extras hold no "Bonu" key, so the label then shows 0. With
			// no extras at all, the label keeps its layout text.
			int bonu = extras.getInt("Bonu");
			tv_jifennumber.setText(""+bonu);
		}
		loadIntegral();
	}
	private void loadIntegral() {
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("userId", LoginManager.getInstance(this).getLoginInfo()
				.getUser().getId());
		client.post(this, "http://api.shop.example:8080/shop/shop/myBonus?",params, new AsyncHttpResponseHandler(){
			@Override
				public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
				try {
				String json = StreamToString.bytesToString(responseBody);
				MyJifen myJifen = ShopJsonParser.fromJson2(json, MyJifen.class);
				// Kept final so the item listener can index into it. The position maps directly
				// onto this list, the same one the adapter was given. If parsing throws, the
				// exception is caught and printed and the list gets no adapter.
				final List<Jifen> jifenList = myJifen.getData();
				myjifenlistview.setAdapter(new MyJifenAdapter(MyIntegralActivity.this, jifenList));
				myjifenlistview.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> adapterview,View view, int position, long id) {
						Jifen jifen = jifenList.get(position);
						Bundle bundle = new Bundle();
						bundle.putInt("jifen", jifen.getAmount());
						bundle.putString("ct", jifen.getCt());
						bundle.putInt("rest", jifen.getRest());
						bundle.putInt("outIn", jifen.getOutin());
						// This screen always passes 0 for isJumpType.
						bundle.putInt("isJumpType", 0);
						navigateTo(MyIntegralDetailActivity.class, bundle);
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

	/**
	 * Finishes the activity when the clicked view has id ll_topbar_jifen_inback; other ids are
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_topbar_jifen_inback:
			finish();
			break;

		default:
			break;
		}
	}
	
}
