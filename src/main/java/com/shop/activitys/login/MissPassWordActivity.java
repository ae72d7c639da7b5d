/*
 * First step of password recovery: the user enters a phone number, and checkUserExists validates
 * it and asks the server whether it is registered. If it is, MissPassWordActivity$2 calls
 * sendVerificationCode, which posts the SMS request. When that succeeds, MissPassWordActivity$3
 * moves on to MissSetWordActivity. Both requests send the same "mobile" parameter, read from
 * et_missphonenumber each time.
 */
package com.shop.activitys.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.shop.activitys.BaseActivity;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.StreamToString;

public class MissPassWordActivity extends BaseActivity {
	
	@InjectView(R.id.et_missphonenumber)	 EditText et_missphonenumber ;
	@InjectView(R.id.jump_next)	 			 Button jump_next ;
	
	/**
	 * Finishes only this screen, unlike LoginActivity's back.
	 */
	public void back(View view) {
		finish() ;
	}
	
	@Override
	protected void initData() {
	}
	
	@Override
	protected void initView(Bundle paramBundle) {
		bindListeners() ;
	}

	private void bindListeners() {
		jump_next.setOnClickListener(new MissPassWordActivity$1(this));
	}
	
	final void checkUserExists(){
		// An empty number or one that is not in mobile format gets a toast, and no request or
		// progress modal follows.
		if(StreamToString.isEmpty(et_missphonenumber.getText().toString()) || !DeviceUtil.isMobileNumber(et_missphonenumber.getText().toString())){
		    StreamToString.showToast(this, "格式错误");
            return ;
		}else{
          ProgressModal.getInstance().show(getWindow(), "请求中");
          AsyncHttpClient client = new AsyncHttpClient() ;
          RequestParams params = new RequestParams() ;
          params.put("mobile", et_missphonenumber.getText().toString()) ;
          client.post(this,"http://203.0.113.10:8080/shop/user/isUserExist?",params, new MissPassWordActivity$2(this));
		}
	}
	
	/**
	 * The number is checked again here because the field may have changed since the existence
	 * check. The params are built before the check but are only sent if it passes.
	 */
	final void sendVerificationCode(){
		AsyncHttpClient client = new AsyncHttpClient() ;
        RequestParams params = new RequestParams() ;
        params.put("mobile", et_missphonenumber.getText().toString()) ;
        if(!DeviceUtil.isMobileNumber(et_missphonenumber.getText().toString())){//手机号格式不正确
            StreamToString.showToast(this, "格式错误");
            return ;
        }
        // This label is the only progress shown during the SMS request; MissPassWordActivity$3
        // resets it only when parsing fails.
        jump_next.setText("提交中") ;
        client.post(this,"http://203.0.113.10:8080/shop/user/sendsms?",params, new MissPassWordActivity$3(this));
	    
	}

	@Override
	public int getLayout() {
		return R.layout.misspassword_activity ;
	}

}
