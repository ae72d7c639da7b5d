/*
 * Checks the stub server's order rules directly, with no screen involved. submit posts a
 * form-encoded confirmation for seed order O900 and returns the trade number, pay reads what that
 * trade charges from the server's store, and state reads an order's stored state. The tests then
 * post to the order endpoints and compare both the answer text and the stored state.
 */
package com.shop.orders;

import com.shop.bean.order.CartOrderUtils;
import com.shop.stubserver.OrderRoutes;
import com.shop.utils.DeviceUtil;

import org.junit.Test;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the order jobs rest on: what a payment costs, and which state moves the server allows. */
public class OrderRulesTest extends Shopper {

	private static int state(String oid) {
		// Throws if the order has no integer state. The payment test shows 0 while unpaid and 1
		// once paid.
		return (Integer) OrderRoutes.order(server, oid).get("state");
	}

	/** Submits unpaid order O900 (¥290) with bonus and coupon; the payment's trade number. */
	private static String submit(int bonus, String coupon) throws Exception {
		String confirm = "{\"Did\":\"O900\",\"uid\":\"1\",\"bonus\":" + bonus + ",\"couponid\":\"" + coupon + "\",\"pm\":0}";
		String answer = post("order/submission", "jsonOrderConfirm=" + URLEncoder.encode(confirm, "UTF-8"));
		// If the answer holds no tradeNo, the pattern does not match and the whole answer comes
		// back unchanged, so a failed submission surfaces later as a missing trade in pay.
		return answer.replaceAll("(?s).*\"tradeNo\":\"(T\\d+)\".*", "$1");
	}

	private static float pay(String tradeNo) {
		return (Float) OrderRoutes.store(server).trades.get(tradeNo).get("pay");
	}

	@Test
	public void payableSumsCouponAndBonus() throws Exception {
		// 290 - 20 - 50 = 220: coupon C1 takes ¥20 off and the 50 points take ¥50, one yuan each.
		assertEquals(290 - 20 - 50, pay(submit(50, "C1")), 0.001);
		assertEquals("a coupon for orders from ¥1000 does not apply", 290, pay(submit(0, "C2")), 0.001);
		assertTrue(post("order/submission", "jsonOrderConfirm=" + URLEncoder.encode(
				"{\"Did\":\"O900\",\"uid\":\"1\",\"bonus\":201,\"pm\":0}", "UTF-8")).contains("积分不足"));
		// 50 - 20 - 40 is -10, yet the total reads ¥0.00 rather than a negative sum.
		assertEquals("合计：¥50.00-¥20.00-¥40=¥0.00", CartOrderUtils.formatPrice(50, 20, 40));
		// 3725000 ms is 3725 s, which is 62 min 5 s; minutes are not folded into hours.
		assertEquals("62:05", CartOrderUtils.formatLeftTime(3725000));
	}

	@Test
	public void balancePaymentNeedsThePayPasswordAndEnoughBalance() throws Exception {
		String tradeNo = submit(0, "");
		// No pay password is stored yet, so any password gets code 202.
		assertTrue(post("order/newpfpayment", "oid=" + tradeNo + "&pwd=x").contains("\"code\":202"));
		server.state.user("1").put("payPassword", DeviceUtil.encodePassword("123456"));
		assertTrue(post("order/newpfpayment", "oid=" + tradeNo + "&pwd=" + DeviceUtil.encodePassword("654321"))
				.contains("支付密码错误"));
		server.state.user("1").put("balance", 100.0);
		assertTrue(post("order/newpfpayment", "oid=" + tradeNo + "&pwd=" + DeviceUtil.encodePassword("123456"))
				.contains("余额不足"));
		// A refused payment leaves the order at state 0.
		assertEquals(0, state("O900"));
		server.state.user("1").put("balance", 600.0);
		post("order/newpfpayment", "oid=" + tradeNo + "&pwd=" + DeviceUtil.encodePassword("123456"));
		assertEquals(1, state("O900"));
		// 600 - 290 = 310.
		assertEquals(310.0, ((Number) server.state.user("1").get("balance")).doubleValue(), 0.001);
		// Paying the same trade again, even with another pm, is refused with 201.
		assertTrue("a trade is paid once", post("order/newpfpayment", "oid=" + tradeNo + "&pm=1").contains("201"));
	}

	@Test
	public void ordersMoveOnlyFromTheStateEachStepNeeds() throws Exception {
		assertTrue(post("order/cancel", "oid=O901").contains("订单状态不对"));
		assertTrue(post("order/delivery", "oid=O900&co=EMS&no=1").contains("订单状态不对"));
		assertTrue(post("order/remove", "oid=O902").contains("订单还未结束"));
		post("order/cancel", "oid=O900");
		post("order/remove", "oid=O900");
		List<Map<String, Object>> all = OrderRoutes.store(server).orders;
		assertTrue(post("order/byb", "uid=1&state=-1").contains("O901"));
		// The removed order leaves the buyer's list, but all five seed orders remain in the store.
		assertTrue(!post("order/byb", "uid=1&state=-1").contains("O900") && all.size() == 5);
		assertTrue(post("applyreturn/postApplyReturn", "oid=O903&reason=x").contains("订单不能退款"));
	}
}
