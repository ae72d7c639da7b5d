package com.shop.support.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.shop.app.HttpApi;

/** The one HTTP client of the screens; it carries the headers set on it, such as the login cookie. */
public class RestClient {

	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.post(url, params, handler);
	}

	/** Posts to a path of the shop's API (HttpApi.baseUrl). */
	public static void postToApi(String path, RequestParams params, ResponseHandlerInterface handler) {
		post(HttpApi.baseUrl + path, params, handler);
	}

	public static void postNoParams(String url, ResponseHandlerInterface handler) {
		client.post(url, handler);
	}

	public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.get(url, params, handler);
	}

	public static void setHeader(String name, String value) {
		client.addHeader(name, value);
	}
}
