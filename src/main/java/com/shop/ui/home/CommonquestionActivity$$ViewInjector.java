/*
 * Binds CommonquestionActivity's eleven LinearLayout row fields to views found in the given source
 * and clears them again on reset. inject first lets the parent injector bind the inherited fields.
 * It then finds each row by its id and casts it to the field's type. reset mirrors this by calling
 * the parent and then nulling the same eleven fields. The fields stay null until inject has run,
 * so the listeners set in initViews depend on this binding.
 */
package com.shop.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.ui.BaseLeftBackActivity$$ViewInjector;

public class CommonquestionActivity$$ViewInjector<T extends CommonquestionActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  /**
   * The description string passed with each lookup names the field and appears in the exception if
   * the view is absent or of the wrong type. Such a failure stops the remaining bindings.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so inherited fields are set before this class's own.
    super.inject(finder, target, source);

    // One local is reused for every lookup, and each value is needed only until the cast on the
    // following line.
    View view;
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
   * Nulling the references on unbind lets the row views be released while the activity object
   * itself lives on.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // These are the same eleven fields as in inject. A field added to one method must also be
    // added to the other.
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
