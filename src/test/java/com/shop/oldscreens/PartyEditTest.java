/*
 * Walks the party name, category and item screens against a newly started stub server with user
 * 13800000001 signed in, then reads parties back with post to check what was saved. A new party
 * goes from name to category to item selection, and each next screen is built from the intent the
 * previous one started. Saved parties are reached through MyPartyActionActivity's created or
 * joined list and edited one screen at a time; myParties and list open that list and wait for its
 * adapter. The last test checks each screen's refusal toasts.
 */
package com.shop.oldscreens;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.account.SignIn;
import com.shop.activitys.party.JoinPartyActivity;
import com.shop.activitys.party.PartyCatagoryEdit;
import com.shop.activitys.party.PartyItemEditActivity;
import com.shop.activitys.party.PartyNameEditActivity;
import com.shop.activitys.party.SelectPartyItemsActivity;
import com.shop.activitys.user.mysell.MyPartyActionActivity;
import com.shop.bean.party.PartyBean;
import com.shop.stubserver.ShopServer;
import com.shop.widget.NoScrollGridView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old version's party creation and editing flow, launched through its manifest entries. */
public class PartyEditTest extends ShopTestBase {

	/**
	 * Restarts the server before each test, so the item ids and counts asserted below come from a
	 * newly started server and sign-in goes to that one.
	 */
	@Before
	public void signIn() throws Exception {
		server.stop();
		server = ShopServer.start();
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
	}

	@Test
	public void startsPartyWithNameCategoryAndOwnItems() {
		PartyNameEditActivity name = Robolectric.buildActivity(PartyNameEditActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PartyNameEditActivity.class)).setup().get();
		((EditText) name.findViewById(R.id.et_party_name)).setText("夏日派对");
		// Next starts the category screen with the typed name.
		name.findViewById(R.id.btn_next).performClick();
		// each screen is recreated (say, turned) before its choice is made; the name and category stay
		PartyCatagoryEdit category = Robolectric.buildActivity(PartyCatagoryEdit.class,
				SignIn.started(name, PartyCatagoryEdit.class, ShopTestBase::waitFor)).setup().recreate().get();
		// rl_people is the choice that is saved as category 2.
		category.findViewById(R.id.rl_people).performClick();
		category.findViewById(R.id.btn_next).performClick();
		SelectPartyItemsActivity select = Robolectric.buildActivity(SelectPartyItemsActivity.class,
				SignIn.started(category, SelectPartyItemsActivity.class, ShopTestBase::waitFor)).setup().recreate().get();
		NoScrollGridView grid = select.findViewById(R.id.child_grid);
		waitFor(() -> grid.getAdapter() != null);
		// Four of the user's own items are offered.
		assertEquals(4, grid.getAdapter().getCount());
		// touch is used here instead of a click; picking children 0 and 2 makes the count 2.
		touch(grid.getChildAt(0));
		touch(grid.getChildAt(2));
		assertEquals("2", ((TextView) select.findViewById(R.id.tv_select_count)).getText().toString());
		touch(select.findViewById(R.id.btn_next));
		waitFor(select::isFinishing);
		String parties = post("groupbuy/getGroupBuyInfoList", "rows=1&page=1");
		// rows=1 reads only the first party of page 1, which must carry the new title and category
		// 2.
		assertTrue(parties, parties.contains("\"title\":\"夏日派对\"") && parties.contains("\"category\":2"));
	}

	static MyPartyActionActivity myParties(int partyCode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPartyActionActivity.class).putExtra("partyCode", partyCode);
		return Robolectric.buildActivity(MyPartyActionActivity.class, intent).setup().get();
	}

	static ListView list(MyPartyActionActivity parties) {
		ListView list = parties.findViewById(R.id.listview_mesellparty);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void createdPartyEditsItsTitleCategoryAndOwnItems() {
		MyPartyActionActivity created = myParties(MyPartyActionActivity.CREATED_TYPE);
		ListView list = list(created);
		// Footer rows are subtracted, leaving the one party user 1 created, 春日派对.
		assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("春日派对", ((TextView) row.findViewById(R.id.tv_mysellparty_partyname)).getText().toString());
		row.findViewById(R.id.ll_party).performClick();
		// The party area opens the name editor for that party.
		PartyNameEditActivity name = SignIn.next(created, PartyNameEditActivity.class, ShopTestBase::waitFor);
		((EditText) name.findViewById(R.id.et_party_name)).setText("春日新派对");
		// The save menu item stores the new name and toasts edit_success; next then opens the
		// category screen.
		shadowOf(name).clickMenuItem(R.id.action_save);
		waitFor(() -> name.getString(R.string.edit_success).equals(ShadowToast.getTextOfLatestToast()));
		PartyCatagoryEdit category = SignIn.open(name, R.id.btn_next, PartyCatagoryEdit.class, ShopTestBase::waitFor);
		// The stored category shows preselected on rl_brand; choosing rl_stlye and saving stores
		// category 3.
		assertTrue(category.findViewById(R.id.rl_brand).isSelected());
		category.findViewById(R.id.rl_stlye).performClick();
		shadowOf(category).clickMenuItem(R.id.action_save);
		// Polls the server until category 3 is stored, then checks that the rename saved earlier
		// is there too.
		waitFor(() -> post("groupbuy/getGroupBuyInfoList", "rows=5&page=1").contains("\"category\":3"));
		assertTrue(post("groupbuy/getGroupBuyInfoList", "rows=5&page=1").contains("\"title\":\"春日新派对\""));
		PartyItemEditActivity items = SignIn.open(category, R.id.btn_next, PartyItemEditActivity.class, ShopTestBase::waitFor);
		NoScrollGridView grid = items.findViewById(R.id.child_grid);
		waitFor(() -> grid.getAdapter() != null);
		// The party already holds two items; after tapping grid position 3 and next, the stored
		// itemids must be exactly 2, 3, 1, 4, 10 in that order.
		assertEquals("2", ((TextView) items.findViewById(R.id.tv_select_count)).getText().toString());
		grid.performItemClick(null, 3, 3);
		items.findViewById(R.id.btn_next).performClick();
		waitFor(items::isFinishing);
		assertTrue(post("groupbuy/getGroupBuyInfoList", "rows=5&page=1").contains("\"itemids\":[\"2\",\"3\",\"1\",\"4\",\"10\"]"));
	}

	@Test
	public void nextPageThatFailedIsAskedForAgain() {
		MyPartyActionActivity created = myParties(MyPartyActionActivity.CREATED_TYPE);
		ListView list = list(created);
		// From now on every list request throws, so the page 2 request fails.
		server.route("/shop/party/myjoinedOrCreatePartyList", req -> {
			throw new IllegalStateException("busy");
		});
		scrollToEnd(list, created);
		waitFor(() -> server.log.stream().anyMatch(request -> request.contains("page=2")));
		long answered = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > answered); // the failed reply reaches the screen
		// Scrolling to the end again must ask for page 2 a second time, giving two page=2 lines in
		// the log.
		scrollToEnd(list, created);
		waitFor(() -> server.log.stream().filter(request -> request.contains("page=2")).count() == 2);
	}

	@Test
	public void joinsAnotherUsersPartyThatThenShowsAsJoined() {
		ListView joined = list(myParties(MyPartyActionActivity.JOINED_TYPE));
		// JOINED_TYPE lists one party apart from the footer rows, 名牌包包派对.
		assertEquals(1, joined.getAdapter().getCount() - joined.getFooterViewsCount());
		PartyBean party = (PartyBean) joined.getAdapter().getItem(0);
		assertEquals("名牌包包派对", party.title);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinPartyActivity.class).putExtra("party_bean", party);
		JoinPartyActivity join = Robolectric.buildActivity(JoinPartyActivity.class, intent).setup().get();
		NoScrollGridView grid = join.findViewById(R.id.child_grid);
		waitFor(() -> grid.getAdapter() != null);
		// Picking grid position 0 and next adds item 1 after the party's 5, 6 and 7.
		grid.performItemClick(null, 0, 0);
		join.findViewById(R.id.btn_next).performClick();
		waitFor(join::isFinishing);
		assertTrue(post("groupbuy/getGroupBuyInfoList", "rows=5&page=1").contains("\"itemids\":[\"5\",\"6\",\"7\",\"1\"]"));
	}

	@Test
	public void refusesEmptyOrLongNameNoCategoryAndNoItems() {
		PartyNameEditActivity name = Robolectric.buildActivity(PartyNameEditActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PartyNameEditActivity.class)).setup().get();
		// Next with no name is refused with error_empty_content.
		name.findViewById(R.id.btn_next).performClick();
		assertEquals(name.getString(R.string.error_empty_content), ShadowToast.getTextOfLatestToast());
		((EditText) name.findViewById(R.id.et_party_name)).setText("一二三四五六七八九十一二三四五六七八九十一");
		name.findViewById(R.id.btn_next).performClick();
		assertEquals(name.getString(R.string.party_name_max_lenght), ShadowToast.getTextOfLatestToast());
		assertTrue(!name.isFinishing());
		// Built with only EXTRA_PARTY_NAME and no choice made, so next is refused with
		// party_catagory_not_selected.
		PartyCatagoryEdit category = Robolectric.buildActivity(PartyCatagoryEdit.class, new Intent(RuntimeEnvironment.getApplication(),
				PartyCatagoryEdit.class).putExtra(PartyCatagoryEdit.EXTRA_PARTY_NAME, "夏日派对")).setup().get();
		category.findViewById(R.id.btn_next).performClick();
		assertEquals(category.getString(R.string.party_catagory_not_selected), ShadowToast.getTextOfLatestToast());
		// Built with no extras; with no item picked, next is refused with party_item_empty and the
		// screen stays open.
		SelectPartyItemsActivity select = Robolectric.buildActivity(SelectPartyItemsActivity.class).setup().get();
		waitFor(() -> ((NoScrollGridView) select.findViewById(R.id.child_grid)).getAdapter() != null);
		select.findViewById(R.id.btn_next).performClick();
		assertEquals(select.getString(R.string.party_item_empty), ShadowToast.getTextOfLatestToast());
		assertTrue(!select.isFinishing());
	}
}
