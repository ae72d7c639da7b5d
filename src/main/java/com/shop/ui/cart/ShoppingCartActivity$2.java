/*
 * Handles the server reply to a quantity change for one cart item. When the body parses as JSON
 * with code 200, it finds the item whose id matches the id that was sent. It sets that item's
 * quantity from the data field and then refreshes the list and the prices. Network failures are
 * only logged, and parse errors are only printed.
 */
package com.shop.ui.cart;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.order.Shop;
import com.shop.bean.order.ShopItem;
import com.shop.utils.StreamToString;

import java.util.Iterator;

import org.apache.http.Header;
import org.json.JSONObject;

class ShoppingCartActivity$2 extends AsyncHttpResponseHandler
{
  final ShoppingCartActivity activity;
  final String itemId;

  ShoppingCartActivity$2(ShoppingCartActivity activity, String itemId)
  {
    this.activity = activity;
    this.itemId = itemId;
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
    Log.e("error", Log.getStackTraceString(error));
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    try
    {
      String str = StreamToString.bytesToString(responseBody);
      JSONObject resultObject = new JSONObject(str);
      // Any other code leaves every local item unchanged.
      if (resultObject.getInt("code") == 200)
      {
    	  Iterator<Shop> iterator = this.activity.cartManager.getShopList().iterator();
        while (iterator.hasNext())
    	  {
          Iterator<ShopItem> iterator2 = iterator.next().getShopitems().iterator();
    	      while (iterator2.hasNext())
            {
              ShopItem shopItem =  iterator2.next();
	          if (shopItem.getId().equals(this.itemId))
	          {
	            shopItem.setQua(resultObject.getInt("data"));
	            this.activity.shopListAdapter.notifyDataSetChanged();
	            this.activity.refreshPrices();
	            // The break ends only the scan of the current shop's items. Items in later shops
	            // are still compared.
	            break;
	          }
			  }
		  }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
