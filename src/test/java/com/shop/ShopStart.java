/*
 * Runs the app under Robolectric with real drawing and a paused main looper, against a ShopServer
 * that is stopped in finally. It launches the splash screen by class name and follows each screen
 * it opens by itself. For every screen, it prints the visible texts and writes a numbered PNG.
 * Between the two launches, it pages the guide to its end and taps through to home.
 */
package com.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.stubserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): runs the stand-in server, launches the launcher screen twice (a first
 * start, then a later one) with the app's Application, follows the screens each opens, prints each
 * screen's visible texts and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShopStart {

	private static final File SCREENS = new File("target/screens");
	private int shot;

	@Test
	public void start() throws Exception {
		Class<? extends Activity> launcher;
		try {
			// The class is looked up by name so this file compiles even when that class doesn't
			// exist; in that case the test prints a note and returns without failing.
			launcher = Class.forName("com.shop.ui.SplashActivity").asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println("SplashActivity does not compile yet: nothing to start.");
			return;
		}
		SCREENS.mkdirs();
		ShopServer server = ShopServer.start();
		try {
			System.out.println("== first start");
			// follow returns the last screen it reached, which leaveGuide then treats as the guide
			// with its pager.
			Activity guide = follow(launcher, null);
			System.out.println("== the user swipes the guide to its end and goes home");
			leaveGuide(guide);
			System.out.println("== later start");
			follow(launcher, null);
		} finally {
			server.stop();
		}
	}

	private void leaveGuide(Activity guide) throws Exception {
		ViewPager pager = (ViewPager) guide.findViewById(R.id.page);
		// Passing false jumps to the page without the paging animation; idling then runs whatever
		// the page change posted.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		shadowOf(Looper.getMainLooper()).idle();
		show(guide);
		guide.findViewById(R.id.jump_home).performClick();
		Intent next = waitForNextScreen(4000);
		follow(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Launches a screen and the ones it opens by itself; returns the last. */
	private Activity follow(Class<? extends Activity> screen, Intent intent) throws Exception {
		Activity activity = null;
		// A chain follows at most three screens, so two screens that open each other can't loop
		// forever.
		for (int step = 0; screen != null && step < 3; step++) {
			activity = Robolectric.buildActivity(screen, intent).setup().get();
			// Waiting first lets posted work and server replies run before the screenshot. If the
			// screen has opened nothing yet, it gets a second four seconds after it is shown.
			Intent next = waitForNextScreen(4000);
			show(activity);
			if (next == null) {
				next = waitForNextScreen(4000);
			}
			screen = next == null ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			intent = next;
		}
		return activity;
	}

	private Intent waitForNextScreen(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// This is a do-while, so even a zero wait idles and checks once. Each started intent is
		// taken off the queue as it is read, so one without a component is dropped.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				return next;
			}
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	private void show(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collectTexts(root, texts);
		String name = activity.getClass().getSimpleName();
		System.out.println("-- " + name + ": " + texts);
		// The bitmap is at least 1 by 1, since createBitmap rejects a zero size for a view that
		// was never laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The counter runs across the whole test; for example, a third shot of SplashActivity is
		// saved as 03-SplashActivity.png.
		File file = new File(SCREENS, String.format("%02d-%s.png", ++shot, name));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   saved " + file);
	}

	private static void collectTexts(View view, List<String> texts) {
		// isShown also needs every ancestor to be visible, so a hidden container hides all its
		// texts. Texts are collected in depth-first order, and buttons count because they are
		// TextViews.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
