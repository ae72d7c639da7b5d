/*
 * Posts a login for an unregistered mobile number to the test server. It decodes the body with
 * StreamToString.bytesToString and ShopJsonParser.fromJson2 into SendInfo, then checks for code
 * 201 and the exact message text.
 */
package com.shop.core;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ShopTestBase;
import com.shop.bean.user.SendInfo;
import com.shop.support.net.RestClient;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The server's bytes, read as the screens read them, keep the code and the Chinese message. */
public class ServerReplyTest extends ShopTestBase {

	@Test
	public void refusedLoginBecomesCodeAndMessage() {
		// The array is filled only in onSuccess, so the wait below keeps going until a reply is
		// parsed; onFailure leaves it null.
		final SendInfo[] reply = new SendInfo[1];
		RequestParams params = new RequestParams();
		// The refusal comes inside a successful reply body, which is why onSuccess, not onFailure,
		// receives it.
		params.put("mobile", "13900000000");
		params.put("passwd", "x");
		RestClient.post("http://api.shop.example:8080/shop/user/login?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				reply[0] = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), SendInfo.class);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
		waitFor(() -> reply[0] != null);
		assertEquals(201, reply[0].getCode());
		assertEquals("该手机号未注册", reply[0].getMsg());
	}
}
