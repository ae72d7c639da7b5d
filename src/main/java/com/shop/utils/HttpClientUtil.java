/*
 * Sends POST requests through one shared AsyncHttpClient to paths relative to BASE_URL.
 * BaseJsonResponseHandler streams the response JSON object. It hands the "code", "data" and "msg"
 * fields to overridable parse hooks, then calls postResult or postFailResult depending on the
 * code.
 */
package com.shop.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.stream.JsonReader;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.support.net.RestClient;

import java.io.IOException;
import java.io.StringReader;

import org.apache.http.Header;

public class HttpClientUtil {

	public static final String TAG = "HttpClientUtil";

	private static final String BASE_URL = "http://api.shop.example:8080/shop/";

	private static AsyncHttpClient client = null;

	/**
	 * 静态代码块
	 */
	static {
		// The client is built once when the class loads and is shared by every request.
		client = RestClient.newClient();
		client.setConnectTimeout(60 * 1000); // 60秒超时
	}

	public static void post(String url, AsyncHttpResponseHandler responseHandler) {
		client.post(buildUrl(url), responseHandler);
	}

	public static void postWithParams(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.post(buildUrl(url), params, responseHandler);
	}

	public static void postWithContext(Context context, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		client.post(context, buildUrl(url), params, responseHandler);
	}

	private static String buildUrl(String url) {
		// Plain concatenation: BASE_URL ends with a slash, so callers pass a path with no leading
		// slash.
		return BASE_URL + url;
	}

	/**
	 * @Description: http client 返回处理的基础类
	 */
	public static abstract class BaseJsonResponseHandler extends TextHttpResponseHandler {
		private static final int SUCCESS_CODE = 200;

		/**
		 * Starts at 200 and is overwritten by parseCodeValue. A handler instance reused for
		 * another request keeps the last code read.
		 */
		public int mCode = SUCCESS_CODE;

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			boolean codeRead = false;
			try {
				Log.e("main", "" + responseString);
				// Reads the top-level object field by field. A subclass hook must consume exactly
				// one value, or the next nextName call reads from the wrong place.
				JsonReader reader = new JsonReader(new StringReader(responseString));
				Log.d(TAG, responseString);
				try {
					reader.beginObject();
					while (reader.hasNext()) {
						String name = reader.nextName();
						if (name.equals("code")) {
							parseCodeValue(reader);
							codeRead = true;
						} else if (name.equals("data")) {
							parseDataValue(reader);
						} else if (name.equals("msg")) {
							parseMsgValue(reader);
						} else {
							reader.skipValue();
						}
					}
					reader.endObject();
				} catch (Exception e) {
					// Parse errors are swallowed. If "code" was already read as 200 before the
					// error, postResult still runs.
					e.printStackTrace();
				} finally {
					reader.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Success needs both a "code" field and the value 200. A body with no "code" field, or
			// one that fails before it, calls postFailResult.
			if (codeRead && mCode == SUCCESS_CODE) {
				postResult();
			} else {
				postFailResult();
			}
		}

		/**
		 * HTTP-level failures run neither postResult nor postFailResult.
		 */
		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		}

		protected void parseCodeValue(JsonReader reader) throws IOException {
			mCode = reader.nextInt();
		}

		protected void parseDataValue(JsonReader reader) throws IOException {
			reader.skipValue();
		}

		protected void parseMsgValue(JsonReader reader) throws IOException {
			reader.skipValue();
		}

		/**
		 * @Description: 处理结果
		 */
		protected void postResult() {
		};

		protected void postFailResult() {
		};
	}
}
