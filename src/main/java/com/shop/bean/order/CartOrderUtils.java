/*
 * Static formatters that turn order values into display text: size, condition, payment method,
 * coupon, bonus points, a price breakdown and a countdown.
 */
package com.shop.bean.order;

import java.text.DecimalFormat;

public final class CartOrderUtils {
	private static final String[] CONDITION_TEXT = { "全新带标", "几乎全新", "8成新" };

	private static final String[] PAYMENT_METHOD_ARRAY = { "账户余额", "支付宝" };


	public static String[] getPaymentMethodArray() {
		return PAYMENT_METHOD_ARRAY;
	}

	public static String formatSize(String size) {
		return String.format("尺码: %s", size);
	}

	/**
	 * Conditions 1 to 3 select the three texts in order; any other value gives an empty string.
	 */
	public static String formatCondition(int condition) {
		if (condition < 1 || condition > 3) {
			return "";
		} else {
			return "新旧程度："+CONDITION_TEXT[condition - 1];
		}
	}

	/**
	 * The index is the payment method code, 0 for account balance and 1 for Alipay, matching the
	 * pm values.
	 */
	public static String formatPaymentMethod(int paymentMethod) {
		return PAYMENT_METHOD_ARRAY[paymentMethod];
	}

	public static String formatCouponFee(float fee) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (fee > 0) {
			return String.format("￥%s优惠", df.format(fee));
		} else {
			return "未使用";
		}
	}

	public static String formatCountBonus(int bonus) {
		return String.format("可用积分 ¥%d", bonus);
	}

	/**
	 * The payable remainder is clamped at zero; e.g. total 50, coupon 10 and bonus 45 give -5,
	 * shown as 0.00. The !(left > 0) test maps NaN to 0 as well.
	 */
	public static String formatPrice(float total, float coupon, int bonus) {
		DecimalFormat df = new DecimalFormat("0.00");
		float left = total - coupon - bonus;
		if (!(left > 0)) {
			left = 0;
		}
		return String.format("合计：¥%s-¥%s-¥%d=¥%s", df.format(total),
				df.format(coupon), bonus, df.format(left));
	}

	/**
	 * Milliseconds are cut to whole seconds first; e.g. 125900 ms becomes 125 s, shown as 02:05.
	 * Minutes do not roll over into hours, and anything under one second shows 00:00.
	 */
	public static String formatLeftTime(long leftTime) {
		leftTime = leftTime / 1000;
		if (leftTime > 0) {
			long second = leftTime % 60;
			long minute = leftTime / 60;
			return String.format("%02d:%02d", minute, second);
		} else {
			return "00:00";
		}
	}

}
