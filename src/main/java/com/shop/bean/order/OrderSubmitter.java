/*
 * Flattens shops' cart items into id/quantity maps, then posts them with the logged-in user's id
 * to the order endpoint and tells the host context when the server answers with code 200. setData
 * must run before submitOrderList, since itemList stays null until then.
 */
package com.shop.bean.order;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.ShopPreference;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderSubmitter {
    public static final String TAG = "OrderSubmitter";
    private List<HashMap<String, String>> itemList;
    private ShopPreference mPreference;
    private OrderSubmitListener mListener;

    public interface OrderSubmitListener {
        void orderSubmitted();
    }

    public OrderSubmitter(Context mContext) {
        mPreference = new ShopPreference(mContext);
        // The context must implement OrderSubmitListener, or this cast throws ClassCastException
        // at construction.
        mListener = (OrderSubmitListener) mContext;
    }

    /**
     * Runs on the HTTP client's response callback, so the listener is called from there.
     */
    final void notifyDataChanged() {
        mListener.orderSubmitted();
    }


    public void submitOrderList(){
        AsyncHttpClient http = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("uid", LoginManager.getInstance().getLoginInfo().getUser().getId());
        Log.d(TAG,"itemList==>"+itemList.toString());
        // The list is sent as its toString text, e.g. two items give [{caritemid=5, qua=2},
        // {caritemid=9, qua=1}], with key order set by HashMap.
        params.put("newCaritemids",itemList.toString());
        http.post("http://api.shop.example:8080/shop/car/order?",params,new AsyncHttpResponseHandler(){

            @Override
            public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {

                try {
                    String jsonData = StreamToString.bytesToString(arg2);
                    Log.d(TAG,jsonData);
                    SendInfo info = ShopJsonParser.fromJson2(jsonData,SendInfo.class);
                    // Only code 200 notifies the listener; any other code, or a parse error caught
                    // below, leaves it uncalled.
                    switch(info.getCode()){
                        case 200:
                            Log.d(TAG,"code->200");
                            notifyDataChanged();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, byte[] arg2,
                                  Throwable arg3) {
                // Network or HTTP failures are only logged, so the listener hears nothing.
                Log.d(TAG,"load data failure");
            }

        });
    }
    public void setData(List<Shop> data){

        // Each call replaces the previous list instead of adding to it.
        itemList = new ArrayList<HashMap<String,String>>();


        for(Shop shop : data){
            List<ShopItem> shopItems = shop.getShopitems();

            for(ShopItem shopItem : shopItems){
                HashMap<String,String> itemMap = new HashMap<String,String>();
                itemMap.put("caritemid",shopItem.getId());
                // Concatenating with "" turns the quantity into text, e.g. 3 becomes "3".
                itemMap.put("qua",""+shopItem.getQua());
                itemList.add(itemMap);
            }
        }

        Log.d(TAG,"itemList=" + itemList.toString());

    }
}
