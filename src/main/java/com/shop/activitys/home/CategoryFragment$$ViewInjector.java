/*
 * Binds each widget field of a CategoryFragment to the view with the matching resource id, and
 * clears those fields again. inject runs the base injector first, so the fields that class owns
 * are bound before any here. It then looks up the category tiles, their images and labels, and the
 * bar and logo views. reset clears the same fields. The fragment's code relies on inject finishing
 * before it touches any of these fields, and on not touching them after reset.
 */
package com.shop.activitys.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

/**
 * The generic bound lets the same injector serve CategoryFragment and any subclass, since every
 * field it writes is declared on CategoryFragment and visible within the package.
 */
public class CategoryFragment$$ViewInjector<T extends CategoryFragment> extends BaseToolBarFragment$$ViewInjector<T> {
  /**
   * source is the root the finder searches for each id; target is the fragment whose fields
   * receive the views found.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Binding the superclass fields first means a failure there stops injection before any field
    // declared here is set.
    super.inject(finder, target, source);

    // One scratch reference reused for every lookup; it holds only the most recent view found.
    View view;
    // findRequiredView fails with the quoted description when the id is absent under source, and
    // castView fails when the view cannot be cast to the field's declared type. Either failure
    // stops injection at that point, with earlier fields already set.
    view = finder.findRequiredView(source, R.id.ll_qun, "field 'll_qun'");
    target.ll_qun = finder.castView(view, R.id.ll_qun, "field 'll_qun'");
    view = finder.findRequiredView(source, R.id.ll_shangzhuang, "field 'll_shangzhuang'");
    target.ll_shangzhuang = finder.castView(view, R.id.ll_shangzhuang, "field 'll_shangzhuang'");
    view = finder.findRequiredView(source, R.id.ll_ku, "field 'll_ku'");
    target.ll_ku = finder.castView(view, R.id.ll_ku, "field 'll_ku'");
    view = finder.findRequiredView(source, R.id.ll_xie, "field 'll_xie'");
    target.ll_xie = finder.castView(view, R.id.ll_xie, "field 'll_xie'");
    view = finder.findRequiredView(source, R.id.ll_bao, "field 'll_bao'");
    target.ll_bao = finder.castView(view, R.id.ll_bao, "field 'll_bao'");
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'll_hot'");
    target.ll_hot = finder.castView(view, R.id.ll_hot, "field 'll_hot'");
    view = finder.findRequiredView(source, R.id.ll_shiping, "field 'll_shiping'");
    target.ll_shiping = finder.castView(view, R.id.ll_shiping, "field 'll_shiping'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'll_other'");
    target.ll_other = finder.castView(view, R.id.ll_other, "field 'll_other'");
    view = finder.findRequiredView(source, R.id.iv_home_qun, "field 'iv_home_qun'");
    target.iv_home_qun = finder.castView(view, R.id.iv_home_qun, "field 'iv_home_qun'");
    view = finder.findRequiredView(source, R.id.tv_home_qun, "field 'tv_home_qun'");
    target.tv_home_qun = finder.castView(view, R.id.tv_home_qun, "field 'tv_home_qun'");
    view = finder.findRequiredView(source, R.id.iv_home_shangzhuang, "field 'iv_home_shangzhuang'");
    target.iv_home_shangzhuang = finder.castView(view, R.id.iv_home_shangzhuang, "field 'iv_home_shangzhuang'");
    view = finder.findRequiredView(source, R.id.tv_home_shangzhuang, "field 'tv_home_shangzhuang'");
    target.tv_home_shangzhuang = finder.castView(view, R.id.tv_home_shangzhuang, "field 'tv_home_shangzhuang'");
    view = finder.findRequiredView(source, R.id.iv_home_ku, "field 'iv_home_ku'");
    target.iv_home_ku = finder.castView(view, R.id.iv_home_ku, "field 'iv_home_ku'");
    view = finder.findRequiredView(source, R.id.tv_home_ku, "field 'tv_home_ku'");
    target.tv_home_ku = finder.castView(view, R.id.tv_home_ku, "field 'tv_home_ku'");
    view = finder.findRequiredView(source, R.id.iv_home_xie, "field 'iv_home_xie'");
    target.iv_home_xie = finder.castView(view, R.id.iv_home_xie, "field 'iv_home_xie'");
    view = finder.findRequiredView(source, R.id.tv_home_xie, "field 'tv_home_xie'");
    target.tv_home_xie = finder.castView(view, R.id.tv_home_xie, "field 'tv_home_xie'");
    view = finder.findRequiredView(source, R.id.iv_home_bao, "field 'iv_home_bao'");
    target.iv_home_bao = finder.castView(view, R.id.iv_home_bao, "field 'iv_home_bao'");
    view = finder.findRequiredView(source, R.id.tv_home_bao, "field 'tv_home_bao'");
    target.tv_home_bao = finder.castView(view, R.id.tv_home_bao, "field 'tv_home_bao'");
    view = finder.findRequiredView(source, R.id.iv_home_shiping, "field 'iv_home_shiping'");
    target.iv_home_shiping = finder.castView(view, R.id.iv_home_shiping, "field 'iv_home_shiping'");
    view = finder.findRequiredView(source, R.id.tv_home_shiping, "field 'tv_home_shiping'");
    target.tv_home_shiping = finder.castView(view, R.id.tv_home_shiping, "field 'tv_home_shiping'");
    view = finder.findRequiredView(source, R.id.iv_home_other, "field 'iv_home_other'");
    target.iv_home_other = finder.castView(view, R.id.iv_home_other, "field 'iv_home_other'");
    view = finder.findRequiredView(source, R.id.tv_home_other, "field 'tv_home_other'");
    target.tv_home_other = finder.castView(view, R.id.tv_home_other, "field 'tv_home_other'");
    // The bar and logo views are looked up in the same source as the tiles, so they must be
    // reachable from it for injection to complete.
    view = finder.findRequiredView(source, R.id.iv_bar_center, "field 'iv_bar_center'");
    target.iv_bar_center = finder.castView(view, R.id.iv_bar_center, "field 'iv_bar_center'");
    view = finder.findRequiredView(source, R.id.iv_bar_left, "field 'iv_bar_left'");
    target.iv_bar_left = finder.castView(view, R.id.iv_bar_left, "field 'iv_bar_left'");
    view = finder.findRequiredView(source, R.id.logo_heart, "field 'logo_heart'");
    target.logo_heart = finder.castView(view, R.id.logo_heart, "field 'logo_heart'");
  }

  /**
   * Drops every reference set by inject so the fragment no longer holds its old views; after this
   * each field here is null until inject runs again.
   */
  @Override public void reset(T target) {
    // The base injector clears its own fields first, then this method clears the ones declared on
    // CategoryFragment.
    super.reset(target);

    // Each field bound in inject is nulled here; a field added to inject needs a matching line in
    // this list.
    target.ll_qun = null;
    target.ll_shangzhuang = null;
    target.ll_ku = null;
    target.ll_xie = null;
    target.ll_bao = null;
    target.ll_hot = null;
    target.ll_shiping = null;
    target.ll_other = null;
    target.iv_home_qun = null;
    target.tv_home_qun = null;
    target.iv_home_shangzhuang = null;
    target.tv_home_shangzhuang = null;
    target.iv_home_ku = null;
    target.tv_home_ku = null;
    target.iv_home_xie = null;
    target.tv_home_xie = null;
    target.iv_home_bao = null;
    target.tv_home_bao = null;
    target.iv_home_shiping = null;
    target.tv_home_shiping = null;
    target.iv_home_other = null;
    target.tv_home_other = null;
    target.iv_bar_center = null;
    target.iv_bar_left = null;
    target.logo_heart = null;
  }
}
