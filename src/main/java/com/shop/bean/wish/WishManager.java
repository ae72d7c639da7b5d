/*
 * Adds items to and removes them from the signed-in user's wish list over HTTP. Each public method
 * builds its own client and fills the request from the login singleton's user id and the item id.
 * It then posts the request, and the response handler parses the reply into SendInfo. A 200 reply
 * shows a toast and calls notifyMessageComming on the listener, which is the Context passed to the
 * constructor.
 */
package com.shop.bean.wish;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.SendInfo;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.ShopPreference;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

public class WishManager { 
	
	protected static final String TAG = "WishManager";
	Context context;
	private String tid;
	private ShopPreference preference ;
    private ShopPreference mPreference;
	public WishManager(Context context){
		this.context=context;
		this.tid="";
        this.preference = new ShopPreference(context);
        // mListener is declared lower in the class; assigning it here still works because field
        // order does not matter inside a constructor. The cast throws ClassCastException if the
        // Context does not implement WishDataListener.
        mListener = (WishDataListener)context;
	}
	
	/**
	 * 添加商品到心愿单
	 */
	public void addToWishList(String tid){
		// The parameter tid shadows the field of the same name, so only the argument is sent and
		// the field keeps its empty value. The user id is read at call time, before the request is
		// built.
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
        params.put("uid", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("tid", tid);
		params.put("like", 1);
		client.post("http://api.shop.example:8080/shop/wish/addWishItem?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String content = StreamToString.bytesToString(arg2);
                            Log.d(TAG, content);
							SendInfo sendInfo = ShopJsonParser.fromJson2(content, SendInfo.class);
							// Code 201 is reported as the item already being in the wish list.
							// Other codes are only logged, and neither of those paths notifies the
							// listener.
							if(sendInfo.getCode() == 200){
                                Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                                notifyDataChanged();
                            }else if(sendInfo.getCode() == 201){
								Toast.makeText(context, "添加失败, 已经在心愿单列表", Toast.LENGTH_SHORT).show();
							}else {
                                Log.d(TAG,"else code="+sendInfo.getCode());
                            }
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
                        Log.d(TAG, "load data failure");
					}
				});
	}
	
	/**
	 * 从心愿单中删除商品
	 */
	public void rmFromWishList(String itemId){
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

        // The user key here is userId, whereas addToWishList sends uid; the item id goes under tid
        // in both.
        params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
		params.put("tid", itemId);
		params.put("like", 1);
		client.post("http://api.shop.example:8080/shop/wish/removeWishItem?", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
						try {
							String content = StreamToString.bytesToString(arg2);
                            Log.d(TAG, content);
							SendInfo sendInfo = ShopJsonParser.fromJson2(content, SendInfo.class);
							// Only 200 notifies the listener; 201 shows a toast, and other codes
							// are dropped without even the log line that the add path writes.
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
                        Log.d(TAG, "load data failure");
					}
				});
	}
	
	
	public interface WishDataListener{
		public void notifyMessageComming();
	}


    private WishDataListener mListener;


    /**
     * Package-private and final; both response handlers call it only after a 200 reply.
     */
    final void notifyDataChanged() {
        mListener.notifyMessageComming();  
    	}

}
