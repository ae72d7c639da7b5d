/*
 * Binds the four category-screen views to the activity's fields after the parent binder sets its
 * own, and nulls them again on reset. Each lookup is required, so a layout missing one of these
 * ids fails at injection, and the error names the quoted field.
 */
package com.shop.activitys.party;

import android.view.View;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class PartyCatagoryEdit$$ViewInjector<T extends com.shop.activitys.party.PartyCatagoryEdit> extends com.shop.ui.BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'rlBrand'");
    target.rlBrand = finder.castView(view, R.id.rl_brand, "field 'rlBrand'");
    view = finder.findRequiredView(source, R.id.rl_people, "field 'rlPeople'");
    target.rlPeople = finder.castView(view, R.id.rl_people, "field 'rlPeople'");
    view = finder.findRequiredView(source, R.id.rl_stlye, "field 'rlStlye'");
    target.rlStlye = finder.castView(view, R.id.rl_stlye, "field 'rlStlye'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
  }

  /**
   * Runs the parent reset first, then drops this screen's four view references so the activity no
   * longer holds views after unbinding.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.rlBrand = null;
    target.rlPeople = null;
    target.rlStlye = null;
    target.btnNext = null;
  }
}
