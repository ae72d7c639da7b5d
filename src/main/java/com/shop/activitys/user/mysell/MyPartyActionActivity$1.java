/*
 * Click handler for the top-bar icon; it closes the party list screen by finishing the activity it
 * was given.
 */
package com.shop.activitys.user.mysell;

import android.view.View;

class MyPartyActionActivity$1
  implements View.OnClickListener
{
  final MyPartyActionActivity activity;

  MyPartyActionActivity$1(MyPartyActionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
