/*
 * Binds views for NotSellGoodsActivity on top of the base back-button binder. inject lets the
 * parent bind its views first, then binds iv_jumpsell as a required ImageView. reset clears the
 * parent's fields first and then iv_jumpsell.
 */
package com.shop.activitys.user.mysell;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class NotSellGoodsActivity$$ViewInjector<T extends NotSellGoodsActivity> extends BaseLeftBackActivity$$ViewInjector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    super.inject(finder, target, source);
    target.iv_jumpsell = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_jumpsell, "field 'iv_jumpsell'"), R.id.iv_jumpsell, "field 'iv_jumpsell'"));
  }

  public void reset(T target)
  {
    super.reset(target);
    target.iv_jumpsell = null;
  }
}
