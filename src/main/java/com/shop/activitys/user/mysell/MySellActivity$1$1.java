/*
 * Click handler for the summary thumbnails; it reaches the activity through the response handler
 * and opens MySellingGoodsActivity.
 */
package com.shop.activitys.user.mysell;

import android.view.View;

class MySellActivity$1$1
  implements View.OnClickListener
{
  final MySellActivity$1 parent;

  MySellActivity$1$1(MySellActivity$1 param1)
  {
    this.parent = param1;
  }

  @Override
  public void onClick(View v)
  {
    this.parent.activity.openActivity(MySellingGoodsActivity.class);
  }
}
