/*
 * Covers two flows that cross screens and the app's broadcast handling. The feedback screen opened
 * from Main's drawer refuses empty text with a toast. Once text is filled in, it posts that text
 * with the signed-in user's id and then closes. A push broadcast with a page URL in its property
 * JSON stores the URL and starts Splash as a new task, and Main started afterwards opens that page
 * in WebActivity.
 */
package com.shop.home;

import android.content.Intent;
import android.widget.EditText;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.account.SignIn;
import com.shop.support.push.PushMessageReceiver;
import com.shop.ui.SplashActivity;
import com.shop.ui.home.FeedBackActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.home.WebActivity;
import com.shop.utils.ShopPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the drawer, and a push message opening its page. */
public class JobsTest extends ShopTestBase {

	@Test
	public void feedbackRefusesEmptyTextAndSends() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		MainActivity main = StartTest.main();
		FeedBackActivity feedback = SignIn.open(main, R.id.rl_feedback, FeedBackActivity.class, ShopTestBase::waitFor);
		// The server's feedback list is taken before sending, and the post is read from its end
		// once the screen closes.
		List<Map<String, String>> sent = server.state.store("feedback", ArrayList::new);
		feedback.findViewById(R.id.tv_feedback_ok).performClick();
		assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.et_feedback_input)).setText("希望多些品牌");
		feedback.findViewById(R.id.tv_feedback_ok).performClick();
		// The screen finishes only after a send goes through, so finishing marks the post as
		// recorded.
		waitFor(feedback::isFinishing);
		assertEquals("希望多些品牌", sent.get(sent.size() - 1).get("content"));
		// The user id is 1 because the feedback was sent after signing in with 13800000001.
		assertEquals("1", sent.get(sent.size() - 1).get("userId"));
	}

	@Test
	public void pushKeepsItsPageAndOpensSplashThenThePage() {
		String url = "http://www.shop.example/static/p2.html";
		// The broadcast is limited to the app's own package. Its property extra is JSON whose
		// urlStr holds the page to open.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName())
				.putExtra("property", "{\"urlStr\":\"" + url + "\"}"));
		// Running the main looper delivers the queued broadcast, so the receiver has run before
		// the checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(url, new ShopPreference(RuntimeEnvironment.getApplication()).getPushMsg());
		// The receiver starts Splash from the application, not an activity, which is why the
		// intent must carry FLAG_ACTIVITY_NEW_TASK.
		Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
		assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		MainActivity main = StartTest.main();
		Intent[] page = new Intent[1];
		// Main opens the kept page after it starts, not at once, so the started intent is polled
		// for.
		waitFor(() -> (page[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(WebActivity.class.getName(), page[0].getComponent().getClassName());
		assertEquals(url, page[0].getStringExtra("Httpapi"));
	}
}
