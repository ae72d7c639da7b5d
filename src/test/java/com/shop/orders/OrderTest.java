/*
 * Runs buyer and seller order jobs from the order lists against the stub server and checks each
 * order's state on the server afterwards. myBuy signs in user 1 and opens the buyer's list on the
 * tab for a state; -1 shows all orders, and 0, 1 and 2 show unpaid, paid and shipped. The actions
 * move orders to state 4 when cancelled, 3 when received and 5 when a refund is asked. The seller
 * tests sign in user 2 and work from MySellActivity.
 */
package com.shop.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.calleria.shop.R;
import com.shop.bean.order.ShipQueryResponse;
import com.shop.stubserver.OrderRoutes;
import com.shop.ui.account.mybuy.MyBuyPayStyleActivity;
import com.shop.ui.account.mysell.MySellActivity;
import com.shop.ui.account.mysell.MySellDeliverGoodsActivity;
import com.shop.ui.account.mysell.MySellSecleterActivity;
import com.shop.ui.account.mysell.MySellingGoodsActivity;
import com.shop.ui.order.MyBuyActivity;
import com.shop.ui.order.QueryShipActivity;
import com.shop.ui.order.RefundActivity;
import com.shop.utils.DeviceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Seed user 1's orders (bought from seed user 2): O900 and O903 unpaid, O901 and O904 paid (O904
 * partly with 40 points and a ¥20 coupon), O902 shipped. Each job from the order lists of "my buy"
 * and "my sell".
 */
public class OrderTest extends Shopper {

	/**
	 * The static paid flag would otherwise carry into the next test.
	 */
	@After
	public void billingUnpaid() {
		PayTask.setPaid(false);
	}

	/**
	 * The stub keeps the state as an Integer, so it is unboxed straight from the order map.
	 */
	private static int state(String oid) {
		return (Integer) OrderRoutes.order(server, oid).get("state");
	}

	/**
	 * Signs in again and builds a new screen on each call, so one test can open several tabs in
	 * turn.
	 */
	private static ListView myBuy(int state) {
		signIn("1");
		MyBuyActivity screen = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
		return orders(screen, (ViewPager) screen.findViewById(R.id.vp_pager), state);
	}

	@Test
	public void showsEachOrderUnderItsState() {
		// The seed has five orders: O900 and O903 unpaid, O901 and O904 paid, and O902 shipped.
		assertEquals(5, myBuy(-1).getAdapter().getCount());
		assertEquals(2, myBuy(0).getAdapter().getCount());
		assertEquals(2, myBuy(1).getAdapter().getCount());
		assertEquals(1, myBuy(2).getAdapter().getCount());
	}

	@Test
	public void cancelsAnUnpaidOrder() {
		// Cancelling moves O903 to state 4. Deleting it afterwards removes it from the buyer's
		// view only, as the seller's query with sid=2 still returns it.
		tap(myBuy(0), "O903", "取消订单");
		waitFor(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, state("O903"));
		tap(myBuy(-1), "O903", "删除订单");
		waitFor(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue("the seller still lists it", post("order/bys", "sid=2&state=-1").contains("O903"));
	}

	@Test
	public void paysAnUnpaidOrderThatTheBillingAnswersPaid() {
		// With the flag set, the Alipay path answers paid, the order reaches state 1 and the pay
		// screen closes.
		PayTask.setPaid(true);
		ListView list = myBuy(0);
		tap(list, "O900", "付款");
		MyBuyPayStyleActivity pay = next((Activity) list.getContext(), MyBuyPayStyleActivity.class);
		((RadioButton) pay.findViewById(R.id.ck_alipay)).setChecked(true);
		pay.findViewById(R.id.tv_mybuynext).performClick();
		waitFor(() -> state("O900") == 1);
		waitFor(pay::isFinishing);
	}

	@Test
	public void pointsTypedBeforeTheCouponAreCheckedAgainstIt() {
		// The wait on the remaining-points label makes sure the 300 points have loaded before
		// typing.
		server.state.user("1").put("points", 300.0);
		ListView list = myBuy(0);
		tap(list, "O900", "付款");
		MyBuyPayStyleActivity pay = next((Activity) list.getContext(), MyBuyPayStyleActivity.class);
		waitFor(() -> ((TextView) pay.findViewById(R.id.tv_credit_remain)).getText().toString().contains("300"));
		EditText points = (EditText) pay.findViewById(R.id.et_bonus);
		// O900 costs 290, and the coupon leaves 270 to pay, so 280 points are too many and the
		// field is cleared when the coupon comes back.
		points.setText("280");
		pay.findViewById(R.id.rl_coupon).performClick();
		pickFirstCoupon(pay);
		assertEquals("280 points are more than ¥290 less the ¥20 coupon", "", points.getText().toString());
	}

	@Test
	public void remindsTheSeller() {
		tap(myBuy(1), "O901", "提醒发货");
		// Reminding sets a reminded flag on the order; the state does not change.
		waitFor(() -> Boolean.TRUE.equals(OrderRoutes.order(server, "O901").get("reminded")));
	}

	@Test
	public void theSellerShipsAPaidOrder() {
		signIn("2");
		MySellActivity screen = Robolectric.buildActivity(MySellActivity.class).setup().get();
		// The pager appears only after the seller's screen has loaded.
		waitFor(() -> screen.findViewById(R.id.vp_pager) != null);
		tap(orders(screen, (ViewPager) screen.findViewById(R.id.vp_pager), 1), "O901", "发货");
		MySellDeliverGoodsActivity ship = next(screen, MySellDeliverGoodsActivity.class);
		ship.findViewById(R.id.rl_select_ship).performClick();
		Intent pick = started(ship, MySellSecleterActivity.class);
		MySellSecleterActivity couriers = Robolectric.buildActivity(MySellSecleterActivity.class, pick).setup().get();
		couriers.findViewById(R.id.tv_secleter_a).performClick();
		// The courier screen's own result code is passed on instead of a fixed RESULT_OK.
		shadowOf(ship).receiveResult(pick, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
		((EditText) ship.findViewById(R.id.ed_deliver_inputNumber)).setText("SF2000002");
		ship.findViewById(R.id.tv_deliver_finish).performClick();
		// Shipping moves the order to state 2 and stores the courier name and the tracking number
		// on it.
		waitFor(() -> state("O901") == 2);
		assertEquals("顺丰快递", OrderRoutes.order(server, "O901").get("wlGongShi"));
		assertEquals("SF2000002", OrderRoutes.order(server, "O901").get("wlDanhao"));
	}

	@Test
	public void theSellerSeesTheGoodsOnSale() {
		signIn("2");
		MySellActivity screen = Robolectric.buildActivity(MySellActivity.class).setup().get();
		LinearLayout thumbnails = (LinearLayout) screen.findViewById(R.id.ll_mysell_imgss);
		// The seller starts with four items on sale, shown as four thumbnails.
		waitFor(() -> thumbnails.getChildCount() == 4);
		assertEquals("出售中的(4)", ((TextView) screen.findViewById(R.id.tv_mysell_selling)).getText().toString());
		// three more listed make seven: a page of six, then the seventh once the list is scrolled to its end
		for (int i = 0; i < 3; i++) {
			// The items are added only after the screen has loaded, so they show up only on the
			// goods screen opened next.
			server.state.store("saleItems", ArrayList<Object>::new).add(Map.of("itemId", "n" + i, "userId", "2", "title", "新品" + i,
					"skuList", List.of(Map.of("size", "S"))));
		}
		thumbnails.getChildAt(0).performClick();
		MySellingGoodsActivity goods = next(screen, MySellingGoodsActivity.class);
		ListView list = (ListView) goods.findViewById(R.id.listview_myselling);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
		// The row at index 3 is a seeded item with size M.
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("尺码:M 已上架", ((TextView) row.findViewById(R.id.sellSizeInfo)).getText() + " "
				+ ((TextView) row.findViewById(R.id.myselling_state)).getText());
		scrollToEnd(list, goods);
		waitFor(() -> list.getAdapter().getCount() == 7);
	}

	@Test
	public void tracksAShippedOrder() {
		ListView list = myBuy(2);
		tap(list, "O902", "查看物流");
		Intent track = started((Activity) list.getContext(), QueryShipActivity.class);
		ShipQueryResponse.DataEntity info = track.getParcelableExtra("shipinfo");
		// The tracking page address is built from the order id.
		assertEquals("http://api.shop.example:8080/shop/order/track?oid=O902", info.getWapUrl());
		assertEquals("O902", track.getStringExtra("oid"));
	}

	@Test
	public void receivesAShippedOrderWithThePayPassword() {
		// The receive dialog checks the typed password against the stored encoded one.
		server.state.user("1").put("payPassword", DeviceUtil.encodePassword("123456"));
		tap(myBuy(2), "O902", "确认收货");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("123456");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, state("O902"));
	}

	/**
	 * The quantity of O904's first item is raised to 2 before the list loads, so the minus button
	 * can bring it down to 1. The request still carries the order's 40 points and its ¥20 coupon.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void asksARefundOfAPaidOrder() {
		((List<Map<String, Object>>) OrderRoutes.order(server, "O904").get("details")).get(0).put("qua", 2);
		ListView list = myBuy(1);
		tap(list, "O904", "申请退款");
		RefundActivity refund = next((Activity) list.getContext(), RefundActivity.class);
		waitFor(() -> !((EditText) refund.findViewById(R.id.et_money_count)).getText().toString().isEmpty());
		touch(refund.findViewById(R.id.iv_num_minus));
		choose(refund, R.id.rl_reason, 0);
		touch(refund.findViewById(R.id.btn_next));
		waitFor(() -> state("O904") == 5);
		String asked = OrderRoutes.order(server, "O904").get("refund").toString();
		assertTrue(asked, asked.contains("money=230") && asked.contains("bonus=40") && asked.contains("YuqAmount=20")
				&& asked.contains("qua=1"));
		waitFor(refund::isFinishing);
		// The toast shows the server's message text.
		assertEquals("success", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void asksARefundWithReturnOfAShippedOrder() {
		ListView list = myBuy(2);
		tap(list, "O902", "申请退款");
		RefundActivity refund = next((Activity) list.getContext(), RefundActivity.class);
		waitFor(() -> ((TextView) refund.findViewById(R.id.tv_item_num)).length() > 0);
		// Choosing refund with return sends rtype=2, and reason index 1 is 质量问题.
		touch(refund.findViewById(R.id.rl_refund_return));
		choose(refund, R.id.rl_reason, 1);
		((EditText) refund.findViewById(R.id.et_money_count)).setText("100");
		touch(refund.findViewById(R.id.btn_next));
		waitFor(() -> state("O902") == 5);
		String asked = OrderRoutes.order(server, "O902").get("refund").toString();
		assertTrue(asked, asked.contains("rtype=2") && asked.contains("reason=质量问题") && asked.contains("money=100"));
	}
}
