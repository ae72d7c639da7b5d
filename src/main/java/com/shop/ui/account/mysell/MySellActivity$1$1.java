/*
 * Tap listener for one image tile; it calls the owning activity's navigateTo with
 * MySellingGoodsActivity.
 */
package com.shop.ui.account.mysell;

import android.view.View;

class MySellActivity$1$1
  implements View.OnClickListener
{
  final MySellActivity$1 parent;

  MySellActivity$1$1(MySellActivity$1 parent)
  {
    this.parent = parent;
  }

  public void onClick(View view)
  {
    this.parent.activity.navigateTo(MySellingGoodsActivity.class);
  }
}
