/*
 * Click listener for the tv_show view. It forwards each click to openNewPost on its activity, and
 * its debouncing base drops rapid repeat clicks.
 */
package com.shop.ui.account.mysell;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySellActivity$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final MySellActivity$$ViewInjector injector;
  final MySellActivity activity;

  MySellActivity$$ViewInjector$1(MySellActivity$$ViewInjector injector, MySellActivity activity)
  {
    this.injector = injector;
    this.activity = activity;
  }

  public void doClick(View view)
  {
    this.activity.openNewPost();
  }
}
