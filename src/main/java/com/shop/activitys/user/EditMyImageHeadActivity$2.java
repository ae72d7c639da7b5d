/*
 * Handles the HTTP reply to an image upload started from the activity, turning the response body
 * into text, parsing it as JSON and showing a short toast on that activity.
 */
package com.shop.activitys.user;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.SendInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class EditMyImageHeadActivity$2 extends AsyncHttpResponseHandler
{
    /**
     * Holds the activity that each toast uses as its context.
     */
    final EditMyImageHeadActivity activity;

    EditMyImageHeadActivity$2(final EditMyImageHeadActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final int arg0, final Header[] arg1, final byte[] arg2) {
        try {
            // Only a parsed code of exactly 200 counts as success, so a reply carrying 201 gets
            // the error toast.
            if (ShopJsonParser.parse(StreamToString.bytesToString(arg2), SendInfo.class).getCode() == 200) {
                Toast.makeText(this.activity, "上传成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.activity, "参数有误", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            // A conversion or parse failure, including a null body, gets the same toast as a
            // non-200 code.
            e.printStackTrace();
            Toast.makeText(this.activity, "参数有误", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2, final Throwable arg3) {
    }
}
