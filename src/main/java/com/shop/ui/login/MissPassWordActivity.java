/*
 * First step of password recovery. The next button checks the phone number locally, then asks
 * isUserExist whether it is registered. If data.isExist is 1, sendVerificationCode posts the
 * number to sendsms. A 200 code opens MissSetWordActivity with the number and finishes this
 * screen. The progress modal covers only the existence check, while the button label shows the SMS
 * step.
 */
package com.shop.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.home.RegisterIsNo;
import com.shop.bean.home.RegisterIsSendMessge;
import com.shop.ui.BaseActivity;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

/**
 * <P>
 * Description:找回密码
 * </P>
 *
 */
 public class MissPassWordActivity extends BaseActivity {
	@InjectView(R.id.jump_next) Button jump_next;
	@InjectView(R.id.et_missphonenumber) EditText et_missphonenumber;
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		initListeners();
    }
	//初始化监听事件
 	private void initListeners() {
 		// An anonymous listener handles the only click, so this class need not implement
 		// OnClickListener.
 		jump_next.setOnClickListener(new View.OnClickListener() {
 			
         	@Override
         	public void onClick(View arg0) {
         		checkUserExists();
         	}
         });
 	}
 	@Override
	protected void initData() {
 		
	}
	/**
	 * 根据手机号检查用户是否存在
	 */
 	final void checkUserExists(){
 		// Unlike login, the text is not trimmed. A number with spaces must still pass
 		// isMobileNumber.
 		String regularNumber = et_missphonenumber.getText().toString();
 		if(!StreamToString.isNullOrEmpty(regularNumber) && DeviceUtil.isMobileNumber(regularNumber)){
 			ProgressModal.getInstance().showWithTitle(getWindow(), "请求中");
 			AsyncHttpClient client = new AsyncHttpClient();
 			RequestParams params = new RequestParams();
 			// The field is read again here, not taken from regularNumber, so the request sends the
 			// text as it is at this moment.
 			params.put("mobile", et_missphonenumber.getText().toString());
 			client.post(this, "http://api.shop.example:8080/shop/user/isUserExist?", params, new AsyncHttpResponseHandler() {
 				@Override
 				public void onSuccess(int statusCode, Header[] headers,
 						byte[] responseBody) {
 					try {
 						RegisterIsNo regisIsNo = null;//用户是否存在
 						String responseMsg=StreamToString.bytesToString(responseBody);
 						regisIsNo=ShopJsonParser.fromJson2(responseMsg, RegisterIsNo.class);
 						// isExist 0 shows a toast saying the number is not registered. 1 moves on
 						// to send the code. Any other value just closes the progress.
 						int code = regisIsNo.getData().getIsExist();
 						switch (code) {
 						case 0://未注册
 							Toast.makeText(MissPassWordActivity.this, "该手机还未注册", Toast.LENGTH_SHORT).show();
 							break;
 						case 1://已注册
 							// The dismiss below runs as soon as the SMS request is sent, not when
 							// its reply arrives.
 							sendVerificationCode();
 							break;
 						default:
 							break;
 						}
 						ProgressModal.getInstance().dismiss();
 					} catch (Exception e) {
 						e.printStackTrace();
 						// A parse failure, such as a missing data object, still closes the
 						// progress.
 						ProgressModal.getInstance().dismiss();
 					}
 				}
 				@Override
 				public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
 					ProgressModal.getInstance().dismiss();
 				}
 			});
 		}else{
 			StreamToString.showToast(this, "格式错误");
 		}
 	}
 	//发送验证码
 	final void sendVerificationCode(){
 		AsyncHttpClient client = new AsyncHttpClient();
 		RequestParams params = new RequestParams();
 		params.put("mobile", et_missphonenumber.getText().toString());
 		// The field is checked again because this method reads it anew and the text may have
 		// changed since the existence check.
 		if(DeviceUtil.isMobileNumber(et_missphonenumber.getText().toString())){
 		// The button shows a submitting label during the SMS call. Only the exception path sets it
 		// back to the next label. A non-200 code or a network failure leaves it as is.
 		jump_next.setText("提交中");
 		client.post(this, "http://api.shop.example:8080/shop/user/sendsms?", params, new AsyncHttpResponseHandler() {
 			@SuppressWarnings("unused")
 			@Override
 			public void onSuccess(int statusCode, Header[] headers,
 					byte[] responseBody) {
 				try {
 					RegisterIsSendMessge regisIsSendMessge = null;//发送短信
 					String responseMsg=StreamToString.bytesToString(responseBody);
 					regisIsSendMessge=ShopJsonParser.fromJson2(responseMsg, RegisterIsSendMessge.class);
 					int code = regisIsSendMessge.getCode();
 					switch (code) {
 					case 200://发送短信成功
 						Toast.makeText(MissPassWordActivity.this, "验证码已发送至手机请注意查看", Toast.LENGTH_SHORT).show();
 						Intent intent= new Intent(MissPassWordActivity.this,MissSetWordActivity.class);
 						// The phone number goes to the next screen under the key Number.
 						intent.putExtra("Number", et_missphonenumber.getText().toString());
 						startActivity(intent);
 						// Finishing here means back from the next screen skips this one.
 						finish();
 						break;
 					default:
 						break;
 					} 
 				} catch (Exception e) {
 					e.printStackTrace();
 					jump_next.setText("下一步");
 				}
 			}
 			@Override
 			public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
 			}
 		});
 		}else{
 			StreamToString.showToast(this, "格式错误");
 		}
 	}

	@Override
	public int getLayout() {
		return R.layout.misspassword_activity;
	}
	//返回上一页
	public void back(View v){
		finish();
	}
   
}
