/*
 * Keeps one shared list of the user's coupons, fetches it from the server and tells the current
 * screen when it changes. getInstance must be given a Context that implements CouponListener,
 * because every call casts the context to that type; the most recent caller is used both for the
 * request and for notifications. requestCoupon posts the user id only when a non-empty id is
 * present. The response handler parses the data array with Gson, and postResult then installs the
 * new list and calls notifyDataChanged.
 */
package com.shop.bean.coupon;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.loopj.android.http.RequestParams;
import com.shop.manager.LoginManager;
import com.shop.utils.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CouponManager {
    private static CouponManager sInstance = null;
    private Context mContext = null;
    private CouponListener mCouponListener = null;
    private List<Coupon> mCouponList = null;
    /**
     * Each caller's Context is kept and becomes the listener, so the latest screen is told of the
     * list. Not synchronized.
     */
    public static CouponManager getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new CouponManager(context);
        }
        sInstance.mContext = context;
        sInstance.mCouponListener = (CouponListener) context;
        return sInstance;
    }

    protected CouponManager(Context context) {
        mContext = context;
        mCouponListener = (CouponListener)context;
        
        mCouponList = new ArrayList<Coupon>();
        
    }

    public List<Coupon> getCouponList() {
        return mCouponList;
    }
    
    public void notifyDataChanged() {
        mCouponListener.notifyDataChanged();
    }
    
    private void updateCoupon(List<Coupon> couponList) {
        // Replaces the list reference instead of copying it, so results from earlier getCouponList
        // calls still point at the old list. A response whose data is not an array sets the list
        // to null.
        mCouponList = couponList;
        notifyDataChanged();
    }
        
    private boolean isUserLogined() {
        return isValidUserId(LoginManager.getInstance().getLoginInfo().getUser().getId());
    }
    
    private boolean isValidUserId(String uid) {
        // A null or empty id counts as not logged in, in which case requestCoupon sends nothing
        // and the listener is not called.
        return (null != uid && uid.length() > 0);
    }
    
    public void requestCoupon() {
        if(isUserLogined()){
            RequestParams params = new RequestParams();
            params.put("uuid", LoginManager.getInstance().getLoginInfo().getUser().getId());
            HttpClientUtil.postWithContext(mContext, "user/myYouhuiquanList?", params, new CouponResponseHandler());
        }
    }
    
    class CouponResponseHandler extends HttpClientUtil.BaseJsonResponseHandler{
        
        private List<Coupon> couponList;

        private CouponResponseHandler() {
        }

        @Override
        protected void parseDataValue(JsonReader reader) throws IOException {
            // Only an array value is parsed; for any other token, couponList stays null.
            if(reader.peek() == JsonToken.BEGIN_ARRAY) {
                couponList = new ArrayList<Coupon>();
                //Gson解析
               couponList = new Gson().fromJson(reader,new TypeToken<List<Coupon>>() {}.getType());
            }
        }
        
        @Override
        protected void postResult() {
            updateCoupon(couponList); 
        }
        
    }
    
    public interface CouponListener {
        void notifyDataChanged();
    }
}
