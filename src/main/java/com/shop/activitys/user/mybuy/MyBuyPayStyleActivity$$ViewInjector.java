/*
 * Binds the nine view fields of MyBuyPayStyleActivity to views found by resource id, and clears
 * them again. inject looks up each id through the ButterKnife Finder in the given source, casts
 * the view to the field's widget type and assigns it. reset sets the same fields back to null.
 * inject must run before the activity uses any of these fields, because the activity code
 * dereferences them directly.
 */
package com.shop.activitys.user.mybuy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class MyBuyPayStyleActivity$$ViewInjector<T extends MyBuyPayStyleActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is missing from the source, and castView fails when the
   * view is of the wrong type. The quoted field name is what each failure message reports.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.ck_alipay = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.ck_alipay, "field 'ck_alipay'"), R.id.ck_alipay, "field 'ck_alipay'");
    target.ck_yuepay = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.ck_yuepay, "field 'ck_yuepay'"), R.id.ck_yuepay, "field 'ck_yuepay'");
    target.rg_alipay = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_alipay, "field 'rg_alipay'"), R.id.rg_alipay, "field 'rg_alipay'");
    target.et_bonus = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_bonus, "field 'et_bonus'"), R.id.et_bonus, "field 'et_bonus'");
    target.tv_mybuynext = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_mybuynext, "field 'tv_mybuynext'"), R.id.tv_mybuynext, "field 'tv_mybuynext'");
    target.ll_useyouhuiquan = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_useyouhuiquan, "field 'll_useyouhuiquan'"), R.id.ll_useyouhuiquan, "field 'll_useyouhuiquan'");
    target.ib_topbar_icon = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ib_topbar_icon, "field 'ib_topbar_icon'"), R.id.ib_topbar_icon, "field 'ib_topbar_icon'");
    target.tv_topbar_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tv_topbar_title'"), R.id.tv_topbar_title, "field 'tv_topbar_title'");
    target.tv_usecount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_usecount, "field 'tv_usecount'"), R.id.tv_usecount, "field 'tv_usecount'");
  }

  /**
   * This list must hold exactly the fields that inject assigns, so adding a binding means adding a
   * line in both methods.
   */
  @Override public void reset(T target) {
    target.ck_alipay = null;
    target.ck_yuepay = null;
    target.rg_alipay = null;
    target.et_bonus = null;
    target.tv_mybuynext = null;
    target.ll_useyouhuiquan = null;
    target.ib_topbar_icon = null;
    target.tv_topbar_title = null;
    target.tv_usecount = null;
  }
}
