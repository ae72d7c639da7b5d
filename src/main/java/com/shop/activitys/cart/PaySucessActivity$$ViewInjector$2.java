/*
 * Click handler for the top bar icon that calls back() on the pay success screen, closing it. The
 * debouncing base ignores clicks that follow one another too quickly.
 */
package com.shop.activitys.cart;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySucessActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final PaySucessActivity$$ViewInjector injector;
  final PaySucessActivity target;

  PaySucessActivity$$ViewInjector$2(PaySucessActivity$$ViewInjector injector, PaySucessActivity target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.back();
  }
}
