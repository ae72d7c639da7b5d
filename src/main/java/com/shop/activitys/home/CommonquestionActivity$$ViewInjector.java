/*
 * Binds and unbinds the eleven question-row fields of CommonquestionActivity. inject first lets
 * the base back-button activity bind its own views. It then looks up each row's id with
 * findRequiredView and casts the result to the field type with castView before assigning it. reset
 * mirrors this: it runs the base reset and then nulls every row field, so the activity no longer
 * holds those views.
 */
package com.shop.activitys.home;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class CommonquestionActivity$$ViewInjector<T extends com.shop.activitys.home.CommonquestionActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs before any row field is touched.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the source view tree, and the quoted field
    // description is the text used in that error. castView fails the same way when the found view
    // cannot be cast to the field's type, so the layout must contain all eleven ids with matching
    // view types.
    view = finder.findRequiredView(source, R.id.ll_question_buy, "field 'll_question_buy'");
    target.ll_question_buy = finder.castView(view, R.id.ll_question_buy, "field 'll_question_buy'");

    view = finder.findRequiredView(source, R.id.ll_question_sell, "field 'll_question_sell'");
    target.ll_question_sell = finder.castView(view, R.id.ll_question_sell, "field 'll_question_sell'");

    view = finder.findRequiredView(source, R.id.ll_question_counnps, "field 'll_question_counnps'");
    target.ll_question_counnps = finder.castView(view, R.id.ll_question_counnps, "field 'll_question_counnps'");

    view = finder.findRequiredView(source, R.id.ll_question_returnGoods, "field 'll_question_returnGoods'");
    target.ll_question_returnGoods = finder.castView(view, R.id.ll_question_returnGoods, "field 'll_question_returnGoods'");

    view = finder.findRequiredView(source, R.id.ll_question_dispute, "field 'll_question_dispute'");
    target.ll_question_dispute = finder.castView(view, R.id.ll_question_dispute, "field 'll_question_dispute'");

    view = finder.findRequiredView(source, R.id.ll_question_other, "field 'll_question_other'");
    target.ll_question_other = finder.castView(view, R.id.ll_question_other, "field 'll_question_other'");

    // Each find-and-cast pair stands alone, so pairs can be added or reordered freely as long as
    // the field and the id both exist.
    view = finder.findRequiredView(source, R.id.ll_question_whatIsyirg, "field 'll_question_whatIsyirg'");
    target.ll_question_whatIsyirg = finder.castView(view, R.id.ll_question_whatIsyirg, "field 'll_question_whatIsyirg'");

    view = finder.findRequiredView(source, R.id.ll_question_whatMakeSeller, "field 'll_question_whatMakeSeller'");
    target.ll_question_whatMakeSeller = finder.castView(view, R.id.ll_question_whatMakeSeller, "field 'll_question_whatMakeSeller'");

    view = finder.findRequiredView(source, R.id.ll_question_whatIsStandard, "field 'll_question_whatIsStandard'");
    target.ll_question_whatIsStandard = finder.castView(view, R.id.ll_question_whatIsStandard, "field 'll_question_whatIsStandard'");

    view = finder.findRequiredView(source, R.id.ll_question_OverseasSeller, "field 'll_question_OverseasSeller'");
    target.ll_question_OverseasSeller = finder.castView(view, R.id.ll_question_OverseasSeller, "field 'll_question_OverseasSeller'");

    view = finder.findRequiredView(source, R.id.ll_question_whatIsReturngoods, "field 'll_question_whatIsReturngoods'");
    target.ll_question_whatIsReturngoods = finder.castView(view, R.id.ll_question_whatIsReturngoods, "field 'll_question_whatIsReturngoods'");
  }

  /**
   * Runs the base reset first, then drops every row reference that inject set.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.ll_question_buy = null;
    target.ll_question_sell = null;
    target.ll_question_counnps = null;
    target.ll_question_returnGoods = null;
    target.ll_question_dispute = null;
    target.ll_question_other = null;
    target.ll_question_whatIsyirg = null;
    target.ll_question_whatMakeSeller = null;
    target.ll_question_whatIsStandard = null;
    target.ll_question_OverseasSeller = null;
    target.ll_question_whatIsReturngoods = null;
  }
}
