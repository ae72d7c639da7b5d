/*
 * Tests of the shopping cart screen for seed user 1, opened fresh in `@Before` once its groups
 * have loaded. The helpers `row`, `item` and `tap` find a cart line by its tid in the expandable
 * list, which is grouped by seller. Each test checks the labels on screen and, where relevant, the
 * server's copy of the cart through `OrderRoutes.store`.
 */
package com.shop.orders;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.bean.order.ShopItem;
import com.shop.stubserver.OrderRoutes;
import com.shop.ui.cart.ShoppingCartActivity;
import com.shop.ui.product.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seed user 1's cart: item 2 (¥290, was ¥700, 3 in stock) from seller 2, item 3 (¥390, was ¥1000) from seller 3. */
public class CartTest extends Shopper {

	/**
	 * Both are reassigned whenever a test reopens the cart, and the helpers always use the current
	 * ones.
	 */
	private ShoppingCartActivity cart;
	private ExpandableListView list;

	@Before
	public void openCart() {
		signIn("1");
		cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		list = (ExpandableListView) cart.findViewById(R.id.cart_shop_list);
		// Waits for at least one group, not just an adapter, so the rows exist.
		waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
	}

	private String text(int id) {
		return ((TextView) cart.findViewById(id)).getText().toString();
	}

	/** The row of a cart item: {group, child}. */
	private int[] row(String tid) {
		// Searches group by group. It returns null when the tid is absent or there is no adapter
		// yet.
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				if (((ShopItem) adapter.getChild(g, c)).getTid().equals(tid)) return new int[] { g, c };
			}
		}
		return null;
	}

	private ShopItem item(String tid) {
		int[] row = row(tid);
		return row == null ? null : (ShopItem) list.getExpandableListAdapter().getChild(row[0], row[1]);
	}

	private void tap(String tid, int viewId) {
		int[] row = row(tid);
		// Builds a fresh child view with no recycled view and clicks the view with the given id
		// inside it. An unknown tid throws.
		list.getExpandableListAdapter().getChildView(row[0], row[1], false, null, list).findViewById(viewId).performClick();
	}

	private static List<Map<String, Object>> serverCart() {
		// The server's live list of user 1's cart lines. Tests read it and change it directly.
		return OrderRoutes.store(server).carts.get("1");
	}

	@Test
	public void listsTheCartWithItsSums() {
		// Two lines: 290 + 390 = 680.
		assertEquals("购物车(2)", cart.getTitle().toString());
		assertEquals("合计：\n¥680", text(R.id.two_button_bottom_bar_left));
		assertEquals("结算 (2)", text(R.id.two_button_bottom_bar_right));
		// Saving is (700 − 290) + (1000 − 390) = 410 + 610 = 1020.
		assertEquals("立省 ¥1020!", text(R.id.shopping_cart_save_price));
	}

	@Test
	public void aProductPageFillsTheCart() {
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("ShopId", "5")).setup().get();
		waitFor(() -> ((TextView) detail.findViewById(R.id.tv_price)).length() > 0);
		detail.findViewById(R.id.btn_add_cart).performClick();
		// Waits for the third line on the server, then reopens the cart so it reloads.
		waitFor(() -> serverCart().size() == 3);
		// `openCart` also reassigns `cart` and `list`, so the checks below read the new screen.
		openCart();
		assertEquals("购物车(3)", cart.getTitle().toString());
		assertEquals("驼色", item("5").getColor());
	}

	@Test
	public void movesAnItemToTheWishList() throws Exception {
		tap("3", R.id.tv_move_to_wish);
		waitFor(() -> ShadowToast.showedToast("添加成功"));
		assertTrue(post("wish/getWishItem", "uid=1").contains("\"tid\":\"3\""));
	}

	@Test
	public void changesACount() {
		tap("2", R.id.iv_count_plus);
		// Two of item 2 and one of item 3: 2 × 290 + 390 = 970.
		waitFor(() -> item("2").getQua() == 2);
		assertEquals("合计：\n¥970", text(R.id.two_button_bottom_bar_left));
		assertEquals(2, serverCart().stream().filter(l -> l.get("tid").equals("2")).findFirst().get().get("qua"));
	}

	@Test
	public void removesAnItem() {
		tap("3", R.id.tv_del_product_from_cart);
		// Item 3 was seller 3's only line, so its whole group goes.
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
		assertNull(item("3"));
		assertFalse(serverCart().stream().anyMatch(l -> l.get("tid").equals("3")));
	}

	@Test
	public void sumsTheSelectedItems() {
		// Unchecking item 3 leaves only 290 in the total.
		tap("3", R.id.iv_product_checked);
		assertEquals("合计：\n¥290", text(R.id.two_button_bottom_bar_left));
		// Clicking item 2's group header unselects that whole group, leaving nothing selected.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(row("2")[0])), 0);
		assertEquals("结算 (0)", text(R.id.two_button_bottom_bar_right));
		assertEquals("合计：\n¥0", text(R.id.two_button_bottom_bar_left));
	}

	@Test
	public void expiresTimedOutItems() {
		// Backdates item 3's add time on the server by 31 minutes.
		serverCart().stream().filter(l -> l.get("tid").equals("3")).forEach(
				l -> l.put("added", System.currentTimeMillis() - 31 * 60 * 1000L));
		// A new screen is needed to load the backdated line. The fields are reassigned because the
		// helpers use them.
		cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		list = (ExpandableListView) cart.findViewById(R.id.cart_shop_list);
		waitFor(() -> item("3") != null);
		// Runs the main-looper work due within two seconds, after which the line shows as
		// disabled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertFalse(item("3").isEnable());
		// A disabled line is left out, so only item 2's 290 counts.
		assertEquals("合计：\n¥290", text(R.id.two_button_bottom_bar_left));
	}
}
