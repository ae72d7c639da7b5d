/*
 * Lets the user enter a delivery address and send it to the shop server. The back icon closes the
 * screen. The save button first checks that all seven input fields hold text. Only then does
 * saveAddress post the values, together with the logged-in user's id, as form parameters. The JSON
 * reply decides whether the screen closes or shows the server's message.
 */
package com.shop.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.ui.BaseActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class AddShouHuoAddressActivity extends BaseActivity {

	@InjectView(value = R.id.ib_topbar_icon)
	LinearLayout ib_topbar_icon;
	@InjectView(value = R.id.tv_topbar_title)
	TextView tv_topbar_title;
	@InjectView(value = R.id.tv_save)
	TextView tv_save;
	@InjectView(value = R.id.ed_shouhuoname)
	EditText ed_shouhuoname;
	@InjectView(value = R.id.ed_phonenumbers)
	EditText ed_phonenumbers;
	@InjectView(value = R.id.ed_youbiannumber)
	EditText ed_youbiannumber;
	@InjectView(value = R.id.ed_sheng)
	EditText ed_sheng;
	@InjectView(value = R.id.ed_shi)
	EditText ed_shi;
	@InjectView(value = R.id.ed_qu)
	EditText ed_qu;
	@InjectView(value = R.id.ed_xiangxidizhi)
	EditText ed_xiangxidizhi;

	@Override
	public int getLayout() {
		return R.layout.addshouhuoaddress_activity;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		tv_topbar_title.setText("添加地址");

		ib_topbar_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initData() {
		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The check is an exact match against the empty string, so a field holding only
				// spaces counts as filled; if any one of the seven fields is empty, a toast
				// appears and nothing is sent.
				if(ed_shouhuoname.getText().toString().equals("")||
				   ed_phonenumbers.getText().toString().equals("")||
				   ed_youbiannumber.getText().toString().equals("")||
				   ed_sheng.getText().toString().equals("")||
				   ed_shi.getText().toString().equals("")||
				   ed_qu.getText().toString().equals("")||
				   ed_xiangxidizhi.getText().toString().equals("")){
					Toast.makeText(AddShouHuoAddressActivity.this, "请完善收货信息！", Toast.LENGTH_SHORT).show();
				}else{
					saveAddress();
				}
			}
		});

	}

	/**
	 * Each parameter key maps to one input field, and the keys must match what the server reads.
	 * The userId comes from LoginManager's stored login info, so this needs a logged-in user.
	 */
	final void saveAddress() {
		AsyncHttpClient client = new AsyncHttpClient();  
		RequestParams params = new RequestParams(); 
		params.put("name", ed_shouhuoname.getText().toString());   //所需POST参数
		params.put("mobile", ed_phonenumbers.getText().toString());   //所需POST参数
		params.put("code", ed_youbiannumber.getText().toString());   //所需POST参数
		params.put("provience", ed_sheng.getText().toString());   //所需POST参数
		params.put("city", ed_shi.getText().toString());   //所需POST参数
		params.put("district", ed_qu.getText().toString());   //所需POST参数
		params.put("street", ed_xiangxidizhi.getText().toString());   //所需POST参数
		params.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());   //所需POST参数
		// The post runs asynchronously: this method returns at once, and the screen stays open
		// until the success callback decides.
		client.post(this,"http://api.shop.example:8080/shop/address/addAddress?",params,new AsyncHttpResponseHandler() {  
            @Override  
            public void onSuccess(int sccessStatus, Header[] headers,byte[] responseBody) {  
            	 try {
            		 // The response bytes are turned into a string and parsed into SendInfo; any
            		 // exception here is only printed, which leaves the form open with no toast.
            		 SendInfo sendResult=ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), SendInfo.class);
            		 // The 200 checked here is the code field inside the JSON body, separate from
            		 // the HTTP status passed to the callback.
            		 if (sendResult.getCode() == 200) {
            			 Toast.makeText(AddShouHuoAddressActivity.this, "添加地址成功", Toast.LENGTH_SHORT).show();
            			 finish();
            		 } else {
            			 // On any other code the server's msg is shown and the form stays filled,
            			 // so the user can correct it and save again.
            			 Toast.makeText(AddShouHuoAddressActivity.this, sendResult.getMsg(), Toast.LENGTH_SHORT).show();
            		 }
            	 } catch (Exception e) {
            		 e.printStackTrace();
            	 }
            }  
            
            @Override  
            public void onFailure(int sccessStatus, Header[] headers,byte[] responseBody, Throwable arg3) {  
            }  
        });  
	}
	
}
