/*
 * Binds the second forgot-password screen's views into SetPayMissPassWord2Activity, after the base
 * injector's views: the label that shows the phone number, the get-code link, the code input and
 * the next button. reset nulls them again.
 */
package com.shop.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class SetPayMissPassWord2Activity$$ViewInjector<T extends SetPayMissPassWord2Activity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Base views are bound first. The activity's initView then uses all four fields, and
    // findRequiredView fails rather than leaving any of them null.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_verify_number, "field 'tv_verify_number'");
    target.tv_verify_number = finder.castView(view, R.id.tv_verify_number, "field 'tv_verify_number'");
    view = finder.findRequiredView(source, R.id.tv_getyanzhenma, "field 'tv_getyanzhenma'");
    target.tv_getyanzhenma = finder.castView(view, R.id.tv_getyanzhenma, "field 'tv_getyanzhenma'");
    view = finder.findRequiredView(source, R.id.new_usernumberm, "field 'new_usernumberm'");
    target.new_usernumberm = finder.castView(view, R.id.new_usernumberm, "field 'new_usernumberm'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
  }

  @Override public void reset(T target) {
    // Clears the base fields as well as the four below.
    super.reset(target);

    target.tv_verify_number = null;
    target.tv_getyanzhenma = null;
    target.new_usernumberm = null;
    target.bt_next = null;
  }
}
