/*
 * Binds the views of the forgot-pay-password screen for ButterKnife. inject first lets the base
 * class bind its own views, then finds the number input and the confirm button by id. reset clears
 * those same two fields after the base reset.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class SetPayMissPassWordActivity$$ViewInjector<T extends SetPayMissPassWordActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    // The view id ends in m but the field does not. The quoted string only names the field in the
    // error raised when the view is missing.
    target.et_usernumber = finder.castView(finder.findRequiredView(source, R.id.et_usernumberm, "field 'et_usernumber'"), R.id.et_usernumberm, "field 'et_usernumber'");
    target.tv_okm = finder.castView(finder.findRequiredView(source, R.id.tv_okm, "field 'tv_okm'"), R.id.tv_okm, "field 'tv_okm'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.et_usernumber = null;
    target.tv_okm = null;
  }
}
