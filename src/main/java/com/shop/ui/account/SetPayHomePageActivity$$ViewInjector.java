/*
 * Binds the three payment-setting rows of SetPayHomePageActivity into its fields after the parent
 * BaseLeftBackActivity injector has bound its own, and nulls them on reset in the same
 * parent-first order. Each findRequiredView call fails with the quoted field description if the id
 * is missing, and castView casts the view to LinearLayout.
 */
package com.shop.ui.account;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class SetPayHomePageActivity$$ViewInjector<T extends SetPayHomePageActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    target.zhanghaoset_paypassword = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_paypassword, "field 'zhanghaoset_paypassword'"), R.id.zhanghaoset_paypassword, "field 'zhanghaoset_paypassword'");
    target.zhanghaoset_paybao = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_paybao, "field 'zhanghaoset_paybao'"), R.id.zhanghaoset_paybao, "field 'zhanghaoset_paybao'");
    target.zhanghaoset_paysafe = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_paysafe, "field 'zhanghaoset_paysafe'"), R.id.zhanghaoset_paysafe, "field 'zhanghaoset_paysafe'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.zhanghaoset_paypassword = null;
    target.zhanghaoset_paybao = null;
    target.zhanghaoset_paysafe = null;
  }
}
