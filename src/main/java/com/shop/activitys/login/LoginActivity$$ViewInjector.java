/*
 * Binds LoginActivity's five form views by resource id and sets them to null on reset: the
 * register and forgot-password links, the account and password fields, and the login button. They
 * must be bound before initView attaches click listeners and before anything reads the two
 * EditText values.
 */
package com.shop.activitys.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calleria.shop.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not the expected type. A layout mismatch therefore fails at injection
    // rather than on first use.
    target.tv_regester = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_regester, "field 'tv_regester'"), R.id.tv_regester, "field 'tv_regester'"));
    target.tv_misspassword = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_misspassword, "field 'tv_misspassword'"), R.id.tv_misspassword, "field 'tv_misspassword'"));
    target.et_usernumber = ((EditText)finder.castView(finder.findRequiredView(source, R.id.et_usernumber, "field 'et_usernumber'"), R.id.et_usernumber, "field 'et_usernumber'"));
    target.et_userloginword = ((EditText)finder.castView(finder.findRequiredView(source, R.id.et_userloginword, "field 'et_userloginword'"), R.id.et_userloginword, "field 'et_userloginword'"));
    target.ib_login = ((Button)finder.castView(finder.findRequiredView(source, R.id.ib_login, "field 'ib_login'"), R.id.ib_login, "field 'ib_login'"));
  }

  @Override
  public void reset(T target) {
    // After reset, any code that still reads et_usernumber or et_userloginword would find null.
    target.tv_regester = null;
    target.tv_misspassword = null;
    target.et_usernumber = null;
    target.et_userloginword = null;
    target.ib_login = null;
  }
}
