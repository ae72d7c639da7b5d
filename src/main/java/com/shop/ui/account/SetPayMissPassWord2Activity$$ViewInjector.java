/*
 * Binds the phone label, the resend-code text, the code input and the next button of
 * SetPayMissPassWord2Activity after the parent BaseLeftBackActivity injector has bound its own
 * fields. reset nulls them in the same parent-first order.
 */
package com.shop.ui.account;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class SetPayMissPassWord2Activity$$ViewInjector<T extends SetPayMissPassWord2Activity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    // findRequiredView fails with the quoted description if an id is missing from the layout, and
    // castView casts to the field's TextView, EditText or Button type.
    target.tv_verify_number = finder.castView(finder.findRequiredView(source, R.id.tv_verify_number, "field 'tv_verify_number'"), R.id.tv_verify_number, "field 'tv_verify_number'");
    target.tv_getyanzhenma = finder.castView(finder.findRequiredView(source, R.id.tv_getyanzhenma, "field 'tv_getyanzhenma'"), R.id.tv_getyanzhenma, "field 'tv_getyanzhenma'");
    target.new_usernumberm = finder.castView(finder.findRequiredView(source, R.id.new_usernumberm, "field 'new_usernumberm'"), R.id.new_usernumberm, "field 'new_usernumberm'");
    target.bt_next = finder.castView(finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'"), R.id.bt_next, "field 'bt_next'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.tv_verify_number = null;
    target.tv_getyanzhenma = null;
    target.new_usernumberm = null;
    target.bt_next = null;
  }
}
