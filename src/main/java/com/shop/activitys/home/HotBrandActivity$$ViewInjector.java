/*
 * Binds the hot-brand ListView after the base activity's own views, and clears it on reset; a
 * layout missing the id makes inject fail.
 */
package com.shop.activitys.home;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class HotBrandActivity$$ViewInjector<T extends HotBrandActivity>
  extends BaseLeftBackActivity$$ViewInjector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    target.listview_hotbrand = ((ListView)finder.castView(finder.findRequiredView(source, R.id.listview_hotbrand, "field 'listview_hotbrand'"), R.id.listview_hotbrand, "field 'listview_hotbrand'"));
  }

  public void reset(T target)
  {
    super.reset(target);
    target.listview_hotbrand = null;
  }
}
