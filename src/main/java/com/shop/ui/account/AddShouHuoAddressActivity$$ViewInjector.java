/*
 * Assigns the ten views of AddShouHuoAddressActivity's layout to its package-private fields, which
 * this class can write because it shares the package, and nulls them again on reset. The
 * activity's initViews and initData use every field without checks. So inject has to run first,
 * and nothing may touch the fields after reset.
 */
package com.shop.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class AddShouHuoAddressActivity$$ViewInjector<T extends AddShouHuoAddressActivity> implements ButterKnife.Injector<T> {

  /**
   * Each line looks the id up in source and casts the view to the field's type. A missing id or a
   * mismatched type raises an error carrying the quoted field description. Fields assigned before
   * the failing line keep their views.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.ib_topbar_icon = finder.castView(finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'"), R.id.ib_topbar_icon, "field 'ib_topbar_icon'");
    target.tv_topbar_title = finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'"), R.id.tv_topbar_title, "field 'tv_topbar_title'");
    target.tv_save = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'"), R.id.tv_save, "field 'tv_save'");
    target.ed_shouhuoname = finder.castView(finder.findRequiredView(source, R.id.ed_shouhuoname, "field 'ed_shouhuoname'"), R.id.ed_shouhuoname, "field 'ed_shouhuoname'");
    target.ed_phonenumbers = finder.castView(finder.findRequiredView(source, R.id.ed_phonenumbers, "field 'ed_phonenumbers'"), R.id.ed_phonenumbers, "field 'ed_phonenumbers'");
    target.ed_youbiannumber = finder.castView(finder.findRequiredView(source, R.id.ed_youbiannumber, "field 'ed_youbiannumber'"), R.id.ed_youbiannumber, "field 'ed_youbiannumber'");
    target.ed_sheng = finder.castView(finder.findRequiredView(source, R.id.ed_sheng, "field 'ed_sheng'"), R.id.ed_sheng, "field 'ed_sheng'");
    target.ed_shi = finder.castView(finder.findRequiredView(source, R.id.ed_shi, "field 'ed_shi'"), R.id.ed_shi, "field 'ed_shi'");
    target.ed_qu = finder.castView(finder.findRequiredView(source, R.id.ed_qu, "field 'ed_qu'"), R.id.ed_qu, "field 'ed_qu'");
    target.ed_xiangxidizhi = finder.castView(finder.findRequiredView(source, R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'"), R.id.ed_xiangxidizhi, "field 'ed_xiangxidizhi'");
  }

  /**
   * Clearing the references lets the activity's views be released, and nothing else is changed.
   */
  @Override
  public void reset(T target) {
    target.ib_topbar_icon = null;
    target.tv_topbar_title = null;
    target.tv_save = null;
    target.ed_shouhuoname = null;
    target.ed_phonenumbers = null;
    target.ed_youbiannumber = null;
    target.ed_sheng = null;
    target.ed_shi = null;
    target.ed_qu = null;
    target.ed_xiangxidizhi = null;
  }
}
