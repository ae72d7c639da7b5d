package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Billing stand-in for Alipay's PayTask (not served): it answers every payment unpaid (status
 * 6001, cancelled by the user); only a test's own setPaid(true) makes it answer paid (9000).
 */
public class PayTask {

	private static boolean paid;

	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public PayTask(Activity activity) {
	}

	/**
	 * Unlike Alipay's SDK, this asks no server; setPaid fixes the answer.
	 */
	public String pay(String payInfo) {
		return paid ? "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
