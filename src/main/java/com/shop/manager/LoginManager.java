/*
 * Keeps one manager for each application context and loads the saved LoginInfo from private
 * preferences when it is built. saveLoginInfo and clearLoginInfo update the field and the
 * preferences together, so memory and storage agree. autoLogin posts the kept user id and token. A
 * reply without code 200 clears everything; otherwise each Set-Cookie header is saved, the saved
 * value is put on RestClient's requests, and the returned info replaces the kept info.
 */
package com.shop.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.app.HttpApi;
import com.shop.app.ShopApplicatiion;
import com.shop.bean.home.LoginIsNo;
import com.shop.support.net.RestClient;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

/** The signed-in user, kept across starts, and the cookie of his session. */
public class LoginManager {

	private static LoginManager instance;

	private final Context context;
	private final SharedPreferences preferences;
	private LoginIsNo.LoginInfo loginInfo;

	private LoginManager(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
		// A null result means nobody is signed in; getCurrentUid, ensureLoggedIn and autoLogin all
		// check for it.
		loginInfo = ShopJsonParser.fromJson2(preferences.getString("loginInfo", null), LoginIsNo.LoginInfo.class);
	}

	public static LoginManager getInstance() {
		return getInstance(ShopApplicatiion.getInstance());
	}

	/**
	 * Synchronized so two threads cannot build two managers at once. A different application
	 * context replaces the instance, and the new one reloads from preferences.
	 */
	public static synchronized LoginManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new LoginManager(app);
		}
		return instance;
	}

	/** The signed-in user, null when nobody is signed in. */
	public LoginIsNo.LoginInfo getLoginInfo() {
		return loginInfo;
	}

	public String getCurrentUid() {
		// Returns an empty string rather than null when signed out, so the result can go straight
		// into request params.
		return loginInfo == null ? "" : loginInfo.getUser().getId();
	}

	/** True when a user is signed in; otherwise opens the login screen. */
	public boolean ensureLoggedIn(Context from) {
		if (loginInfo != null) {
			return true;
		}
		// Starts the login activity by class name. from must be able to start activities; a plain
		// application context would also need FLAG_ACTIVITY_NEW_TASK.
		from.startActivity(new Intent().setClassName(from, "com.shop.ui.login.LoginActivity"));
		return false;
	}

	public void saveLoginInfo(LoginIsNo.LoginInfo info) {
		loginInfo = info;
		// commit writes synchronously; the info is stored as JSON under the key the constructor
		// reads back.
		preferences.edit().putString("loginInfo", new Gson().toJson(info)).commit();
	}

	public void saveCookies(String value) {
		preferences.edit().putString("cookies", value).commit();
	}

	public String getCookiesValue() {
		return preferences.getString("cookies", "");
	}

	public void clearLoginInfo() {
		loginInfo = null;
		// clear removes every key in the file, including the cookies, not just loginInfo.
		preferences.edit().clear().commit();
	}

	/** Signs the kept user in again with his token; a token the server refuses signs him out. */
	public void autoLogin() {
		if (loginInfo == null) {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("uuid", getCurrentUid());
		params.put("token", loginInfo.getToken());
		RestClient.postToApi(HttpApi.loginByTokenPath, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				LoginIsNo result = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), LoginIsNo.class);
				if (result.getCode() != 200) {
					clearLoginInfo();
					return;
				}
				// Each Set-Cookie header overwrites the previous one; with two headers, only the
				// second is kept.
				for (Header header : headers) {
					if (header.getName().equalsIgnoreCase("Set-Cookie")) {
						saveCookies(header.getValue());
					}
				}
				// Sends whatever value was saved, which is an earlier value when this reply set no
				// cookie.
				RestClient.setHeader("Cookies", getCookiesValue());
				// Replaces the kept info with the server's; its token is the one the next
				// autoLogin sends.
				saveLoginInfo(result.getData());
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}
}
