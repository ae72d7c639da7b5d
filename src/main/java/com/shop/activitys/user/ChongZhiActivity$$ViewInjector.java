/*
 * Binds the six recharge-screen views of ChongZhiActivity by resource id after the base class's
 * own bindings, and clears those same fields on reset. inject must run before the activity reads
 * tv_100 through chongzhi_ok, since until then those fields are null.
 */
package com.shop.activitys.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class ChongZhiActivity$$ViewInjector<T extends ChongZhiActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds the inherited fields. findRequiredView throws with the quoted
    // field description when an id is absent from the source, so a layout without one of these
    // views fails here rather than later with a null field.
    super.inject(finder, target, source);

    target.tv_100 = finder.castView(finder.findRequiredView(source, R.id.tv_100, "field 'tv_100'"), R.id.tv_100, "field 'tv_100'");
    target.tv_500 = finder.castView(finder.findRequiredView(source, R.id.tv_500, "field 'tv_500'"), R.id.tv_500, "field 'tv_500'");
    target.tv_1000 = finder.castView(finder.findRequiredView(source, R.id.tv_1000, "field 'tv_1000'"), R.id.tv_1000, "field 'tv_1000'");
    target.tv_3000 = finder.castView(finder.findRequiredView(source, R.id.tv_3000, "field 'tv_3000'"), R.id.tv_3000, "field 'tv_3000'");
    target.et_moneysum = finder.castView(finder.findRequiredView(source, R.id.et_moneysum, "field 'et_moneysum'"), R.id.et_moneysum, "field 'et_moneysum'");
    target.chongzhi_ok = finder.castView(finder.findRequiredView(source, R.id.chongzhi_ok, "field 'chongzhi_ok'"), R.id.chongzhi_ok, "field 'chongzhi_ok'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tv_100 = null;
    target.tv_500 = null;
    target.tv_1000 = null;
    target.tv_3000 = null;
    target.et_moneysum = null;
    target.chongzhi_ok = null;
  }
}
