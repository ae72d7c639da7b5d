/*
 * Click handler attached to the list footer; its onClick body is empty, so taps on the footer
 * start no loading.
 */
package com.shop.activitys.user.mysell;

import android.view.View;

class MyPartyActionActivity$2
  implements View.OnClickListener
{
  final MyPartyActionActivity activity;

  MyPartyActionActivity$2(MyPartyActionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
  }
}
