/*
 * Runs the login screen: it sends the trimmed mobile number and the encoded password to the login
 * endpoint, then acts on the integer "code" in the JSON reply. On code 200 it stores the first
 * Set-Cookie value in LoginManager, copies it into the RestClient header, opens MainActivity and
 * saves the returned login data. Code 201 shows the server's message, and code 10000 calls logout
 * with the uuid and token from the reply, whose success handler calls login again with the current
 * field text. A progress modal covers each request.
 */
package com.shop.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.home.LoginIsNo;
import com.shop.bean.home.LoginOut;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseActivity;
import com.shop.ui.home.MainActivity;
import com.shop.utils.AgentApp;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * <P>
 * Description:登录界面
 * </P>
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
	protected static final int defaultRequestCode = 0;
	@InjectView(R.id.tv_regester)TextView tv_regester;
	@InjectView(R.id.tv_misspassword)TextView tv_misspassword;
	@InjectView(R.id.et_usernumber)EditText et_usernumber;
	@InjectView(R.id.et_userloginword)EditText et_userloginword;
	@InjectView(R.id.ib_login)Button ib_login;
	
	/**
	 * Starts this screen with a plain intent that carries no extras.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// All three clickable views share onClick, which dispatches on view id.
		tv_regester.setOnClickListener(this);
		tv_misspassword.setOnClickListener(this);
		ib_login.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}
	/**
	 * Calls onTerminate on the application singleton instead of only finishing this screen.
	 */
	public void back(View v){
		AgentApp.getInstance().onTerminate();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the first back event finishes the screen, and returning true consumes it; held-key
		// repeats and other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			 finish();  // 关闭自身
			 ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_regester:
			navigateTo(RegisterActivity.class); 
			break;
		case R.id.tv_misspassword:
			navigateTo(MissPassWordActivity.class);
			break;
		case R.id.ib_login:
			// Both values are trimmed, so input made only of spaces counts as empty inside login.
			login(et_usernumber.getText().toString().trim(),et_userloginword.getText().toString().trim());
			break;
		}
	}

	@Override
	public int getLayout() {
		return R.layout.login_activity;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * 退出已有的登录，成功后重新登录
	 *@param uuid
	 *@param token
	 */
	public void logout(String uuid,String token){ 
		// Uses its own AsyncHttpClient instance rather than RestClient.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("uuid", uuid);
		params.put("token", token);
		client.post(this, "http://api.shop.example:8080/shop/user/logout?", params,new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Guards against the views being gone when the reply arrives, then logs in again
				// with whatever the fields hold now.
				if(et_usernumber == null || et_userloginword == null)
					return;
				login(et_usernumber.getText().toString().trim(),et_userloginword.getText().toString().trim());
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable error) {
			}
		});
	}
	
	
	

	final void login(String num, String password) {
		// Either field empty stops here with a toast, and no request or progress modal is started.
		if (num.isEmpty() || password.isEmpty()) {
			Toast.makeText(this, "账号或者密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}else{
			ProgressModal.getInstance().showWithTitle(getWindow(), "登录中");
			RequestParams params = new RequestParams();
			// Only the password is encoded; the mobile number is sent as typed.
			String pass = DeviceUtil.encodePassword(password);
			params.put("mobile", num);
			params.put("passwd", pass);
			RestClient.post("http://api.shop.example:8080/shop/user/login?", params,new AsyncHttpResponseHandler() {
				@SuppressWarnings("null")
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						String responseMsg=StreamToString.bytesToString(responseBody);
		    			JSONObject mJsonObject=new JSONObject(responseMsg);
		    			// A reply with no integer "code" throws here and goes to the catch block,
		    			// so no case runs.
		    			int code=mJsonObject.getInt("code");
				        switch (code) {
						case 200: // 登录成功
							//获得cookies 保存到LoginManager中
							String value=extractCookie(headers);
							LoginManager.getInstance().saveCookies(value);
							//将LoginManager中的有效的cookie赋给header
							RestClient.setHeader("Cookies", LoginManager.getInstance().getCookiesValue());
							LoginIsNo jlistd = ShopJsonParser.fromJson2(responseMsg, LoginIsNo.class);
							// finish only schedules destruction, so the lines after it still save
							// the login info and show the toast.
							navigateTo(MainActivity.class);
							finish();
							LoginManager.getInstance().saveLoginInfo(jlistd.getData());
							Toast.makeText(LoginActivity.this, "登入成功", Toast.LENGTH_LONG).show();
							break;
						case 201:  // 显示返回的错误信息
							LoginIsNo loginIsNo= ShopJsonParser.fromJson2(responseMsg, LoginIsNo.class);
							String msg=loginIsNo.getMsg();
							Toast.makeText(LoginActivity.this,msg, Toast.LENGTH_LONG).show();
							break;
						// For example, a reply with code 10000 leads to a logout call with
						// data.uuid and data.token.token, and a successful logout leads to a new
						// login call.
						case 10000: // 已有登录，先退出再重新登录
							LoginOut out = ShopJsonParser.fromJson2(responseMsg, LoginOut.class);
							String uuid=out.getData().getUuid();
							String token=out.getData().getToken().getToken();
							logout(uuid, token);
							break;
						default:   //未知异常
							Toast.makeText(LoginActivity.this, "unkown exception", Toast.LENGTH_LONG).show();
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						String responseMsg=null;
						try {
							responseMsg = StreamToString.bytesToString(responseBody);
							LoginOut.Tokenz data = ShopJsonParser.fromJson2(responseMsg, LoginOut.class).getData();
							data.getUuid();
							data.getToken().getToken();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					// Runs after the switch or the catch block, so the modal closes whichever
					// branch ran, even before a retried login shows it again.
					ProgressModal.getInstance().dismiss();
				}
				@Override
				public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					// Any transport or HTTP failure gets the same network-timeout toast, whatever
					// the status code.
					ProgressModal.getInstance().dismiss();
					Toast.makeText(LoginActivity.this, "网络超时请检查网络", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	//------------------region 提取cookies部分--------------------------------
	private String extractCookie(Header[] headers){
		// Returns "" when no header matches, and the name match ignores case. For headers
		// [Content-Type, Set-Cookie: a, Set-Cookie: b], only "a" is returned.
		String value = "";
		for (Header header : headers) {
			if(header.getName().equalsIgnoreCase("Set-Cookie")){
				value=header.getValue();
				break;
			}
		}
		return value;
	}
}
