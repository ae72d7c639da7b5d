/*
 * Wires a LiveShowFragment's web view, top bar and refresh layout from their ids. inject requires
 * each view to exist in the source and casts it to the field's declared type, failing with the
 * quoted field name otherwise. reset sets all three back to null, so code running after it must
 * check them.
 */
package com.shop.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.ObservableWebView;
import com.shop.widget.VerticalSwipeRefreshLayout;

public class LiveShowFragment$$ViewInjector<T extends LiveShowFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_liveshow, "field 'webviewLiveshow'");
    target.webviewLiveshow = finder.castView(view, R.id.webview_liveshow, "field 'webviewLiveshow'");
    view = finder.findRequiredView(source, R.id.webview_ll_top, "field 'webview_ll_top'");
    target.webview_ll_top = finder.castView(view, R.id.webview_ll_top, "field 'webview_ll_top'");
    view = finder.findRequiredView(source, R.id.webview_sw, "field 'webview_sw'");
    target.webview_sw = finder.castView(view, R.id.webview_sw, "field 'webview_sw'");
  }

  @Override public void reset(T target) {
    target.webviewLiveshow = null;
    target.webview_ll_top = null;
    target.webview_sw = null;
  }
}
