/*
 * Tests how the app starts: the Application's set-up, Splash choosing Guide on a first start and
 * Main later, and Main's tabs, drawer, bar buttons, floating buttons and back key. splash()
 * launches SplashActivity and returns the intent it starts. main() marks the install as seen
 * first, so that intent leads to Main, then builds Main and waits for its home pager. The other
 * test classes reuse both helpers. Tests that need an account sign in through SignIn.as before
 * main(), so Main finds the kept login.
 */
package com.shop.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.ShopTestBase;
import com.shop.account.SignIn;
import com.shop.app.ShopApplicatiion;
import com.shop.manager.LoginManager;
import com.shop.ui.SplashActivity;
import com.shop.ui.cart.ShoppingCartActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.home.SearchActivity;
import com.shop.ui.login.GuideActivity;
import com.shop.ui.salers.SalersActivity;
import com.shop.utils.ShopPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the Application, Splash to Guide or Main, and Main's drawer, pages and back key. */
public class StartTest extends ShopTestBase {

	/** Launches Splash and returns the screen it starts once its wait is over. */
	static Intent splash() {
		// SplashActivity is built with no intent, as a launcher start would be.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Splash's own thread starts the next screen, then finishes
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null && splash.isFinishing());
		// The wait above only peeks, leaving the intent queued, so it can be taken here and handed
		// to the caller.
		return shadowOf(splash).getNextStartedActivity();
	}

	/** A later start: Splash opens Main, whose home page fills its tabs from the server. */
	static MainActivity main() {
		// Marking the install as not the first one sends Splash to Main. Without it, Splash opens
		// Guide, as the first-start test shows.
		new ShopPreference(RuntimeEnvironment.getApplication()).setInstallStatus(false);
		Intent next = splash();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewPager pager = main.findViewById(R.id.pager_home);
		// The home pager gets its adapter only after the tab list arrives from the server.
		waitFor(() -> pager.getAdapter() != null);
		return main;
	}

	@Test
	public void applicationStartsImageLoader() {
		// The Application has already set up the shared image loader and registered itself as
		// ShopApplicatiion's instance when a test starts.
		assertTrue(ImageLoader.getInstance().isInited());
		assertEquals(RuntimeEnvironment.getApplication(), ShopApplicatiion.getInstance());
	}

	@Test
	public void firstStartShowsGuideUntilHomeIsChosen() {
		Intent next = splash();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		ViewPager pages = guide.findViewById(R.id.page);
		// The guide has 5 pages. Home is chosen from the last one, at index 4, and choosing it
		// clears the first-install mark so later starts skip the guide.
		assertEquals(5, pages.getAdapter().getCount());
		pages.setCurrentItem(4);
		guide.findViewById(R.id.jump_home).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertFalse(new ShopPreference(guide).isFirstInstall());
	}

	@Test
	public void laterStartShowsMainWithHomeTabsFromServer() {
		ViewPager pager = main().findViewById(R.id.pager_home);
		// The 5 home tabs and their titles come from the server, checked at the first and last
		// positions.
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals("最新", pager.getAdapter().getPageTitle(0));
		assertEquals("直播", pager.getAdapter().getPageTitle(4));
	}

	@Test
	public void laterStartSignsTheKeptUserInAgain() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		// The token kept by signing in must be sent back, with uuid 1, in a loginBytoken request
		// once Main starts.
		String token = LoginManager.getInstance().getLoginInfo().getToken();
		main();
		waitFor(() -> server.log.stream().anyMatch(request -> request.startsWith("/shop/user/loginBytoken")
				&& request.contains("uuid=1") && request.contains("token=" + token)));
	}

	@Test
	public void drawerOpensFromTheHomeBarWithTheAccount() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		MainActivity main = main();
		DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
		// The drawer's slide advances only through computeScroll, which Robolectric does not call
		// without frames. Each poll steps it on until the activity reports the drawer open.
		main.findViewById(R.id.iv_bar_left).performClick();
		waitFor(() -> {
			drawer.computeScroll();
			return main.isDrawerOpen();
		});
		assertTrue(drawer.isDrawerVisible(Gravity.LEFT));
		// The signed-in user's name arrives asynchronously. Once it shows, the signed-out block
		// must be hidden.
		waitFor(() -> "小美".equals(((TextView) main.findViewById(R.id.tv_login_username)).getText().toString()));
		assertEquals(View.GONE, main.findViewById(R.id.ll_not_login).getVisibility());
		assertEquals("积分", ((TextView) ((ViewGroup) main.findViewById(R.id.rl_credit)).getChildAt(0)).getText().toString());
	}

	@Test
	public void homeBarOpensSearchAndCart() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		MainActivity main = main();
		main.findViewById(R.id.iv_bar_center).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Idling the looper after each click runs the work the click posted, before the next
		// button is tried.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		main.findViewById(R.id.iv_bar_right).performClick();
		assertEquals(ShoppingCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void floatingButtonsSwitchPagesAndOpenSelling() {
		MainActivity main = main();
		// The second floating button hides the home page and adds the closet_party page. The first
		// one brings home back and hides closet_party. The third opens the selling screen.
		main.findViewById(R.id.iv_yichupai_b).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_page").isHidden());
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("closet_party"));
		main.findViewById(R.id.iv_home_a).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("closet_party").isHidden());
		main.findViewById(R.id.iv_xiangmai_c).performClick();
		assertEquals(SalersActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingMainAsItLoadsKeepsTheAppRunning() throws InterruptedException {
		new ShopPreference(RuntimeEnvironment.getApplication()).setInstallStatus(false);
		// Main is built from Splash's intent and left as soon as its pager holds four child pages,
		// while the home lists are still loading.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, splash()).setup();
		ViewPager pager = main.get().findViewById(R.id.pager_home);
		waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 4);
		main.pause().stop().destroy();
		// the home lists' replies and their delayed work come after the screen is gone
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
	}

	@Test
	public void backTwiceQuits() {
		// The first back press leaves Main open, and a second one straight after finishes it.
		Activity main = main();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
