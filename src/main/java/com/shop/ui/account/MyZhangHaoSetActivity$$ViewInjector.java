/*
 * Binds the five account-setting rows of MyZhangHaoSetActivity from the inflated layout into its
 * fields, and clears them again on reset. inject runs the parent injector first, so the fields of
 * BaseLeftBackActivity are bound before this screen's own; reset keeps the same parent-first
 * order.
 */
package com.shop.ui.account;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class MyZhangHaoSetActivity$$ViewInjector<T extends MyZhangHaoSetActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so every one of these rows must exist there; castView then casts the view to the
    // field's LinearLayout type.
    target.zhanghaoset_editzhanghao = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_editzhanghao, "field 'zhanghaoset_editzhanghao'"), R.id.zhanghaoset_editzhanghao, "field 'zhanghaoset_editzhanghao'");
    target.zhanghaoset_userpassword = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_userpassword, "field 'zhanghaoset_userpassword'"), R.id.zhanghaoset_userpassword, "field 'zhanghaoset_userpassword'");
    target.zhanghaoset_shouhuo = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_shouhuo, "field 'zhanghaoset_shouhuo'"), R.id.zhanghaoset_shouhuo, "field 'zhanghaoset_shouhuo'");
    target.zhanghaoset_qujian = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_qujian, "field 'zhanghaoset_qujian'"), R.id.zhanghaoset_qujian, "field 'zhanghaoset_qujian'");
    target.zhanghaoset_zhifuset = finder.castView(finder.findRequiredView(source, R.id.zhanghaoset_zhifuset, "field 'zhanghaoset_zhifuset'"), R.id.zhanghaoset_zhifuset, "field 'zhanghaoset_zhifuset'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // After reset these fields are null again, so code that touches the rows must not run once the
    // views are released.
    target.zhanghaoset_editzhanghao = null;
    target.zhanghaoset_userpassword = null;
    target.zhanghaoset_shouhuo = null;
    target.zhanghaoset_qujian = null;
    target.zhanghaoset_zhifuset = null;
  }
}
