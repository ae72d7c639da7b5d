/*
 * Runs once a second while the cart screen has both a handler and an adapter. On each run it
 * updates the shop list status and refreshes prices when something changed. It stops posting
 * itself once every shop list has timed out. After onPause clears the adapter, the next run does
 * nothing and the loop ends.
 */
package com.shop.ui.cart;

class ShoppingCartActivity$1
  implements Runnable
{
  final ShoppingCartActivity activity;

  ShoppingCartActivity$1(ShoppingCartActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    if ((this.activity.handler2 != null) && (this.activity.shopListAdapter != null))
    {
      try
      {
        if (this.activity.cartManager.updateShopListStatus())
          this.activity.refreshPrices();

        if ((this.activity.cartManager.isAllShopListTimeOut()) && (this.activity.handler2 != null))
        {
          this.activity.shopListAdapter.notifyDataSetChanged();
          this.activity.handler2.removeCallbacks(this);
        }
        else {
          this.activity.handler2.postDelayed(this, 1000L);
        }
        this.activity.shopListAdapter.notifyDataSetChanged();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}
