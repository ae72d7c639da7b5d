/*
 * Drives checkout through the cart screens against the stub server, then checks what the server
 * stored. Each path signs in user 1, settles the cart into CartOrderActivity, picks the one
 * address and the first coupon, and submits. What follows depends on the static paid flag on
 * PayTask, which the @After method turns off again. The server's trades, coupons, carts and the
 * order that newOrder finds are then checked.
 */
package com.shop.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.calleria.shop.R;
import com.shop.activitys.cart.CartPaymentSelectionActivity;
import com.shop.activitys.cart.PaySucessActivity;
import com.shop.bean.coupon.Coupon;
import com.shop.stubserver.OrderRoutes;
import com.shop.ui.address.AddressChoiceActivity;
import com.shop.ui.cart.CartCouponActivity;
import com.shop.ui.cart.CartOrderActivity;
import com.shop.ui.cart.ShoppingCartActivity;
import com.shop.ui.order.MyBuyActivity;
import com.shop.ui.order.RefundActivity;
import com.shop.utils.DeviceUtil;
import com.shop.widget.niftydialog.PayNiftyDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seed user 1 checks out the cart (¥680) with an address and coupon C1 (¥20 off from ¥100), and pays. */
public class CheckoutTest extends Shopper {

	/**
	 * The paid flag is static and outlives a test, so it is reset after each one; two tests set it
	 * to true.
	 */
	@After
	public void billingUnpaid() {
		PayTask.setPaid(false);
	}

	/** The order screen that the signed-in user's cart opens when he settles it. */
	private static CartOrderActivity settleCart() {
		// The cart's list adapter is set only once the cart has loaded, so the settle button is
		// clicked only after it appears.
		ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		waitFor(() -> ((ExpandableListView) cart.findViewById(R.id.cart_shop_list)).getExpandableListAdapter() != null);
		// The right bottom button settles the cart; next waits for the started intent and builds
		// the order screen from it.
		cart.findViewById(R.id.two_button_bottom_bar_right).performClick();
		return next(cart, CartOrderActivity.class);
	}

	/** From the cart to the confirmed order, with an address and a coupon picked. */
	private CartOrderActivity checkout() {
		signIn("1");
		// Map.of gives an immutable map, so it is copied into a HashMap that can be changed; the
		// empty street drops out of the joined address checked below.
		Map<String, Object> address = new HashMap<String, Object>(Map.of("id", "A1", "userId", "1", "name", "小美",
				"mobile", "13800000001", "code", "100000", "provience", "北京", "city", "北京", "district", "朝阳",
				"street", "", "detail", "建国路1号"));
		// The address list is replaced before the order screen loads, so the chooser shows exactly
		// one address.
		server.state.user("1").put("addresses", new ArrayList<Object>(List.of(address)));
		CartOrderActivity order = settleCart();
		ListView list = (ListView) order.findViewById(R.id.cart_order_list);
		// Header and footer rows make the list wrap its adapter, so the wait lasts until the
		// wrapped adapter exists.
		waitFor(() -> list.getAdapter() instanceof HeaderViewListAdapter
				&& ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() != null);
		HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();

		// Row 0 is the address row. The chooser runs as a separate activity, so its result is
		// handed back to the order screen with receiveResult.
		rows.getView(0, null, list).performClick();
		Intent choose = started(order, AddressChoiceActivity.class);
		AddressChoiceActivity choice = Robolectric.buildActivity(AddressChoiceActivity.class, choose).setup().get();
		ListView addresses = (ListView) choice.findViewById(R.id.address_list);
		waitFor(() -> addresses.getAdapter().getCount() == 1);
		addresses.performItemClick(null, 0, 0);
		shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(choice).getResultIntent());

		// The last row is the footer that holds the coupon item.
		rows.getView(rows.getCount() - 1, null, list).findViewById(R.id.cart_order_coupon_item).performClick();
		pickFirstCoupon(order);
		return order;
	}

	/** The order of the one payment made by the checkout. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> newOrder() {
		// Returns the first order id of the first trade, or null until a trade exists, which lets
		// waitFor poll it.
		for (Map<String, Object> trade : OrderRoutes.store(server).trades.values()) {
			return OrderRoutes.order(server, ((List<String>) trade.get("oids")).get(0));
		}
		return null;
	}

	@Test
	public void checksOutAndTheBillingRefusesThePayment() {
		CartOrderActivity order = checkout();
		TextView price = (TextView) order.findViewById(R.id.cart_order_count_price);
		EditText bonus = (EditText) order.findViewById(R.id.cart_order_used_bonus);
		// The 200-point bonus is filled in by the screen, so the total is 680 - 20 - 200 = 460.
		assertEquals("200", bonus.getText().toString());
		assertEquals("合计：¥680.00-¥20.00-¥200=¥460.00", price.getText().toString());
		order.findViewById(R.id.two_button_bottom_bar_right).performClick();
		waitFor(() -> newOrder() != null);
		// A declined payment leaves no change to wait for, so the test waits half a second of wall
		// clock before checking that nothing happened.
		long answered = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > answered);
		// State 0 is unpaid, the same state the order lists show on their unpaid tab.
		assertEquals(0, newOrder().get("state"));
		assertEquals("小美", newOrder().get("rn"));
		// Province, city, district, the empty street and the detail joined give 北京北京朝阳建国路1号.
		assertEquals("北京北京朝阳建国路1号", newOrder().get("ra"));
		assertNull(shadowOf(order).getNextStartedActivity());
		assertFalse(server.log.stream().anyMatch(line -> line.contains("newpfpayment")));
		assertFalse(OrderRoutes.store(server).coupons.get("1").get(0).containsKey("used"));
		// The cart is already empty although the payment failed, so submitting the order is what
		// clears it.
		assertEquals(0, OrderRoutes.store(server).carts.get("1").size());
	}

	@Test
	public void anOrderThatDidNotLoadAsksForAnAddressAndSubmitsNothing() {
		signIn("1");
		// A code-500 answer leaves the order screen with no order data.
		server.route("/shop/car/order", req -> "{\"code\":500,\"msg\":\"服务器忙\"}");
		CartOrderActivity order = settleCart();
		// The click waits until the failed request is logged, so it meets the screen's error state
		// and not one still loading.
		waitFor(() -> server.log.stream().anyMatch(line -> line.startsWith("/shop/car/order")));
		order.findViewById(R.id.two_button_bottom_bar_right).performClick();
		waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("warning_dialog") != null);
		assertFalse(server.log.stream().anyMatch(line -> line.contains("order/submission")));
	}

	@Test
	public void paysFromTheBalanceWithThePayPassword() {
		// The password is stored encoded and typed in plain, so the dialog checks the typed text
		// against the encoded form.
		server.state.user("1").put("payPassword", DeviceUtil.encodePassword("123456"));
		CartOrderActivity order = checkout();
		ListView list = (ListView) order.findViewById(R.id.cart_order_list);
		HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
		View footer = rows.getView(rows.getCount() - 1, null, list);
		footer.findViewById(R.id.cart_order_payment_method_item).performClick();
		Intent choose = started(order, CartPaymentSelectionActivity.class);
		CartPaymentSelectionActivity ways = Robolectric.buildActivity(CartPaymentSelectionActivity.class, choose).setup().get();
		((ListView) ways.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(ways).getResultIntent());
		// The first payment way in the list is the account balance.
		assertEquals("账户余额", ((TextView) footer.findViewById(R.id.cart_order_payment_method_content)).getText().toString());
		order.findViewById(R.id.two_button_bottom_bar_right).performClick();
		waitFor(() -> !OrderRoutes.store(server).trades.isEmpty());
		// The password dialog opens some time after the trade is stored, so the test waits 300 ms
		// before reading the latest dialog.
		long answered = System.currentTimeMillis() + 300;
		waitFor(() -> System.currentTimeMillis() > answered);
		PayNiftyDialog dialog = (PayNiftyDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.pay_password)).setText("123456");
		dialog.findViewById(R.id.nifty_button2).performClick();
		started(order, PaySucessActivity.class);
		assertEquals(1, newOrder().get("state"));
		// The 460 total is charged to the balance, which leaves 40.
		assertEquals(40.0, ((Number) server.state.user("1").get("balance")).doubleValue(), 0.001);
	}

	@Test
	public void aPaidPaymentMakesTheOrderPaid() {
		PayTask.setPaid(true);
		CartOrderActivity order = checkout();
		order.findViewById(R.id.two_button_bottom_bar_right).performClick();
		Intent success = started(order, PaySucessActivity.class);
		assertEquals(1, newOrder().get("state"));
		assertEquals("460", success.getStringExtra("PAY"));
		assertEquals(true, OrderRoutes.store(server).coupons.get("1").get(0).get("used"));
		// All 200 bonus points were spent, so none are left.
		assertEquals(0.0, ((Number) server.state.user("1").get("points")).doubleValue(), 0.001);
		// the coupon screen of a later checkout in the session offers only the coupon left
		CartCouponActivity again = Robolectric.buildActivity(CartCouponActivity.class).setup().get();
		ListView open = (ListView) again.findViewById(R.id.listview_myintegal);
		waitFor(() -> open.getAdapter().getCount() == 1);
		assertEquals("C2", ((Coupon) open.getAdapter().getItem(0)).getId());
	}

	@Test
	public void refundsAnItemOfATwoShopPaymentWithItsShareOfPointsAndCoupon() {
		// The cart now totals 290 + 590 + 390 = 1270, of which seller 2's shop has 880.
		post("car/insert", "uid=1&kid=5-M-驼色"); // ¥290 and ¥590 from seller 2's shop, ¥390 from seller 3's
		PayTask.setPaid(true);
		CartOrderActivity order = checkout();
		order.findViewById(R.id.two_button_bottom_bar_right).performClick();
		started(order, PaySucessActivity.class);
		MyBuyActivity screen = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
		// Tab index is state + 1, so this is the paid tab.
		ListView list = orders(screen, (ViewPager) screen.findViewById(R.id.vp_pager), 1);
		tap(list, (String) newOrder().get("oid"), "申请退款");
		RefundActivity refund = next(screen, RefundActivity.class);
		waitFor(() -> ((TextView) refund.findViewById(R.id.tv_item_num)).length() > 0);
		// Item index 1 and reason index 0 are picked from the list dialogs.
		choose(refund, R.id.rl_select_item, 1);
		choose(refund, R.id.rl_reason, 0);
		touch(refund.findViewById(R.id.btn_next));
		waitFor(refund::isFinishing);
		// the shop's order took 880/1270 of the 200 points and the ¥20 coupon (138 and 13); the ¥590 item its part
		String asked = newOrder().get("refund").toString();
		// The ¥590 item takes 590/880 of its shop's share: 138 × 590/880 = 92.5, kept as 92
		// points, and 13 × 590/880 = 8.7, kept as 8 yuan, so the money is 590 - 92 - 8 = 490.
		assertTrue(asked, asked.contains("itemId=5") && asked.contains("money=490") && asked.contains("bonus=92")
				&& asked.contains("YuqAmount=8"));
	}
}
