/*
 * Holds one Handler for its items' timers. cancelTimers drops every callback and message still
 * pending on it.
 */
package com.shop.ui.cart.adapter;

import android.os.Handler;

/** The cart main screen's list by seller; its items count down their hold time on a timer. */
public class CartSellerListAdapter {

	private final Handler timerHandler = new Handler();

	public void cancelTimers() {
		timerHandler.removeCallbacksAndMessages(null);
	}
}
