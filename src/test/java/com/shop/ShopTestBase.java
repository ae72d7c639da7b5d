/*
 * Gives Robolectric test classes one ShopServer per class, held in a static field. It also
 * provides helpers that drive the paused main looper: waiting on a condition, tapping a view
 * through its window, scrolling a list to its end, and posting a form straight to the server.
 */
package com.shop;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.shop.stubserver.ShopServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs a test class against a fresh stand-in shop server, as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTestBase {

	/**
	 * The server is shared by all tests of a class, so any state one test leaves on it is seen by
	 * the next.
	 */
	protected static ShopServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ShopServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Runs what a test's last click posted (ButterKnife re-enables clicks from the main looper). */
	@After
	public void idleMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper run until the condition holds (a server reply handled), 10 s at most. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One more idle after the deadline lets a reply handled at the last moment still count
		// before the assert.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out waiting", condition.getAsBoolean());
	}

	/** A finger's tap on the middle of a view, through its window: a view of no size, hidden or covered gets none. */
	protected static void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// This is the centre in window coordinates; for example, a view at (100, 200) of size 80
		// by 40 is tapped at (140, 220).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Advances the paused clock by one second, so clicks and other work posted with a delay
		// run before the helper returns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Scrolls a list to its last row and tells its scroll listener that scrolling stopped there. */
	protected static void scrollToEnd(ListView list, AbsListView.OnScrollListener listener) {
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The listener is called directly with the idle state instead of waiting for the list to
		// report one.
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Asks the stand-in server directly, to read its state after a screen's job. */
	protected static String post(String path, String form) {
		try {
			return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:8080/shop/" + path))
					.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
