/*
 * Binds the password EditText, the tv_next button and the misspassword label of
 * ReSetPayPassWordActivity, and nulls them on reset. It implements the injector directly with no
 * parent call, so only these three fields are touched.
 */
package com.shop.ui.account;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class ReSetPayPassWordActivity$$ViewInjector<T extends ReSetPayPassWordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {

    // Each lookup fails with the quoted description if the id is missing from the layout.
    target.etPassward = finder.castView(finder.findRequiredView(source, R.id.etPassward, "field 'etPassward'"), R.id.etPassward, "field 'etPassward'");
    target.tv_next = finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'"), R.id.tv_next, "field 'tv_next'");
    target.misspassword = finder.castView(finder.findRequiredView(source, R.id.misspassword, "field 'misspassword'"), R.id.misspassword, "field 'misspassword'");
  }

  @Override public void reset(T target) {

    target.etPassward = null;
    target.tv_next = null;
    target.misspassword = null;
  }
}
