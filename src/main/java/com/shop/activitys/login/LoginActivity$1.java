/*
 * Handles the logout response. On success it starts a new login right away, using the trimmed
 * account and password currently in the activity's fields. A failed logout does nothing.
 */
package com.shop.activitys.login;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class LoginActivity$1 extends AsyncHttpResponseHandler {
  final LoginActivity activity;

  LoginActivity$1(LoginActivity paramLoginActivity) {
    this.activity = paramLoginActivity;
  }

  @Override
  public void onSuccess(int paramInt, Header[] headers, byte[] response) {
    this.activity.login(this.activity.et_usernumber.getText().toString().trim(), this.activity.et_userloginword.getText().toString().trim());
  }

  @Override
  public void onFailure(int paramInt, Header[] headers, byte[] errorResponse, Throwable e) {
  }
}
