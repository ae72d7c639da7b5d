/*
 * Opens the hot brand list, a seller's home page and the new and hot item grids directly, and
 * checks that they load from the stub server and start the right screens. The first two tests
 * build their activity themselves. The home page test starts MainActivity, removes the pages under
 * its home_page fragment, and sets the new-items and hot-items fragments on the home pager through
 * a fresh adapter. Started activities are read back from the shadow's next started intent and are
 * never built.
 */
package com.shop.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.activitys.details.HisHomePageActivity;
import com.shop.activitys.home.HotBrandActivity;
import com.shop.adapter.MyFragmentPagerAdapter;
import com.shop.bean.party.QueenParty;
import com.shop.fragment.HotDorFragment;
import com.shop.fragment.PrereleaseFragment;
import com.shop.ui.home.BrandListActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.widget.staggred.StaggeredGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old version's screens, launched through their manifest entries. */
public class OldScreensTest extends ShopTestBase {

	@Test
	public void hotBrandsOpenABrandsItems() {
		HotBrandActivity hot = Robolectric.buildActivity(HotBrandActivity.class).setup().get();
		ListView list = hot.findViewById(R.id.listview_hotbrand);
		waitFor(() -> list.getAdapter() != null);
		// Three brands come from the server; position 1 is Burberry.
		assertEquals(3, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		// The intent is taken from the shadow, so BrandListActivity is not built; the hot brand
		// screen must close itself after the click.
		Intent brand = shadowOf(hot).getNextStartedActivity();
		assertEquals(BrandListActivity.class.getName(), brand.getComponent().getClassName());
		assertEquals("Burberry", brand.getStringExtra("bTitle"));
		assertTrue(hot.isFinishing());
	}

	@Test
	public void sellersPageShowsHerInfoAndParties() {
		// the party's other member has the same picture, as users who keep the default one do
		Object avatar = server.state.user("2").put("avatar", server.state.user("1").get("avatar"));
		// userId 1 opens the page of user 1, 小美 in 北京.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomePageActivity.class).putExtra("userId", "1");
		HisHomePageActivity page = Robolectric.buildActivity(HisHomePageActivity.class, intent).setup().get();
		ViewPager pager = page.findViewById(R.id.herpager);
		waitFor(() -> pager.getAdapter() != null);
		assertEquals("小美", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("北京", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
		// Takes the fragment at index 1 from the adapter and waits until its root ListView has an
		// adapter.
		Fragment parties = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
		waitFor(() -> parties.getView() != null && ((ListView) parties.getView()).getAdapter() != null);
		ListView list = (ListView) parties.getView();
		// Two parties are listed; the first, 春日派对, shows the Acne Studios dress at ￥400.0.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("春日派对", ((QueenParty.queenPartyData) list.getAdapter().getItem(0)).getTitle());
		// getView with a null convertView builds a fresh row, and its item pager page is
		// instantiated by hand because the row is never attached.
		View row = list.getAdapter().getView(0, null, list);
		ViewPager items = row.findViewById(R.id.view_pager);
		View item = (View) items.getAdapter().instantiateItem(items, 0);
		assertEquals("￥400.0", ((TextView) item.findViewById(R.id.txt_old_price)).getText().toString());
		assertEquals("Acne Studios 连衣裙", ((TextView) item.findViewById(R.id.txt_title)).getText().toString());
		// the row scrolled off comes back for the second party, whose avatar opens its own user
		list.getAdapter().getView(1, row, list).findViewById(R.id.img_avatar).performClick();
		assertEquals("2", shadowOf(page).getNextStartedActivity().getStringExtra("userId"));
		// Restores user 2's avatar.
		server.state.user("2").put("avatar", avatar);
	}

	/** The old home page's pages, in the home page as the old version held them. */
	@Test
	public void oldHomePagesShowNewAndRecommendedItems() {
		MainActivity main = StartTest.main();
		// Idles the main looper for two seconds of its clock so the home page's startup work runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// answered[0] records the first poll that sees the party list request in the server log;
		// the assignment inside the condition sets it only when it is still 0. The wait then ends
		// once 500 ms more have passed.
		long[] answered = {0};
		waitFor(() -> server.log.stream().anyMatch(request -> request.startsWith("/shop/groupbuy/getGroupBuyInfoList"))
				&& (answered[0] = answered[0] == 0 ? System.currentTimeMillis() : answered[0]) < System.currentTimeMillis() - 500);
		// Every existing page under the home_page fragment's child manager is removed, so the new
		// adapter's fragments are the only ones there.
		FragmentManager pages = main.getSupportFragmentManager().findFragmentByTag("home_page").getChildFragmentManager();
		FragmentTransaction clear = pages.beginTransaction();
		for (Fragment page : pages.getFragments()) {
			clear.remove(page);
		}
		// commitNow applies the removals at once, before the new adapter adds its fragments to the
		// same manager.
		clear.commitNow();
		PrereleaseFragment fresh = new PrereleaseFragment();
		HotDorFragment hot = new HotDorFragment();
		MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(pages);
		adapter.addFragment(fresh, "新品");
		adapter.addFragment(hot, "热门");
		((ViewPager) main.findViewById(R.id.pager_home)).setAdapter(adapter);
		// Both grids must have adapters before either is clicked.
		waitFor(() -> hot.getView() != null && ((StaggeredGridView) hot.getView().findViewById(R.id.grid_view)).getAdapter() != null
				&& fresh.getView() != null && ((StaggeredGridView) fresh.getView().findViewById(R.id.grid_view)).getAdapter() != null);
		StaggeredGridView freshGrid = fresh.getView().findViewById(R.id.grid_view);
		// Grid position 2 in the new-items page opens product 1; position 5 in the hot page opens
		// product 6.
		freshGrid.performItemClick(null, 2, 2);
		Intent item = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), item.getComponent().getClassName());
		assertEquals("1", item.getStringExtra("ShopId"));
		StaggeredGridView hotGrid = hot.getView().findViewById(R.id.grid_view);
		hotGrid.performItemClick(null, 5, 5);
		assertEquals("6", shadowOf(main).getNextStartedActivity().getStringExtra("ShopId"));
	}
}
