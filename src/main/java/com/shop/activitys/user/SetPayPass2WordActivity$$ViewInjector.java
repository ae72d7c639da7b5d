/*
 * Binds the two views of the pay-password confirmation screen onto the activity's fields, after
 * the parent injector has bound its own views, and clears both fields again on reset.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class SetPayPass2WordActivity$$ViewInjector<T extends SetPayPass2WordActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    // findRequiredView fails with the quoted field description when the layout has no view with
    // the etPasswor id, so the layout must contain it.
    target.etPassword = (EditText) finder.castView(finder.findRequiredView(source, R.id.etPasswor, "field 'etPassword'"), R.id.etPasswor, "field 'etPassword'");
    target.tv_finish = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'"), R.id.tv_finish, "field 'tv_finish'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.etPassword = null;
    target.tv_finish = null;
  }
}
