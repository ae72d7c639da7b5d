/*
 * Handles the getUserInfo reply for UserHomeActivity. The body is parsed into getUserInfo. When it
 * carries data, that user is stored on the activity and bindUserInfo fills the screen.
 */
package com.shop.ui.account;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.shop.bean.user.getUserInfo;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import org.apache.http.Header;

class UserHomeActivity$1 extends AsyncHttpResponseHandler
{

    final UserHomeActivity activity;

    UserHomeActivity$1(UserHomeActivity activity2)
    {
        activity = activity2;
    }

    @Override
    public void onSuccess(int arg0, Header arg1[], byte arg2[])
    {
        try
        {
            getUserInfo getUserInfo1 = ShopJsonParser.fromJson2(StreamToString.bytesToString(arg2), getUserInfo.class);
            // With no data, a parse error or a failed request, the header stays empty and no tabs
            // are built.
            if(getUserInfo1.getData() != null)
            {
                activity.user = getUserInfo1.getData();
                activity.bindUserInfo();
                return;
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(int arg0, Header arg1[], byte arg2[], Throwable arg3)
    {
    }
}
