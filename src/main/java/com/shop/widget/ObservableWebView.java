/*
 * A WebView that forwards each scroll change to one optional listener after the base handling,
 * passing the new and old offsets; setting the listener to null stops the callbacks.
 */
package com.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

	private ScrollUpDownChangeListener scrollListener;

	public ObservableWebView(Context context) {
		super(context);
	}

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// The view argument is passed as null, so the listener cannot use it to tell which
			// WebView scrolled.
			scrollListener.onScrollChanged(null, l, t, oldl, oldt);
		}
	}

	public ScrollUpDownChangeListener getCumstomScrollChangeListener() {
		return scrollListener;
	}

	public void setCumstomScrollChangeListener(ScrollUpDownChangeListener scrollViewExtendListener) {
		this.scrollListener = scrollViewExtendListener;
	}
}
