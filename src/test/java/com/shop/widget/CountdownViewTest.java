/*
 * Checks CountdownView's hh:mm:ss text against a paused main looper, so ticks run only when idle
 * moves the clock on.
 */
package com.shop.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CountdownViewTest {

	@Test
	public void showsTimeLeftAndCountsDownToZero() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CountdownView view = new CountdownView(activity);
		activity.setContentView(view);

		// 26 h 5 min 9.5 s shows 26:05:10, because a part second rounds up and hours run past 24.
		view.setEndTime(System.currentTimeMillis() + (26 * 3600 + 5 * 60 + 9) * 1000L + 500);
		assertEquals("26:05:10", view.getText().toString());

		// 61.5 s shows 01:02. After 0.5 s it is a whole 61 s, and each second after that drops
		// one.
		view.start(61500);
		assertEquals("00:01:02", view.getText().toString());
		idle(500);
		assertEquals("00:01:01", view.getText().toString());
		idle(1000);
		assertEquals("00:01:00", view.getText().toString());
		idle(59999);
		assertEquals("00:00:01", view.getText().toString());
		idle(1);
		assertEquals("00:00:00", view.getText().toString());
		// At zero no tick is left queued, so the count stops.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

		// A negative duration shows zero.
		view.start(-5000);
		assertEquals("00:00:00", view.getText().toString());
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
