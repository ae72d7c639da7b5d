/*
 * Binds the payment screen's eight widgets into a MyBuyPayStyleActivity and clears them again. The
 * base class binds its own views first, and then each id is looked up and cast into the matching
 * field. The reset method drops those same fields, so the views can be released.
 */
package com.shop.ui.account.mybuy;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class MyBuyPayStyleActivity$$ViewInjector<T extends MyBuyPayStyleActivity> extends BaseLeftBackActivity$$ViewInjector<T> {

  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here instead of
   * leaving a null field. The quoted description is the text ButterKnife puts in that error, and
   * it names the field, not the id: rl_coupon goes to rlCoupon, and tv_credit_remain goes to
   * tvCreditRemain.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ck_alipay, "field 'ck_alipay'");
    target.ck_alipay = (RadioButton) finder.castView(view, R.id.ck_alipay, "field 'ck_alipay'");
    view = finder.findRequiredView(source, R.id.ck_yuepay, "field 'ck_yuepay'");
    target.ck_yuepay = (RadioButton) finder.castView(view, R.id.ck_yuepay, "field 'ck_yuepay'");
    view = finder.findRequiredView(source, R.id.rg_alipay, "field 'rg_alipay'");
    target.rg_alipay = (RadioGroup) finder.castView(view, R.id.rg_alipay, "field 'rg_alipay'");
    view = finder.findRequiredView(source, R.id.et_bonus, "field 'et_bonus'");
    target.et_bonus = (EditText) finder.castView(view, R.id.et_bonus, "field 'et_bonus'");
    view = finder.findRequiredView(source, R.id.tv_mybuynext, "field 'tv_mybuynext'");
    target.tv_mybuynext = (TextView) finder.castView(view, R.id.tv_mybuynext, "field 'tv_mybuynext'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = (RelativeLayout) finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.tv_usecount, "field 'tv_usecount'");
    target.tv_usecount = (TextView) finder.castView(view, R.id.tv_usecount, "field 'tv_usecount'");
    view = finder.findRequiredView(source, R.id.tv_credit_remain, "field 'tvCreditRemain'");
    target.tvCreditRemain = (TextView) finder.castView(view, R.id.tv_credit_remain, "field 'tvCreditRemain'");
  }

  /**
   * Nulls exactly the fields that inject set, after the base class has cleared its own, so a stale
   * reference cannot outlive the layout.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.ck_alipay = null;
    target.ck_yuepay = null;
    target.rg_alipay = null;
    target.et_bonus = null;
    target.tv_mybuynext = null;
    target.rlCoupon = null;
    target.tv_usecount = null;
    target.tvCreditRemain = null;
  }
}
