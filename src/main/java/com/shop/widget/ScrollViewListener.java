/*
 * Callback contract for scroll changes reported by ObservableScrollView.
 */
package com.shop.widget;

public interface ScrollViewListener {
	void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
