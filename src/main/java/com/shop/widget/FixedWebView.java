/*
 * A WebView that, on each touch-down, reports a scroll change whose old and new positions are both
 * the current offset, then lets WebView handle the touch as usual.
 */
package com.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class FixedWebView extends WebView {

	public FixedWebView(Context context) {
		super(context);
	}
	
	public FixedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixedWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent p) {
		if (p.getAction() == MotionEvent.ACTION_DOWN) {
			onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
		}
		return super.onTouchEvent(p);
	}
}
