/*
 * Binds WebActivity's toolbar, progress bar and web view fields to the views with matching ids in
 * the given source, then clears them on reset. findRequiredView looks up each id, castView
 * converts it to the field's type, and the quoted field name labels any failure message.
 */
package com.shop.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class WebActivity$$ViewInjector<T extends com.shop.ui.home.WebActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.webProbar, "field 'webProbar'");
    target.webProbar = finder.castView(view, R.id.webProbar, "field 'webProbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void reset(T target) {
    target.toolbar = null;
    target.webProbar = null;
    target.webView = null;
  }
}
