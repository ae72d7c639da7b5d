/*
 * Routes all screen requests through one static AsyncHttpClient. Headers set with setHeader stay
 * on that client, so they go with every later request from any caller. postToApi adds
 * HttpApi.baseUrl to a relative path. post, postNoParams and get take a full URL.
 */
package com.shop.support.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.shop.app.HttpApi;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/** The one HTTP client of the screens; it carries the headers set on it, such as the login cookie. */
public class RestClient {

	/**
	 * Created once, when the class loads, and shared by every static method below.
	 */
	private static final AsyncHttpClient client = newClient();

	/**
	 * A client whose requests each get their own HttpContext over the shared one. The request
	 * that runs sets its connection in the context, so with one context a request running beside
	 * another could read the other's connection after it was released, and fail.
	 */
	public static AsyncHttpClient newClient() {
		return new AsyncHttpClient() {
			@Override
			protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext,
					HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface handler, Context context) {
				// The new BasicHttpContext takes the shared context as its parent. Reads fall
				// through to the parent, but values a request writes stay in its own context.
				return super.sendRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType,
						handler, context);
			}
		};
	}

	public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.post(url, params, handler);
	}

	/** Posts to a path of the shop's API (HttpApi.baseUrl). */
	public static void postToApi(String path, RequestParams params, ResponseHandlerInterface handler) {
		// The path is added as given with no separator, e.g. "order/byb?" becomes baseUrl +
		// "order/byb?", so the two must fit together.
		post(HttpApi.baseUrl + path, params, handler);
	}

	public static void postNoParams(String url, ResponseHandlerInterface handler) {
		client.post(url, handler);
	}

	public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.get(url, params, handler);
	}

	public static void setHeader(String name, String value) {
		// Applies to the shared client, so the header goes out on every request made after this
		// call.
		client.addHeader(name, value);
	}
}
