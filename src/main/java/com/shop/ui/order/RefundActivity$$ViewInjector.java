/*
 * Binds the refund screen's sixteen layout views to the matching fields of a RefundActivity, and
 * clears them again later. inject first lets the parent injector bind its own views. It then looks
 * up each id in source through the finder, which requires the view to exist and casts it to the
 * field's type. reset runs the parent reset and then nulls the same fields, so every field set in
 * inject must also be cleared there.
 */
package com.shop.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;
import com.shop.widget.NoScrollGridView;

public class RefundActivity$$ViewInjector<T extends RefundActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  /**
   * target is the activity whose fields are filled and source is what the views are searched in;
   * super.inject runs first so the base screen's fields are bound before these.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    // Every line follows one pattern: the id is required and cast to the field's class, and the
    // quoted field name is what the finder reports if either step fails. A new @InjectView field
    // in RefundActivity needs a matching line here and one in reset.
    target.tvRefundOnly = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_refund_only, "field 'tvRefundOnly'"), R.id.tv_refund_only, "field 'tvRefundOnly'");
    target.tvItemReturn = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_item_return, "field 'tvItemReturn'"), R.id.tv_item_return, "field 'tvItemReturn'");
    target.rlSelectItem = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_select_item, "field 'rlSelectItem'"), R.id.rl_select_item, "field 'rlSelectItem'");
    target.ivNumPlus = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_num_plus, "field 'ivNumPlus'"), R.id.iv_num_plus, "field 'ivNumPlus'");
    target.tvItemNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_item_num, "field 'tvItemNum'"), R.id.tv_item_num, "field 'tvItemNum'");
    target.ivNumMinus = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_num_minus, "field 'ivNumMinus'"), R.id.iv_num_minus, "field 'ivNumMinus'");
    target.tvReason = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.rlReason = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_reason, "field 'rlReason'"), R.id.rl_reason, "field 'rlReason'");
    target.etMoneyCount = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_money_count, "field 'etMoneyCount'"), R.id.et_money_count, "field 'etMoneyCount'");
    target.etRemark = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'");
    target.gvItems = (NoScrollGridView) finder.castView(finder.findRequiredView(source, R.id.gv_items, "field 'gvItems'"), R.id.gv_items, "field 'gvItems'");
    target.btnNext = (Button) finder.castView(finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'"), R.id.btn_next, "field 'btnNext'");
    target.rlRefundOnly = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_refund_only, "field 'rlRefundOnly'"), R.id.rl_refund_only, "field 'rlRefundOnly'");
    target.rlRefundReturn = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_refund_return, "field 'rlRefundReturn'"), R.id.rl_refund_return, "field 'rlRefundReturn'");
    // The field keeps its underscore name, and the quoted name matches it so a lookup failure
    // points at the right field.
    target.ll_not_ship = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_not_ship, "field 'll_not_ship'"), R.id.ll_not_ship, "field 'll_not_ship'");
    target.tvRefundMoneyHint = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_refund_money_hint, "field 'tvRefundMoneyHint'"), R.id.tv_refund_money_hint, "field 'tvRefundMoneyHint'");
  }

  /**
   * Drops every view reference set in inject so the activity stops holding them; a field left out
   * here would keep its view referenced after the views are gone.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.tvRefundOnly = null;
    target.tvItemReturn = null;
    target.rlSelectItem = null;
    target.ivNumPlus = null;
    target.tvItemNum = null;
    target.ivNumMinus = null;
    target.tvReason = null;
    target.rlReason = null;
    target.etMoneyCount = null;
    target.etRemark = null;
    target.gvItems = null;
    target.btnNext = null;
    target.rlRefundOnly = null;
    target.rlRefundReturn = null;
    target.ll_not_ship = null;
    target.tvRefundMoneyHint = null;
  }
}
