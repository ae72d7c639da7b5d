/*
 * Binds LiveShowFragment's web view, top container and refresh layout. It implements Injector
 * directly, so there is no superclass binding, and reset nulls the three fields.
 */
package com.shop.activitys.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.widget.VerticalSwipeRefreshLayout;

public class LiveShowFragment$$ViewInjector<T extends LiveShowFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is required, so inflating a layout without these ids makes inject fail.
    target.webviewLiveshow = ((WebView)finder.castView(finder.findRequiredView(source, R.id.webview_liveshow, "field 'webviewLiveshow'"), R.id.webview_liveshow, "field 'webviewLiveshow'"));
    target.webview_ll_top = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.webview_ll_top, "field 'webview_ll_top'"), R.id.webview_ll_top, "field 'webview_ll_top'"));
    target.webview_sw = ((VerticalSwipeRefreshLayout)finder.castView(finder.findRequiredView(source, R.id.webview_sw, "field 'webview_sw'"), R.id.webview_sw, "field 'webview_sw'"));
  }

  public void reset(T target)
  {
    target.webviewLiveshow = null;
    target.webview_ll_top = null;
    target.webview_sw = null;
  }
}
