/*
 * Puts the six views of the guide screen into the fields of a GuideActivity. inject looks up each
 * view by resource id in the source, casts it to the field's type and stores it. reset sets the
 * same six fields back to null.
 */
package com.shop.ui.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view has another type. The quoted field name identifies which binding caused the failure.
    view = finder.findRequiredView(source, R.id.page, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.page, "field 'pager'");
    view = finder.findRequiredView(source, R.id.jump_login, "field 'jump_login'");
    target.jump_login = (ImageView) finder.castView(view, R.id.jump_login, "field 'jump_login'");
    view = finder.findRequiredView(source, R.id.jump_regist, "field 'jump_regist'");
    target.jump_regist = (ImageView) finder.castView(view, R.id.jump_regist, "field 'jump_regist'");
    view = finder.findRequiredView(source, R.id.jump_home, "field 'jump_home'");
    target.jump_home = (TextView) finder.castView(view, R.id.jump_home, "field 'jump_home'");
    view = finder.findRequiredView(source, R.id.rl_icon, "field 'rl_icon'");
    target.rl_icon = (RelativeLayout) finder.castView(view, R.id.rl_icon, "field 'rl_icon'");
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'll_dots'");
    target.ll_dots = (LinearLayout) finder.castView(view, R.id.ll_dots, "field 'll_dots'");
  }

  @Override
  public void reset(T target) {
    // Each field that inject sets is cleared here, so the activity keeps no views after reset. A
    // field added to inject needs a matching line in this method.
    target.pager = null;
    target.jump_login = null;
    target.jump_regist = null;
    target.jump_home = null;
    target.rl_icon = null;
    target.ll_dots = null;
  }
}
