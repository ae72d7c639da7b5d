/*
 * Binds the required list view with id listview_myintegal onto MyCoupnsActivity after the base
 * class's views, and clears the field again on reset. A layout without that id makes injection
 * fail.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class MyCoupnsActivity$$ViewInjector<T extends MyCoupnsActivity>
  extends BaseLeftBackActivity$$ViewInjector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    target.listview_myintegal = ((ListView)finder.castView(finder.findRequiredView(source, R.id.listview_myintegal, "field 'listview_myintegal'"), R.id.listview_myintegal, "field 'listview_myintegal'"));
  }
  
  public void reset(T target)
  {
    super.reset(target);
    target.listview_myintegal = null;
  }
}
