/*
 * Provides the navigation helpers shared by every test area: typing into fields, signing in
 * through the real login screen, and following started activities. started polls for the next
 * started intent until one appears and checks its class; next launches that intent, and open taps
 * a view first. Waiting is passed in as a Waiter, so the helpers need no test base class.
 */
package com.shop.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calleria.shop.R;
import com.shop.manager.LoginManager;
import com.shop.ui.home.MainActivity;
import com.shop.ui.login.LoginActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signs a user in the way the app does, through LoginActivity, for any area's test (seed users
 * 13800000001..3, password 123456): {@code SignIn.as("13800000001", "123456", ShopTestBase::waitFor)}.
 */
public final class SignIn {

	private SignIn() {
	}

	/**
	 * Any poller that returns once the condition holds; the tests pass ShopTestBase::waitFor.
	 */
	public interface Waiter {
		void waitFor(BooleanSupplier condition);
	}

	/**
	 * Replaces the field's whole text, and that fires the field's text listeners.
	 */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Types the phone and password into a new login screen and taps 登录. */
	public static LoginActivity type(String mobile, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_usernumber, mobile);
		type(login, R.id.et_userloginword, password);
		login.findViewById(R.id.ib_login).performClick();
		return login;
	}

	/** Signs in and leaves the home screen it opens unlaunched. */
	public static void as(String mobile, String password, Waiter waiter) {
		started(type(mobile, password), MainActivity.class, waiter);
		// Checks the signed-in user that the app holds, not just that the home screen started.
		assertEquals(mobile, LoginManager.getInstance().getLoginInfo().getUser().getMobile());
	}

	/** Waits for the screen to start another and checks which. */
	public static Intent started(Activity from, Class<?> type, Waiter waiter) {
		// A one-element array lets the lambda hand the intent out. getNextStartedActivity takes
		// the intent off Robolectric's queue, so the first activity started is the one checked,
		// and a different class fails the assert.
		Intent[] started = new Intent[1];
		waiter.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** Waits for the screen to start another and launches that one as Android would. */
	public static <T extends Activity> T next(Activity from, Class<T> type, Waiter waiter) {
		// Launching with the started intent gives the new screen the extras it was sent.
		return Robolectric.buildActivity(type, started(from, type, waiter)).setup().get();
	}

	/** Taps a view and launches the screen it starts. */
	public static <T extends Activity> T open(Activity from, int viewId, Class<T> type, Waiter waiter) {
		from.findViewById(viewId).performClick();
		return next(from, type, waiter);
	}
}
