/*
 * Binds GuideActivity's seven view fields by resource id from the given source, and sets them back
 * to null on reset. GuideActivity's initView and initData use these fields, so inject has to run
 * before them. Once reset has run, every field is null again.
 */
package com.shop.activitys.login;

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
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each binding first calls findRequiredView, which fails with the quoted field description if
    // the id is not in the layout. castView then checks that the view has the declared type (a
    // ViewPager here), so a layout mismatch fails during injection.
    target.pager = ((ViewPager)finder.castView(finder.findRequiredView(source, R.id.page, "field 'pager'"), R.id.page, "field 'pager'"));
    target.jump_login = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.jump_login, "field 'jump_login'"), R.id.jump_login, "field 'jump_login'"));
    target.jump_regist = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.jump_regist, "field 'jump_regist'"), R.id.jump_regist, "field 'jump_regist'"));
    target.jump_home = ((TextView)finder.castView(finder.findRequiredView(source, R.id.jump_home, "field 'jump_home'"), R.id.jump_home, "field 'jump_home'"));
    target.rl_icon = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rl_icon, "field 'rl_icon'"), R.id.rl_icon, "field 'rl_icon'"));
    target.ll_dots = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_dots, "field 'll_dots'"), R.id.ll_dots, "field 'll_dots'"));
    target.textView = ((TextView)finder.castView(finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'"));
  }

  @Override
  public void reset(T target) {
    // reset only drops the references; it leaves in place the click and page listeners that
    // initView attached to these views.
    target.pager = null;
    target.jump_login = null;
    target.jump_regist = null;
    target.jump_home = null;
    target.rl_icon = null;
    target.ll_dots = null;
    target.textView = null;
  }
}
