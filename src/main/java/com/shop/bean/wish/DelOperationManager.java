/*
 * Sends a request to delete a cart item and reports the result. DeletefromCart posts the id, and
 * the response handler parses the reply into SendInfo and shows a toast for code 200 or 201. On
 * 200 it also calls back the listener. The listener is the Context given to the constructor, so
 * whatever creates this manager must implement DelOperationListener.
 */
package com.shop.bean.wish;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class DelOperationManager {

    protected static final String TAG = "DelOperationManager";
    Context context;
    private DelOperationListener mListener;

    public DelOperationManager(Context context){
        this.context = context;
        // The cast runs at construction time. A Context that does not implement
        // DelOperationListener fails here with a ClassCastException rather than later, on a
        // successful delete.
        mListener = (DelOperationListener)context;
    }

    public void DeletefromCart(String id){
        Log.d(TAG, "id=" + id);
        // A new client is made on every call, so several deletes can be in flight at once and
        // their replies may arrive in any order.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("id", id);
        client.post("http://api.shop.example:8080/shop/car/delete?", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
                        try {
                            String content = StreamToString.bytesToString(arg2);
                            Log.d(TAG, content);
                            SendInfo sendInfo = ShopJsonParser.fromJson2(content, SendInfo.class);
                            // Only 200 shows success and notifies the listener; 201 shows a
                            // failure toast, and any other code is ignored. If parsing throws or
                            // yields null, the exception is caught below and no toast appears.
                            switch (sendInfo.getCode()) {
                                case 200:
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                    notifyDataChanged();
                                    break;
                                case 201:
                                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
                        // A network failure is only logged, with no toast and no listener call.
                        Log.d(TAG, "load data failure");
                    }
                });
    }

    protected void notifyDataChanged() {
        mListener.notifyDelFinished();
    }

    public interface DelOperationListener{
        public void notifyDelFinished();
    }
}
