/*
 * Click listener for the next button; it starts the password-recovery flow by calling
 * checkUserExists on the activity.
 */
package com.shop.activitys.login;

import android.view.View;

class MissPassWordActivity$1 implements View.OnClickListener {
  final MissPassWordActivity activity;

  MissPassWordActivity$1(MissPassWordActivity paramMissPassWordActivity) {
    this.activity = paramMissPassWordActivity;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.checkUserExists();
  }
}
