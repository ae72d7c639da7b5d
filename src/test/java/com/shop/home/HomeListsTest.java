/*
 * Drives the home screens against the test server. Most tests reach MainActivity through
 * StartTest.main and click through banners, categories, the limited-shop row, the brand tab, all
 * brands, search and the common-question pages. Screens started by a click are rebuilt from the
 * started intent, either through SignIn helpers or shadowOf(...).getNextStartedActivity. Because
 * replies arrive asynchronously, every check waits on an adapter or an item count first. Requests
 * are confirmed through server.log.
 */
package com.shop.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.account.SignIn;
import com.shop.bean.home.TypeShowItem;
import com.shop.adapter.RecycleViewHeaderLoadMoreAdapter;
import com.shop.ui.home.BrandFragment;
import com.shop.ui.home.BrandListActivity;
import com.shop.ui.home.CategoryMainItemListActivity;
import com.shop.ui.home.CommonquestionActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.home.SearchActivity;
import com.shop.ui.home.SearchResultActivity;
import com.shop.ui.home.WebActivity;
import com.shop.ui.home.hotbrand.AllBrandActivity;
import com.shop.widget.staggred.StaggeredGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home lists: the latest page, categories, brands, search and the help pages. */
public class HomeListsTest extends ShopTestBase {

	/** Items in a list with its load-more footer. */
	static int items(RecyclerView list) {
		// A result of -1 means there is no adapter yet, so any wait on a count keeps waiting.
		// Otherwise the footer is taken off: an adapter with 7 entries holds 6 items.
		return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1;
	}

	@Test
	public void latestPageBannersAndCategoriesOpenTheirItems() {
		MainActivity main = StartTest.main();
		waitFor(() -> main.findViewById(R.id.viewpager) != null
				&& ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
		// The banner pager holds three pages from the server; clicking its first child opens a
		// brand list.
		assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
		((ViewPager) main.findViewById(R.id.viewpager)).getChildAt(0).performClick();
		BrandListActivity sale = SignIn.next(main, BrandListActivity.class, ShopTestBase::waitFor);
		StaggeredGridView saleItems = sale.findViewById(R.id.grid_view);
		waitFor(() -> saleItems.getAdapter() != null);
		// Position 5 of the sale grid must carry the item title asserted here, showing the grid
		// shows that banner's items.
		assertEquals("Acne Studios 项链", ((TypeShowItem.Type) saleItems.getItemAtPosition(5)).getIbt());
		((RecyclerView) main.findViewById(R.id.list)).scrollToPosition(1);
		// The category grid is a row of the home list and exists only after the list scrolls it
		// into layout, so both the view and its adapter are waited for.
		waitFor(() -> main.findViewById(R.id.gv_category) != null
				&& ((GridView) main.findViewById(R.id.gv_category)).getAdapter() != null);
		GridView categories = main.findViewById(R.id.gv_category);
		assertEquals(6, categories.getAdapter().getCount());
		// Clicking position 0 opens the first of the 6 categories. Its screen is built from the
		// started intent so that recreate can be tested.
		categories.performItemClick(null, 0, 0);
		ActivityController<CategoryMainItemListActivity> list = Robolectric.buildActivity(CategoryMainItemListActivity.class,
				SignIn.started(main, CategoryMainItemListActivity.class, ShopTestBase::waitFor)).setup();
		waitFor(() -> items(list.get().findViewById(R.id.list)) == 6);
		// turning the phone rebuilds the screen, which keeps its category
		list.recreate();
		// The count is waited for again because the rebuilt screen loads its list afresh from the
		// intent it kept.
		waitFor(() -> items(list.get().findViewById(R.id.list)) == 6);
		assertEquals("女装", list.get().getTitle().toString());
	}

	@Test
	public void latestPageShowsThisAndTheNextLimitedShop() {
		MainActivity main = StartTest.main();
		waitFor(() -> main.findViewById(R.id.viewpager) != null);
		RecyclerView home = main.findViewById(R.id.list);
		// the page scrolls itself back to the top once its list is laid out, so the user scrolls again
		waitFor(() -> { home.scrollToPosition(2); return main.findViewById(R.id.ml_limit_items) != null; });
		// The limited-shop block and its row must both exist, and the current shop must show 4
		// items, before the next shop is asked for.
		waitFor(() -> main.findViewById(R.id.ml_limit_items) != null && main.findViewById(R.id.row_recyclerView) != null
				&& ((RecyclerView) main.findViewById(R.id.row_recyclerView)).getAdapter().getItemCount() == 4);
		TextView next = main.findViewById(R.id.tv_next);
		// The next shop holds 2 items, and the same button now shows the text for going back.
		next.performClick();
		waitFor(() -> ((RecyclerView) main.findViewById(R.id.row_recyclerView)).getAdapter().getItemCount() == 2);
		assertEquals("上一场", next.getText().toString());
		// pulling the page down sets the spinner going and asks again; the spinner stops with the replies
		RecyclerView shop = (RecyclerView) ((ViewGroup) main.findViewById(R.id.ml_limit_items)).getChildAt(0);
		// The adapter shown now is kept, so the end of the refresh can be recognised by a new
		// adapter object in the shop list.
		RecyclerView.Adapter shown = shop.getAdapter();
		// SwipeRefreshLayout starts a pull only when its child cannot scroll further up, so the
		// list is scrolled to the top until that holds.
		waitFor(() -> { home.scrollToPosition(0); return !home.canScrollVertically(-1); });
		SwipeRefreshLayout sw = (SwipeRefreshLayout) home.getParent();
		// Down at y 100, move to 400 and up at 700 make a 600-pixel drag on one timeline, enough
		// for the layout to begin refreshing as soon as the finger lifts.
		long t = SystemClock.uptimeMillis();
		sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
		sw.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 700, 0));
		assertTrue(sw.isRefreshing());
		// Robolectric draws no frames: the spinner's settling animation is run to its end in two drawings
		sw.getChildAt(1).getAnimation().setStartTime(-1000);
		// A bitmap the size of the layout gives the draw calls a canvas to work on.
		Canvas screen = new Canvas(Bitmap.createBitmap(sw.getWidth(), sw.getHeight(), Bitmap.Config.ARGB_8888));
		sw.draw(screen);
		sw.draw(screen);
		// The refresh is done when the spinner stops and the shop list holds an adapter other than
		// the one kept above, meaning the reply replaced it.
		waitFor(() -> !sw.isRefreshing() && shop.getAdapter() != shown);
	}

	@Test
	public void brandTabLoadsItsNextPageAtTheEnd() {
		MainActivity main = StartTest.main();
		((ViewPager) main.findViewById(R.id.pager_home)).setCurrentItem(1);
		// A one-element array lets the waiting lambda both find the brand page and keep it for the
		// steps after.
		BrandFragment[] brands = new BrandFragment[1];
		// The brand page is searched for among the home page's child fragments on every poll,
		// since it exists only once the pager creates it. The wait also needs 7 items, the first
		// page.
		waitFor(() -> (brands[0] = (BrandFragment) main.getSupportFragmentManager().findFragmentByTag("home_page")
				.getChildFragmentManager().getFragments().stream().filter(page -> page instanceof BrandFragment)
				.findFirst().orElse(null)) != null && items(brands[0].mList) == 7);
		// Scrolling by far more than the list's height reaches the footer, where the adapter asks
		// for the next page.
		brands[0].mList.scrollBy(0, 100000);
		waitFor(() -> ((RecycleViewHeaderLoadMoreAdapter) brands[0].mList.getAdapter()).getStatus()
				== RecycleViewHeaderLoadMoreAdapter.STATUS.FINISH);
		// The log shows that the request asked for page 2 with type -1, not just that the footer
		// finished.
		assertTrue(server.log.stream().anyMatch(request -> request.startsWith("/shop/showBrandsItemList")
				&& request.contains("pageNum=2") && request.contains("type=-1")));
	}

	@Test
	public void allBrandsOpenABrandsItems() {
		AllBrandActivity brands = Robolectric.buildActivity(AllBrandActivity.class).setup().get();
		ListView list = brands.findViewById(R.id.allbrand_lv);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(5, list.getAdapter().getCount());
		// The brand is looked up by name instead of a fixed index, so the test does not rely on
		// the order of the 5 brands.
		int gucci = 0;
		while (!"Gucci".equals(((TypeShowItem.Type) list.getAdapter().getItem(gucci)).getName())) {
			gucci++;
		}
		list.performItemClick(null, gucci, 0);
		BrandListActivity brand = SignIn.next(brands, BrandListActivity.class, ShopTestBase::waitFor);
		StaggeredGridView grid = brand.findViewById(R.id.grid_view);
		waitFor(() -> grid.getAdapter() != null);
		assertEquals("Gucci 连衣裙", ((TypeShowItem.Type) grid.getItemAtPosition(2)).getIbt());
	}

	@Test
	public void searchListsMatchingItemsAndKeepsTheKeyword() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		RecyclerView hot = search.findViewById(R.id.rv_hot);
		waitFor(() -> hot.getAdapter() != null);
		// The hot-search list shows 4 entries from the server before anything is typed.
		assertEquals(4, hot.getAdapter().getItemCount());
		((EditText) search.findViewById(R.id.et_search)).setText("Gucci");
		search.findViewById(R.id.btn_search).performClick();
		// The click only records the intent, which carries the keyword as content. The result
		// screen is built from that intent so that its 3 matches can be counted.
		Intent started = shadowOf(search).getNextStartedActivity();
		assertEquals("Gucci", started.getStringExtra("content"));
		SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
		RecyclerView items = result.findViewById(R.id.list);
		waitFor(() -> items(items) == 3);
		// A second SearchActivity shows the history kept from the one search above: exactly one
		// entry, which the clear button then removes.
		SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
		RecyclerView history = again.findViewById(R.id.rv_history);
		waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
		again.findViewById(R.id.tv_clear_history).performClick();
		waitFor(() -> history.getAdapter().getItemCount() == 0);
	}

	@Test
	public void commonQuestionsOpenTheirPagesToShare() {
		CommonquestionActivity questions = Robolectric.buildActivity(CommonquestionActivity.class).setup().get();
		questions.findViewById(R.id.ll_question_whatMakeSeller).performClick();
		Intent page = shadowOf(questions).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		// The question's page URL travels as the Httpapi extra, and it is the same URL the WebView
		// reports as last loaded.
		assertEquals("http://www.shop.example/static/p9.html", page.getStringExtra("Httpapi"));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		assertEquals("http://www.shop.example/static/p9.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		// Choosing share from the menu must leave the page open.
		shadowOf(web).clickMenuItem(R.id.action_share);
		assertFalse(web.isFinishing());
	}
}
