/*
 * Binds the required WebView of WebFragment by id and sets the field back to null on reset.
 */
package com.shop.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class WebFragment$$ViewInjector<T extends WebFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Reports field 'webView' when the view is missing or is not a WebView.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
