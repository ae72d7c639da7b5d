/*
 * Tests LoginManager's kept sign-in against the test server from ShopTestBase. signIn sends the
 * login request by hand and hands the reply's cookies and login info to the manager. The tests
 * then open a manager on a separate application context to check that uid, shop id and cookie
 * survive, and that clearing empties them. They also check that a signed-out ensureLoggedIn starts
 * LoginActivity, and that autoLogin keeps a token the server still accepts and drops one it
 * refuses.
 */
package com.shop.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.ShopTestBase;
import com.shop.bean.home.LoginIsNo;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.utils.DeviceUtil;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginManagerTest extends ShopTestBase {

	/** The same app started again: a context whose application is itself gets a fresh LoginManager. */
	private static Context restarted(Context app) {
		// Returning the wrapper itself as its application context makes it differ from the real
		// application. Whatever the new manager reports must therefore come from what was stored.
		return new ContextWrapper(app) {
			@Override
			public Context getApplicationContext() {
				return this;
			}
		};
	}

	/** Signs user 1 in afresh as LoginActivity does: keeps his cookie and his login info. */
	private static void signIn(final Activity activity) {
		// Dropping the token user 1 holds in the server state means any token kept earlier stops
		// being accepted. The login below then gives a new one. The autoLogin test uses the same
		// removal to force a refusal.
		server.state.user("1").remove("token");
		// A one-element array lets the anonymous handler set a flag that the enclosing method
		// reads, since captured locals must be effectively final.
		final boolean[] done = new boolean[1];
		RequestParams params = new RequestParams();
		params.put("mobile", "13800000001");
		params.put("passwd", DeviceUtil.encodePassword("123456"));
		RestClient.post("http://api.shop.example:8080/shop/user/login?", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				LoginIsNo result = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), LoginIsNo.class);
				// Header names are matched without regard to case, and every Set-Cookie header is
				// passed to saveCookies in the order it arrived.
				for (Header header : headers) {
					if (header.getName().equalsIgnoreCase("Set-Cookie")) {
						LoginManager.getInstance(activity).saveCookies(header.getValue());
					}
				}
				// Login info is saved after the cookies, and the flag is set last, so the wait
				// ends only once both are stored. onFailure never sets the flag, so a refused
				// login keeps waitFor waiting.
				LoginManager.getInstance(activity).saveLoginInfo(result.getData());
				done[0] = true;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
		waitFor(() -> done[0]);
	}

	@Test
	public void loginIsKeptAcrossStartsAndCleared() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		signIn(activity);

		// A manager opened on the wrapped context after signIn shows what LoginManager keeps for a
		// later start.
		LoginManager kept = LoginManager.getInstance(restarted(activity.getApplication()));
		assertEquals("1", kept.getCurrentUid());
		assertEquals("s1", kept.getLoginInfo().getShopId());
		// The stored cookie string begins with token= followed by the token in the login info, so
		// cookie and info agree after the restart.
		assertTrue(kept.getCookiesValue().startsWith("token=" + kept.getLoginInfo().getToken()));
		// With login info present, ensureLoggedIn returns true and starts no activity.
		assertTrue(kept.ensureLoggedIn(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Clearing through the kept manager must also wipe storage, because the next manager
		// opened on a wrapped context finds null info and an empty uid and cookie.
		kept.clearLoginInfo();
		LoginManager cleared = LoginManager.getInstance(restarted(activity.getApplication()));
		assertNull(cleared.getLoginInfo());
		assertEquals("", cleared.getCurrentUid());
		assertEquals("", cleared.getCookiesValue());
	}

	@Test
	public void signedOutUserIsSentToLogin() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertFalse(LoginManager.getInstance(activity).ensureLoggedIn(activity));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.shop.ui.login.LoginActivity", next.getComponent().getClassName());
	}

	@Test
	public void autoLoginKeepsAnAcceptedTokenAndDropsARefusedOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		signIn(activity);
		final LoginManager manager = LoginManager.getInstance(activity);
		// Emptying the cookie first gives the test something to wait for. The autoLogin reply
		// writes a new cookie, and the uid stays 1.
		manager.saveCookies("");
		manager.autoLogin();
		waitFor(() -> !manager.getCookiesValue().isEmpty());
		assertEquals("1", manager.getCurrentUid());

		// With the server's token removed, autoLogin is refused, and it clears both the login info
		// and the cookie.
		server.state.user("1").remove("token");
		manager.autoLogin();
		waitFor(() -> manager.getLoginInfo() == null);
		assertEquals("", manager.getCookiesValue());
	}
}
