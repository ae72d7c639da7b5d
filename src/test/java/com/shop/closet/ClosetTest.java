/*
 * Drives the closet screens against a newly started stub shop server with user 13800000001 signed
 * in, and checks both what the screens show and what the server holds afterwards. The closet
 * helper clicks MainActivity's closet button and finds the CollocationMainFragment among the
 * support fragments. It then takes that fragment's child tagged shows and waits until its
 * RecyclerView has rows; the first three UI tests start from this helper. Screen actions are
 * confirmed by asking the server directly through post. The party test reaches its list through
 * the home ViewPager instead, and the last test talks only to the server.
 */
package com.shop.closet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.account.SignIn;
import com.shop.stubserver.ShopServer;
import com.shop.ui.account.MySharesActivity;
import com.shop.ui.collocation.CollocationMainFragment;
import com.shop.ui.collocation.NewPostActivity;
import com.shop.ui.collocation.NewReplyActivity;
import com.shop.ui.collocation.ShowDetailActivity;
import com.shop.ui.home.CollocationFragment;
import com.shop.ui.home.MainActivity;
import com.shop.ui.party.PartyCommentActivity;
import com.shop.ui.party.PartyItemsActivity;
import com.shop.ui.product.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The closet page's posts, their likes and comments, a new post, and a party's items and comments. */
public class ClosetTest extends ShopTestBase {

	/**
	 * Runs before every test and replaces the shared server with a newly started one, so counts
	 * such as the like total below are read from that server and not from one earlier tests wrote
	 * to. Signing in after the restart sends the sign-in to the server the test will use.
	 */
	@Before
	public void freshServer() throws Exception {
		server.stop();
		server = ShopServer.start();
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
	}


	/**
	 * Reads the title of the row laid out at position; getChildAt counts the RecyclerView's
	 * attached child views, not adapter positions, so 0 is the top row shown.
	 */
	static String title(RecyclerView list, int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** MainActivity's second floating button shows the closet; returns its list of posts. */
	static CollocationMainFragment.ShowListFragment closet(MainActivity main) {
		main.findViewById(R.id.iv_yichupai_b).performClick();
		// One-element array so the polling lambda can hand back the fragment it finds, since a
		// captured local must be effectively final.
		CollocationMainFragment[] page = new CollocationMainFragment[1];
		waitFor(() -> {
			// Scans every support fragment on each poll and keeps the last CollocationMainFragment
			// seen; the wait also needs its shows child, which appears later than the page itself.
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof CollocationMainFragment) page[0] = (CollocationMainFragment) f;
			}
			return page[0] != null && page[0].getChildFragmentManager().findFragmentByTag("shows") != null;
		});
		CollocationMainFragment.ShowListFragment list = (CollocationMainFragment.ShowListFragment) page[0]
				.getChildFragmentManager().findFragmentByTag("shows");
		// Returns only once rows are attached, because callers read getChildAt(0) right away.
		waitFor(() -> list.mList.getChildCount() > 0);
		return list;
	}

	@Test
	public void opensPostLikesAndCommentsIt() {
		// Puts the first post's item on user 1's wish list before the screen opens; this is what
		// makes the heart red further down.
		post("wish/addWishItem", "uid=1&tid=1&like=1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		CollocationMainFragment.ShowListFragment list = closet(main);
		// The row title joins the item name and price with two spaces, and the string is compared
		// exactly.
		assertEquals("通勤连衣裙  ¥190.0", title(list.mList, 0));
		list.mList.getChildAt(0).performClick();
		ShowDetailActivity detail = SignIn.next(main, ShowDetailActivity.class, ShopTestBase::waitFor);
		// Waits for all four detail items so that the heart and the like count below come from the
		// loaded post.
		waitFor(() -> detail.adapter.getItemCount() == 4);
		// the post's item is on the wish list, so its heart shows red
		ImageView heart = detail.findViewById(R.id.iv_like);
		assertEquals(R.drawable.ic_heart_red_collocation, shadowOf(heart.getDrawable()).getCreatedFromResId());
		detail.findViewById(R.id.rl_like).performClick();
		// After this user's like the shown count must become 2.
		waitFor(() -> text(detail, R.id.tv_like_count).equals("2"));
		NewReplyActivity reply = SignIn.open(detail, R.id.rl_comment, NewReplyActivity.class, ShopTestBase::waitFor);
		// Sending with the box empty is refused with this toast and the screen stays open.
		reply.findViewById(R.id.btn_send).performClick();
		assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) reply.findViewById(R.id.et_comment)).setText("配条腰带");
		reply.findViewById(R.id.btn_send).performClick();
		// Waits until the reply screen finishes before reading post s1 back from the server, so
		// the check is on stored data and not just on what the screen showed.
		waitFor(reply::isFinishing);
		assertTrue(post("clothesShare/getClothesShare", "clothesShareId=s1").contains("配条腰带"));
	}

	@Test
	public void aCategoryLeftWhileLoadingLeavesTheNextOnesPostsAndRow() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		CollocationMainFragment.ShowListFragment list = closet(main);
		View page = list.getParentFragment().getView();
		ListView categories = page.findViewById(R.id.lv_category);
		// All seven categories must be loaded before positions 2 and 0 are clicked.
		waitFor(() -> categories.getAdapter().getCount() == 7);
		// Saves the unfiltered first page now, so the route below can keep serving it while other
		// categories are slowed down.
		String all = post("clothesShare/showClothesShareList", "rows=5&page=1&categoryid=");
		// Replaces the list handler. An empty categoryid, which is what 全部 sends, gets the saved
		// list at once; any other category waits one second and then gets an empty list. That late
		// empty reply must not replace what 全部 shows.
		server.route("/shop/clothesShare/showClothesShareList", req -> {
			if (req.param("categoryid", "").isEmpty()) return all;
			Thread.sleep(1000);
			return "{\"code\":200,\"msg\":\"success\",\"data\":[]}";
		});
		// 包's posts and sub-categories answer after 全部 is picked again
		categories.performItemClick(null, 2, 2);
		// Picks 全部 again before 包's one-second reply arrives, so the stale reply lands second.
		categories.performItemClick(null, 0, 0);
		// 1500 ms covers the one-second delay with half a second to spare, so 包's reply has
		// arrived before the asserts run.
		long answered = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > answered);
		// Four posts plus one further row means the list still holds 全部's page and was not emptied
		// by 包's reply.
		assertEquals(4 + 1, list.mList.getAdapter().getItemCount());
		// The second-level category row stays empty, as it is for 全部, rather than being filled for
		// 包.
		assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_level2)).getAdapter().getItemCount());
	}

	@Test
	public void writesPostThatShowsInClosetAndInMyPosts() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		CollocationMainFragment.ShowListFragment list = closet(main);
		// The right bar icon on the closet page opens the new post screen.
		list.getParentFragment().getView().findViewById(R.id.iv_bar_right).performClick();
		NewPostActivity newPost = SignIn.next(main, NewPostActivity.class, ShopTestBase::waitFor);
		((EditText) newPost.findViewById(R.id.et_title)).setText("新晒货");
		newPost.findViewById(R.id.btn_post).performClick();
		// A title alone is refused; both the title and the question text are needed.
		assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) newPost.findViewById(R.id.et_question)).setText("好看吗");
		newPost.findViewById(R.id.btn_post).performClick();
		waitFor(newPost::isFinishing);
		list.loadData(true);
		waitFor(() -> {
			// Each poll measures the list and lays it out at a fixed 480 by 800, so the reloaded
			// rows are placed as children before getChildAt(0) is read.
			list.mList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			list.mList.layout(0, 0, 480, 800);
			return ((TextView) list.mList.getChildAt(0).findViewById(R.id.tv_question)).getText().toString().equals("好看吗");
		});
		assertEquals("新晒货", title(list.mList, 0));
		// My shares is built on its own, and its row shows the title and ¥0 joined by one space,
		// unlike the closet's two-space format.
		MySharesActivity mine = Robolectric.buildActivity(MySharesActivity.class).setup().get();
		RecyclerView myList = mine.findViewById(R.id.list);
		waitFor(() -> myList.getChildCount() > 0 && title(myList, 0).equals("新晒货 ¥0"));
	}

	@Test
	public void opensPartyItemsAndCommentsTheParty() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = main.findViewById(R.id.pager_home);
		// Waits for all five home pages before switching to index 3.
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
		pager.setCurrentItem(3);
		CollocationFragment[] parties = new CollocationFragment[1];
		// The party list is a child fragment of a home page, so the search goes two levels down
		// and waits until the first row has its item strip.
		waitFor(() -> {
			for (Fragment page : main.getSupportFragmentManager().getFragments()) {
				for (Fragment f : page.getChildFragmentManager().getFragments()) {
					if (f instanceof CollocationFragment) parties[0] = (CollocationFragment) f;
				}
			}
			return parties[0] != null && parties[0].mList.getChildCount() > 0
					&& parties[0].mList.getChildAt(0).findViewById(R.id.item_list) != null;
		});
		View party = parties[0].mList.getChildAt(0);
		// a cell given the party's cover after a priced item shows no price
		RecyclerView.Adapter cells = ((RecyclerView) party.findViewById(R.id.item_list)).getAdapter();
		// Makes a holder of view type 0 directly instead of using a laid-out cell, so the same
		// holder can be bound twice.
		RecyclerView.ViewHolder cell = cells.createViewHolder(parties[0].mList, 0);
		cells.bindViewHolder(cell, 1);
		// Binding position 0 after position 1 is the reuse case: the price left from position 1
		// must be cleared to an empty string.
		cells.bindViewHolder(cell, 0);
		assertEquals("", ((TextView) cell.itemView.findViewById(R.id.tv_price)).getText().toString());
		party.findViewById(R.id.iv_display).performClick();
		PartyItemsActivity items = SignIn.next(main, PartyItemsActivity.class, ShopTestBase::waitFor);
		waitFor(() -> items.mList.getChildCount() == 3);
		items.mList.getChildAt(0).performClick();
		ProductDetailActivity product = SignIn.next(items, ProductDetailActivity.class, ShopTestBase::waitFor);
		// The party's first item opens the product with ShopId 2.
		assertEquals("2", product.getIntent().getStringExtra("ShopId"));
		party.findViewById(R.id.rl_comment).performClick();
		PartyCommentActivity comments = SignIn.next(main, PartyCommentActivity.class, ShopTestBase::waitFor);
		// The party starts with two comments; each send below adds one, giving 3 and then 4.
		waitFor(() -> comments.adapter.getItemCount() == 2);
		comments.findViewById(R.id.btn_send).performClick();
		// Empty content is refused with the app's error_empty_content string.
		assertEquals(comments.getString(R.string.error_empty_content), ShadowToast.getTextOfLatestToast());
		// a reply to 阿杰's comment, then a plain comment that replies to nobody
		comments.mList.getChildAt(0).performClick();
		((EditText) comments.findViewById(R.id.et_content)).setText("同问");
		// The tapped first comment is the reply target, so this send stores replyid 2.
		comments.findViewById(R.id.btn_send).performClick();
		waitFor(() -> comments.adapter.getItemCount() == 3);
		((EditText) comments.findViewById(R.id.et_content)).setText("我也想要");
		// This second send must go out with an empty replyid, so the target does not stay set
		// after a reply.
		comments.findViewById(R.id.btn_send).performClick();
		waitFor(() -> comments.adapter.getItemCount() == 4);
		String list = post("groupbuy/getPartyCommentList", "partyid=p1");
		// The regexes fix the field order comment, createdate, replyid, and accept any digits for
		// createdate.
		assertTrue(list.matches(".*\"comment\":\"同问\",\"createdate\":\\d+,\"replyid\":\"2\".*"));
		assertTrue(list.matches(".*\"comment\":\"我也想要\",\"createdate\":\\d+,\"replyid\":\"\".*"));
	}

	@Test
	public void serverCountsLikesOncePerUserAndFiltersPostsByCategory() {
		// On post s2, user 2's like gives mystyle 2 and user 3's gives 3; user 2 then sending
		// attitude 0 brings it back to 2, so each user counts once and can take the like back.
		String user2 = "userid=2&attitude=1&clothshareid=s2";
		assertTrue(post("clothesShare/addClothShareAttitude", user2).contains("\"mystyle\":2"));
		assertTrue(post("clothesShare/addClothShareAttitude", "userid=3&attitude=1&clothshareid=s2").contains("\"mystyle\":3"));
		assertTrue(post("clothesShare/addClothShareAttitude", "userid=2&attitude=0&clothshareid=s2").contains("\"mystyle\":2"));
		// Category c1 holds s1 but not s4, c2 has no posts, and c12 holds s1 but not s2.
		String dresses = post("clothesShare/showClothesShareList", "rows=5&page=1&categoryid=c1");
		assertTrue(dresses.contains("\"id\":\"s1\"") && !dresses.contains("\"id\":\"s4\""));
		assertTrue(post("clothesShare/showClothesShareList", "rows=5&page=1&categoryid=c2").contains("\"data\":[]"));
		String dress = post("clothesShare/showClothesShareList", "rows=5&page=1&categoryid=c12");
		assertTrue(dress.contains("\"id\":\"s1\"") && !dress.contains("\"id\":\"s2\""));
		// Attitude 2 on party p1 is counted under justsoso, here reaching 1.
		assertTrue(post("groupbuy/addPartyAttitude", "partyid=p1&userid=3&attitude=2").contains("\"justsoso\":1"));
		// An empty party comment is refused with code 201.
		assertTrue(post("groupbuy/addPartyComment", "partyid=p1&userid=3&comment=").contains("\"code\":201"));
	}
}
