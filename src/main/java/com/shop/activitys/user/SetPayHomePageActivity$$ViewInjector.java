/*
 * Binds the three LinearLayout rows of the pay settings screen into SetPayHomePageActivity's
 * fields, after the base left-back injector has bound its own views. reset clears them again.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class SetPayHomePageActivity$$ViewInjector<T extends SetPayHomePageActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Calls the base injector first so the views declared by BaseLeftBackActivity are bound too;
    // without this call those fields would stay unset.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.zhanghaoset_paypassword, "field 'zhanghaoset_paypassword'");
    target.zhanghaoset_paypassword = finder.castView(view, R.id.zhanghaoset_paypassword, "field 'zhanghaoset_paypassword'");
    view = finder.findRequiredView(source, R.id.zhanghaoset_paybao, "field 'zhanghaoset_paybao'");
    target.zhanghaoset_paybao = finder.castView(view, R.id.zhanghaoset_paybao, "field 'zhanghaoset_paybao'");
    view = finder.findRequiredView(source, R.id.zhanghaoset_paysafe, "field 'zhanghaoset_paysafe'");
    target.zhanghaoset_paysafe = finder.castView(view, R.id.zhanghaoset_paysafe, "field 'zhanghaoset_paysafe'");
  }

  @Override public void reset(T target) {
    // Mirrors inject, so the base fields are cleared as well as the three below.
    super.reset(target);

    target.zhanghaoset_paypassword = null;
    target.zhanghaoset_paybao = null;
    target.zhanghaoset_paysafe = null;
  }
}
