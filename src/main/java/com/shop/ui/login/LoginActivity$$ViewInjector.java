/*
 * Puts the register and forgot-password texts, the account and password fields, and the login
 * button into a LoginActivity by resource id. Lookup fails when an id is missing or a view has
 * another type.
 */
package com.shop.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_regester, "field 'tv_regester'");
    target.tv_regester = (TextView) finder.castView(view, R.id.tv_regester, "field 'tv_regester'");
    view = finder.findRequiredView(source, R.id.tv_misspassword, "field 'tv_misspassword'");
    target.tv_misspassword = (TextView) finder.castView(view, R.id.tv_misspassword, "field 'tv_misspassword'");
    view = finder.findRequiredView(source, R.id.et_usernumber, "field 'et_usernumber'");
    target.et_usernumber = (EditText) finder.castView(view, R.id.et_usernumber, "field 'et_usernumber'");
    view = finder.findRequiredView(source, R.id.et_userloginword, "field 'et_userloginword'");
    target.et_userloginword = (EditText) finder.castView(view, R.id.et_userloginword, "field 'et_userloginword'");
    view = finder.findRequiredView(source, R.id.ib_login, "field 'ib_login'");
    target.ib_login = (Button) finder.castView(view, R.id.ib_login, "field 'ib_login'");
  }

  @Override
  public void reset(T target) {
    // Clears all five views set by inject. The logout callback in LoginActivity checks the two
    // EditText fields for null, which is the state this method leaves.
    target.tv_regester = null;
    target.tv_misspassword = null;
    target.et_usernumber = null;
    target.et_userloginword = null;
    target.ib_login = null;
  }
}
