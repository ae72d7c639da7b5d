package com.shop.activitys.user.mysell;

import android.view.View;

class MyPartyActionActivity$1
  implements View.OnClickListener
{
  final MyPartyActionActivity activity;

  MyPartyActionActivity$1(MyPartyActionActivity paramMyPartyActionActivity)
  {
    this.activity = paramMyPartyActionActivity;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.finish();
  }
}
