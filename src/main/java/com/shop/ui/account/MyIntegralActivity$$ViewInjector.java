/*
 * Binds the points label tv_jifennumber and the history list myjifenlistview onto
 * MyIntegralActivity after the base class's views. Both are required, so a missing id fails
 * injection, and reset nulls the two fields again.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class MyIntegralActivity$$ViewInjector<T extends MyIntegralActivity>
  extends BaseLeftBackActivity$$ViewInjector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    target.tv_jifennumber = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_jifennumber, "field 'tv_jifennumber'"), R.id.tv_jifennumber, "field 'tv_jifennumber'"));
    target.myjifenlistview = ((ListView)finder.castView(finder.findRequiredView(source, R.id.myjifenlistview, "field 'myjifenlistview'"), R.id.myjifenlistview, "field 'myjifenlistview'"));
  }
  
  public void reset(T target)
  {
    super.reset(target);
    target.tv_jifennumber = null;
    target.myjifenlistview = null;
  }
}
