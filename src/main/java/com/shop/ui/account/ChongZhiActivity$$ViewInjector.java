/*
 * Binds the activity's six view fields from its layout and later clears them. inject first lets
 * the superclass injector bind the inherited views. It then looks up each field by resource id and
 * casts the view to the field's type. reset calls super and then nulls the same six fields.
 */
package com.shop.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class ChongZhiActivity$$ViewInjector<T extends ChongZhiActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so a renamed or removed view is reported at bind time rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_100, "field 'tv_100'");
    target.tv_100 = finder.castView(view, R.id.tv_100, "field 'tv_100'");
    view = finder.findRequiredView(source, R.id.tv_500, "field 'tv_500'");
    target.tv_500 = finder.castView(view, R.id.tv_500, "field 'tv_500'");
    view = finder.findRequiredView(source, R.id.tv_1000, "field 'tv_1000'");
    target.tv_1000 = finder.castView(view, R.id.tv_1000, "field 'tv_1000'");
    view = finder.findRequiredView(source, R.id.tv_3000, "field 'tv_3000'");
    target.tv_3000 = finder.castView(view, R.id.tv_3000, "field 'tv_3000'");
    view = finder.findRequiredView(source, R.id.et_moneysum, "field 'et_moneysum'");
    target.et_moneysum = finder.castView(view, R.id.et_moneysum, "field 'et_moneysum'");
    view = finder.findRequiredView(source, R.id.chongzhi_ok, "field 'chongzhi_ok'");
    target.chongzhi_ok = finder.castView(view, R.id.chongzhi_ok, "field 'chongzhi_ok'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Nulling the fields drops the activity's references to views that are no longer bound.
    target.tv_100 = null;
    target.tv_500 = null;
    target.tv_1000 = null;
    target.tv_3000 = null;
    target.et_moneysum = null;
    target.chongzhi_ok = null;
  }
}
